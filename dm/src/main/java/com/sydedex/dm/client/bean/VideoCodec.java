/*
 * Lists the video codecs H263, H264, MPEG4 and WMV as plain constants.
 */
package com.sydedex.dm.client.bean;

public enum VideoCodec {
	H263, H264, MPEG4, WMV
}
