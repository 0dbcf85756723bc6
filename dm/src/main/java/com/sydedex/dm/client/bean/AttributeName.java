/*
 * Enumerates device capability attributes, each bound to a fixed dotted string key such as
 * "display.width". The static lookup maps such a key back to its constant by scanning all
 * constants, so callers can go from a stored key to a typed constant and back through
 * getAttributeName.
 */
package com.sydedex.dm.client.bean;

public enum AttributeName {
	DEVICE_OPERATION_SYSTEM("device.operation_system"),
	DEVICE_3G_SUPPORT("device.3g.support"),
	DEVICE_VIDEO_CALL_SUPPORT("device.video_call.support"),
	WAP_SUPPORT("wap.support"),
	WAP_INTERFACE_TYPE("wap.interface.type"),
	WAP_POINTING_METHOD("wap.pointing.method"),
	WAP_PROFILE_URL("wap_profile.url"),
	DISPLAY_WIDTH("display.width"),
	DISPLAY_HEIGHT("display.height"),
	DISPLAY_BROWSER_WIDTH("display.browser.width"),
	DISPLAY_BROWSER_HEIGHT("display.browser.height"),
	DISPLAY_MMS_WIDTH("display.mms.width"),
	DISPLAY_MMS_HEIGHT("display.mms.height"),
	DISPLAY_COLOR_NUMBER("display.color.number"),
	IMAGE_DOWNLOAD_SUPPORT("image.download.support"),
	IMAGE_DOWNLOAD_MAX_WIDTH("image.download.max_width"),
	IMAGE_DOWNLOAD_MAX_HEIGHT("image.download.max_height"),
	IMAGE_DOWNLOAD_MAX_SIZE("image.download.max_size"),
	IMAGE_WALLPAPER_SUPPORT("image.wallpaper.support"),
	IMAGE_WALLPAPER_MAX_WIDTH("image.wallpaper.max_width"),
	IMAGE_WALLPAPER_MAX_HEIGHT("image.wallpaper.max_height"),
	IMAGE_JPEG_SUPPORT("image.jpeg.support"),
	IMAGE_GIF_SUPPORT("image.gif.support"),
	IMAGE_WBMP_SUPPORT("image.wbmp.support"),
	IMAGE_GIF_ANIMATED_SUPPORT("image.gif.animated.support"),
	IMAGE_PNG_SUPPORT("image.png.support"),
	IMAGE_BMP_SUPPORT("image.bmp.support"),
	AUDIO_DOWNLOAD_SUPPORT("audio.download.support"),
	AUDIO_DOWNLOAD_MAX_SIZE("audio.download.max_size"),
	AUDIO_AMR_SUPPORT("audio.amr.support"),
	AUDIO_AMR_BITRATE("audio.amr.bitrate"),
	AUDIO_MP3_SUPPORT("audio.mp3.support"),
	AUDIO_MP3_BITRATE("audio.mp3.bitrate"),
	AUDIO_AAC_SUPPORT("audio.aac.support"),
	AUDIO_WAV_SUPPORT("audio.wav.support"),
	AUDIO_MONOPHONIC_SUPPORT("audio.monophonic.support"),
	AUDIO_MONOPHONIC_TYPE("audio.monophonic.type"),
	AUDIO_POLYPHONIC_SPMIDI_SUPPORT("audio.polyphonic.spmidi.support"),
	AUDIO_POLYPHONIC_SUPPORT("audio.polyphonic.support"),
	AUDIO_SPEAKER_QUALITY("audio.speaker.quality"),
	AUDIO_VOICES_NUMBER("audio.voices.number"),
	VIDEO_DOWNLOAD_SUPPORT("video.download.support"),
	VIDEO_DOWNLOAD_MAX_RESOLUTION("video.download.max_resolution"),
	VIDEO_DOWNLOAD_MAX_SIZE("video.download.max_size"),
	VIDEO_3GPP_SUPPORT("video.3gpp.support"),
	VIDEO_3GPP_BITRATE("video.3gpp.bitrate"),
	VIDEO_3GPP2_SUPPORT("video.3gpp2.support"),
	VIDEO_3GPP2_BITRATE("video.3gpp2.bitrate"),
	VIDEO_MPEG4_SUPPORT("video.mpeg4.support"),
	VIDEO_MPEG4_BITRATE("video.mpeg4.bitrate"),
	VIDEO_MOV_SUPPORT("video.mov.support"),
	VIDEO_WMV_SUPPORT("video.wmv.support"),
	VIDEO_RM_SUPPORT("video.rm.support"),
	VIDEO_MAX_FRAMERATE("video.max_framerate"),
	VIDEO_CODEC("video.codec"),
	STREAMING_VIDEO_SUPPORT("streaming.video.support"),
	STREAMING_VIDEO_CODEC("streaming.video.codec"),
	STREAMING_AUDIO_CODEC("streaming.audio.codec"),
	STREAMING_VIDEO_MAX_BITRATE("streaming.video.max_bitrate"),
	STREAMING_AUDIO_MAX_BITRATE("streaming.audio.max_bitrate"),
	STREAMING_VIDEO_MAX_FRAMERATE("streaming.video.max_framerate"),
	STREAMING_VIDEO_MAX_SIZE("streaming.video.max_size"),
	MMS_SUPPORT("mms.support"),
	MMS_TYPE("mms.type"),
	MMS_MAX_SIZE("mms.max_size"),
	MEDIA_AUTO_PLAY("media.auto_play"),
	DRM_SUPPORT("drm.support");
	
	
	/**
	 * Key fixed at construction; the lookup below compares against it with case-sensitive equals.
	 */
	private String attributeName;
	
	private AttributeName(String attributeName) {
			this.attributeName = attributeName;
	}
	
	public String getAttributeName() {
		return attributeName;
	}
	
	/**
	 * Walks the constants in declaration order and returns the first whose key equals the argument
	 * exactly, so "Display.Width" finds nothing. An unknown key gives null, and so does a null
	 * argument, because equals(null) is false for every key rather than throwing.
	 */
	public static AttributeName getConstByAttributeName(String attributeName){
		// Stays null unless a key matches, which is how callers detect an unknown attribute.
		AttributeName foundAttName = null;
		for(AttributeName attName: AttributeName.values()){
			if(attName.getAttributeName().equals(attributeName)){
				foundAttName = attName;
				// Leaving at the first match changes no result, because every key listed above is
				// distinct.
				break;
			}
		}
		return foundAttName;
	}
}
