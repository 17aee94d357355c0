/*
 * Answers HTTP requests from local files when an offline copy exists, and otherwise blocks a
 * marker host or passes the request on. intercept asks FileLoaderFactory for a file matching the
 * request URL; if it is a regular file, it becomes a 200 response. The media type comes from the
 * file's bytes, then from the URL's name, then from guessOwnFromUrl's extension table. URLs
 * containing the marker host get a 404, and all other requests are tagged for traffic statistics
 * and forwarded down the chain.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import android.net.TrafficStats;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import timber.log.Timber;

public class XCoreRequestInterceptor implements Interceptor
{
	/**
	 * Captures the value of an f query parameter lazily, up to the next & or the end; for example,
	 * ...?id=3&f=page/7.json&x=1 yields page/7.json.
	 */
	private static final Pattern bkboFilePattern = java.util.regex.Pattern.compile("(?:&|\\?)f=(.*?)(?:&|$)");

	private String guessOwnFromUrl(String url)
	{
		String name = "";
		Matcher matcher = bkboFilePattern.matcher(url);
		if (matcher.find())
		{
			name = matcher.group(1);
		}
		else
		{
			// With no f parameter, the last path segment is used; if there is no slash,
			// lastIndexOf gives -1 and the whole URL is taken.
			name = url.substring(url.lastIndexOf("/") + 1);
		}

		// Takes the text after the last dot, or the whole name if there is none. Comparisons are
		// case-sensitive, so JPG maps to null.
		String ext = name.substring(name.lastIndexOf(".") + 1);

		if (ext.equals("json"))
		{
			return "application/json";
		}
		if (ext.equals("xml"))
		{
			return "application/xml";
		}
		if (ext.equals("jpg") || ext.equals("jpeg"))
		{
			return "image/jpeg";
		}
		if (ext.equals("gif"))
		{
			return "image/gif";
		}
		if (ext.equals("png"))
		{
			return "image/png";
		}
		if (ext.equals("txt"))
		{
			return "text/plain";
		}

		return null;
	}

	@Override
	public Response intercept(Chain chain) throws IOException
	{
		String url = chain.request().url().toString();
		File file = FileLoaderFactory.getOfflineFile(url);

		if (file != null && file.isFile())
		{
			InputStream input = new FileInputStream(file);
			try
			{
			// Falls back from sniffing the stream to the URL's name, then to the local extension
			// table.
			String mtype = URLConnection.guessContentTypeFromStream(input);

			if (mtype == null)
			{
				mtype = URLConnection.guessContentTypeFromName(url);
				if (mtype == null)
				{
					mtype = guessOwnFromUrl(url);
				}
			}

			if (mtype == null)
			{
				Timber.w("Could not determine mime-type from url and/or file.", new Object[0]);
				// MediaType.parse gives null for an empty string, so the body then carries no
				// content type.
				mtype = "";
			}

			// Copy the whole file into the buffer
			Buffer sink = new Buffer();
			sink.readFrom(input);

			// The body reads from the in-memory buffer, so closing the file in finally does not
			// cut it off; its length is the buffer's byte count.
			ResponseBody body = ResponseBody.create(sink, MediaType.parse(mtype), sink.size());

			Response.Builder builder = new Response.Builder();
			builder.request(chain.request());
			builder.protocol(Protocol.HTTP_1_1);
			builder.code(200);
			builder.body(body);
			builder.message("HTTP/1.1 200 OK");
			Response response = builder.build();
			return response;
			}
			finally
			{
				// Runs both after the return and when an exception occurs, so the file handle is
				// always released.
				input.close();
			}
		}

		//+--------------------------------------------------------------------------
		// Intercept online access requests
		//+--------------------------------------------------------------------------
		if (url.contains("www.ignore.me"))
		{
			Response.Builder builder = new Response.Builder();
			builder.request(chain.request());
			builder.protocol(Protocol.HTTP_1_1);
			builder.code(404);
			builder.body(ResponseBody.create("Requesting offline-file that is not present.", MediaType.parse("text/plain")));
			builder.message("HTTP/1.1 404 Not Found");
			return builder.build();
		}

		// Tags sockets opened by this thread for Android traffic accounting before forwarding.
		TrafficStats.setThreadStatsTag(1);

		return chain.proceed(chain.request());
	}

}
