package com.compera.commons.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the outside library's ZipUtil: GZIP compression through java.util.zip.
 */
public final class ZipUtil {

	private ZipUtil() {

	}

	public static byte[] compress(InputStream input) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try (GZIPOutputStream gzip = new GZIPOutputStream(baos)) {
			input.transferTo(gzip);
		}
		return baos.toByteArray();
	}

	public static byte[] decompress(InputStream input) throws IOException {
		try (GZIPInputStream gzip = new GZIPInputStream(input)) {
			return gzip.readAllBytes();
		}
	}
}
