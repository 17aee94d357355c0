/*
 * Reads a raw resource completely into a String in 4096-char chunks, decoding with the default
 * charset through an InputStreamReader.
 */
package de.ralmetra.app.android.util;

import android.content.Context;

import androidx.annotation.RawRes;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class ResourceUtils {
	public static String readRawText(Context context, @RawRes int resourceId) throws IOException {
		InputStream inputStream = context.getResources().openRawResource(resourceId);
		Writer writer = new StringWriter();

		char[] buffer = new char[4096];
		Reader reader = new InputStreamReader(inputStream);

		int n;
		try {
			while (-1 != (n = reader.read(buffer))) {
				writer.write(buffer, 0, n);
			}
		} finally {
			// Closing the reader also closes the underlying resource stream, and the finally block
			// makes this happen even if a read throws.
			reader.close();
		}

		return writer.toString();
	}
}
