/*
 * Lists the audio codecs AMR, AAC, MP3 and WMA as plain constants.
 */
package com.sydedex.dm.client.bean;

public enum AudioCodec {
	AMR, AAC, MP3, WMA
}
