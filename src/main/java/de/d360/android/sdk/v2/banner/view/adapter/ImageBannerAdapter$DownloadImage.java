package de.d360.android.sdk.v2.banner.view.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import de.d360.android.sdk.v2.banner.Banner;
import de.d360.android.sdk.v2.banner.Banner$Event;
import de.d360.android.sdk.v2.utils.D360Log;

import java.io.IOException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the image off the UI thread, hands the bitmap to the adapter for rendering and reports
 * the outcome to the banner.
 */
class ImageBannerAdapter$DownloadImage extends AsyncTask {
	final ImageBannerAdapter adapter;
	private Banner banner;

	public ImageBannerAdapter$DownloadImage(ImageBannerAdapter adapter, ImageView imageView, Banner banner) {
		super();
		this.adapter = adapter;
		adapter.imageView = imageView;

		this.banner = banner;
	}

	protected Bitmap downloadBitmap(String... urls) {
		Bitmap bitmap = null;
		String url = urls[0];

		try {
			URL imageUrl = new URL(url);
			// decodeStream returns null for undecodable data, so DOWNLOADED is still sent.
			// showResult then reports NOT_SHOWN.
			bitmap = BitmapFactory.decodeStream(imageUrl.openStream());

			// notify the banner that the image was downloaded
			JSONObject data = new JSONObject();
			try {
				data.put("loadedUrl", url);
			}
			catch (JSONException e) {
				D360Log.error("(ImageBannerAdapter.DownloadImage#doInBackground()) Invalid JSON. Message: "
						+ e.getMessage());
			}
			banner.notifyEvent(Banner$Event.DOWNLOADED, data);

		}
		catch (IOException e) {
			D360Log.error("(DownloadImage#doInBackground())Can't download image");
		}

		return bitmap;
	}

	protected void showResult(Bitmap result) {
		boolean bannerRendered = this.adapter.renderBanner(result, this.banner);

		JSONObject data = new JSONObject();

		// A null download and a render failure both yield NOT_SHOWN with the same reason.
		if (result != null && bannerRendered) {
			banner.notifyEvent(Banner$Event.OPENED, null);
		}
		else {
			try {
				data.put("reason", "errorRenderingDownloadedBitmap");
			}
			catch (JSONException e) {
				D360Log.error("(ImageBannerAdapter.DownloadImage#onPostExecute()) Invalid JSON. Message: "
						+ e.getMessage());
			}
			banner.notifyEvent(Banner$Event.NOT_SHOWN, data);
		}
	}

	protected void reportCancelled(Bitmap result) {
		JSONObject data = new JSONObject();
		try {
			data.put("reason", "downloadCancelled");
		}
		catch (JSONException e) {
			D360Log.error("(ImageBannerAdapter.DownloadImage#onCancelled()) Invalid JSON. Message: " + e.getMessage());
		}
		banner.notifyEvent(Banner$Event.NOT_SHOWN, data);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return downloadBitmap((String[]) params);
	}

	@Override
	protected void onCancelled(Object result) {
		// Runs instead of onPostExecute after cancel, so nothing is rendered.
		reportCancelled((Bitmap) result);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		showResult((Bitmap) result);
	}
}
