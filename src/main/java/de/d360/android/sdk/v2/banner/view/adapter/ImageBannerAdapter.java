/*
 * Downloads a banner image and shows it scaled inside the container layout. startDownload checks
 * the URI and posts a UiThreadRunner to the UI thread, which starts a DownloadImage task; its
 * background step fetches and decodes the bitmap and reports DOWNLOADED. Back on the UI thread,
 * renderBanner clears the layout, creates the ImageView, scales the bitmap to fit, and attaches
 * the click listener and close button, after which OPENED or NOT_SHOWN is reported. The imageView
 * field is shared state: renderBanner replaces it, and the scaling and listener methods depend on
 * it having been set first.
 */
package de.d360.android.sdk.v2.banner.view.adapter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import de.d360.android.sdk.v2.banner.Banner;
import de.d360.android.sdk.v2.banner.campaign.ExecutionContext;
import de.d360.android.sdk.v2.banner.exception.CampaignNotConfiguredException;
import de.d360.android.sdk.v2.utils.D360Log;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageBannerAdapter extends AbstractBannerAdapter {
	private View.OnClickListener clickListener = null;
	private String imageUri = null;
	ImageView imageView;
	private ExecutionContext context;

	public ImageBannerAdapter(ExecutionContext context) {
		super(context.getActivity(), context.getLayout());
		this.context = context;
	}

	/**
	 * Computes one uniform scale factor from the container size in the ExecutionContext, so the
	 * aspect ratio is kept. Returns true only if the scaled bitmap was created; a null input
	 * returns false. It must run after renderBanner has created imageView with RelativeLayout
	 * params, because it casts those params.
	 */
	private boolean scaleBitmapAndAddToImageView(Bitmap bitmapToScale) {
		boolean imageWasUpdated = false;

		if (bitmapToScale != null) {
			Bitmap newBitmap = null;
			float xScale;
			float yScale;
			int imageWidth = bitmapToScale.getWidth();
			int imageHeight = bitmapToScale.getHeight();
			Integer bannerContainerWidth = this.context.getWidth();
			Integer bannerContainerHeight = this.context.getHeight();
			// A missing or non-positive container width, or a zero image width, leaves x unscaled;
			// for example, a 720 container over a 360 wide image gives xScale 2.0.
			if (bannerContainerWidth == null || bannerContainerWidth <= 0 || imageWidth <= 0) {
				xScale = 1;
			}
			else {
				xScale = ((float) bannerContainerWidth) / imageWidth;
			}

			// A missing or non-positive container height leaves y unscaled; for example, a 300
			// container over a 150 high image gives yScale 2.0.
			if (bannerContainerHeight == null || bannerContainerHeight <= 0) {
				yScale = 1;
			}
			else {
				yScale = ((float) bannerContainerHeight) / imageHeight;
			}

			float scaleFactor = 1;

			// treat image with e.g. 1x64 pixels as vertical --> decide with images on longer
			// side
			if (imageWidth != 1 && imageHeight != 1) {
				// Square and landscape images fit by width and portrait images by height, so a
				// 400x200 image uses xScale.
				if (imageWidth >= imageHeight) {
					scaleFactor = xScale;
				}
				else {
					scaleFactor = yScale;
				}
			}
			else if (imageWidth != 1) {
				scaleFactor = xScale;
			}
			else if (imageHeight != 1) {
				scaleFactor = yScale;
			}

			Matrix m = new Matrix();
			m.postScale(scaleFactor, scaleFactor);

			try {
				// Scales with filtering enabled; an IllegalArgumentException here leaves newBitmap
				// null, so the view is not touched and false is returned.
				newBitmap = Bitmap.createBitmap(bitmapToScale, 0, 0, imageWidth, imageHeight, m, true);
				D360Log.debug("(ImageBannerAdapter#scaleBitmapAndAddToImageView()) drawing; imageWidth: " + imageWidth
						+ ", imageHeight: " + imageHeight + ", xScale: " + xScale + ", yScale: " + yScale
						+ ", bannerContainerWidth: " + bannerContainerWidth + ", bannerContainerHeight: "
						+ bannerContainerHeight);
				imageWasUpdated = true;

			}
			catch (IllegalArgumentException e) {
				D360Log.error("(ImageBannerAdapter#scaleBitmapAndAddToImageView()) Can't create bitmap; Message: "
						+ e.getMessage());
			}

			if (newBitmap != null) {
				imageView.setImageBitmap(newBitmap);
				// The cast holds because renderBanner set RelativeLayout params; the view is then
				// sized to the scaled bitmap's exact pixels, which overrides any MATCH_PARENT set
				// earlier.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
				params.width = newBitmap.getWidth();
				params.height = newBitmap.getHeight();
				imageView.setAdjustViewBounds(true);
				imageView.setLayoutParams(params);
			}
		}

		return imageWasUpdated;
	}

	/**
	 * Runs on the UI thread when the download completes. Returns false when there is no layout or
	 * the bitmap could not be scaled; in both cases no click listener or close button is attached.
	 * Any earlier views in the layout are removed first.
	 */
	final boolean renderBanner(Bitmap bitmap, Banner banner) {

		if (this.getLayout() != null) {

			this.getLayout().removeAllViews();
			this.imageView = new ImageView(this.getActivity());
			this.getLayout().addView(imageView);

			RelativeLayout.LayoutParams layoutParams = null;
			// Dismissable banners get a full-size view and the others wrap content, though a
			// successful scale then replaces width and height with the bitmap size.
			if (banner.isDismissable()) {
				// view takes whole screen
				layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
			}
			else {
				// view takes only place needed
				layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
			}

			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL); // center vertical in parent
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL); // center horizonal
			imageView.setLayoutParams(layoutParams);

			if (this.scaleBitmapAndAddToImageView(bitmap)) {
				this.attachClickListener();

				// configure (eventually) the close button
				if (banner.isStarted() && banner.getCloseButton() != null) {
					// Added after the image view so it is drawn above it.
					getLayout().addView(banner.getCloseButton());
					banner.applyCloseButtonLayout(banner.getCloseButton());
				}
				return true;
			}
		}

		return false;
	}

	/**
	 * Does nothing until a listener has been set and renderBanner has created the image view, so
	 * setClickListener must be called before the download finishes to have any effect.
	 */
	private void attachClickListener() {
		if (this.clickListener != null && this.imageView != null) {
			imageView.setOnClickListener(this.clickListener);
		}
	}

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Throws before any thread work when no image URI is set; otherwise the task is started from
	 * the UI thread, where AsyncTask.execute is meant to be called.
	 */
	public void startDownload(Banner banner) throws CampaignNotConfiguredException {
		if (this.getImageUri() == null)
			throw new CampaignNotConfiguredException("Missing image URI in campaign");

		ImageBannerAdapter.UiThreadRunner uiRunner = new ImageBannerAdapter.UiThreadRunner(this, banner);
		this.getActivity().runOnUiThread(uiRunner);
	}

	public void setImageUri(String imageUri) {
		this.imageUri = imageUri;
	}

	public String getImageUri() {
		return this.imageUri;
	}

    /**
     * Reads the image URI only when it runs, so a URI set before the posted runnable executes is
     * the one downloaded.
     */
    static class UiThreadRunner implements Runnable {
    	final ImageBannerAdapter adapter;
    	private Banner banner;

    	public UiThreadRunner(ImageBannerAdapter adapter, Banner banner) {
    		super();
    		this.adapter = adapter;

    		this.banner = banner;
    	}

    	@Override
    	public void run() {
    		ImageBannerAdapter.DownloadImage task = new ImageBannerAdapter.DownloadImage(this.adapter, this.adapter.imageView, this.banner);
    		task.execute(new String[] { this.adapter.getImageUri() });
    	}
    }

    /**
     * Raw AsyncTask whose parameters are URL strings and whose result is a Bitmap, which is why
     * the overridden methods cast.
     */
    static class DownloadImage extends AsyncTask {
    	final ImageBannerAdapter adapter;
    	private Banner banner;

    	public DownloadImage(ImageBannerAdapter adapter, ImageView imageView, Banner banner) {
    		super();
    		this.adapter = adapter;
    		adapter.imageView = imageView;

    		this.banner = banner;
    	}

    	/**
    	 * Runs on the background thread and uses only the first URL. DOWNLOADED is sent once the
    	 * stream is read, even when decodeStream returned null for undecodable data; an
    	 * IOException skips the event and returns null.
    	 */
    	protected Bitmap downloadBitmap(String... urls) {
    		Bitmap bitmap = null;
    		String url = urls[0];

    		try {
    			URL imageUrl = new URL(url);
    			InputStream in = imageUrl.openStream();
    			try {
    				bitmap = BitmapFactory.decodeStream(in);
    			}
    			finally {
    				// Closed in finally so the stream is released even if decoding throws.
    				in.close();
    			}

    			// notify the banner that the image was downloaded
    			JSONObject data = new JSONObject();
    			try {
    				data.put("loadedUrl", url);
    			}
    			catch (JSONException e) {
    				D360Log.error("(ImageBannerAdapter.DownloadImage#doInBackground()) Invalid JSON. Message: "
    						+ e.getMessage());
    			}
    			banner.notifyEvent(Banner.Event.DOWNLOADED, data);

    		}
    		catch (IOException e) {
    			D360Log.error("(DownloadImage#doInBackground())Can't download image");
    		}

    		return bitmap;
    	}

    	/**
    	 * A null result is still rendered: renderBanner clears the layout, adds an empty image
    	 * view and returns false, which leads to NOT_SHOWN with reason
    	 * errorRenderingDownloadedBitmap.
    	 */
    	protected void showResult(Bitmap result) {
    		boolean bannerRendered = this.adapter.renderBanner(result, this.banner);

    		JSONObject data = new JSONObject();

    		if (result != null && bannerRendered) {
    			banner.notifyEvent(Banner.Event.OPENED, null);
    		}
    		else {
    			try {
    				data.put("reason", "errorRenderingDownloadedBitmap");
    			}
    			catch (JSONException e) {
    				D360Log.error("(ImageBannerAdapter.DownloadImage#onPostExecute()) Invalid JSON. Message: "
    						+ e.getMessage());
    			}
    			banner.notifyEvent(Banner.Event.NOT_SHOWN, data);
    		}
    	}

    	/**
    	 * Runs instead of onPostExecute when the task was cancelled, so this NOT_SHOWN event is
    	 * the only outcome reported for that download.
    	 */
    	protected void reportCancelled(Bitmap result) {
    		JSONObject data = new JSONObject();
    		try {
    			data.put("reason", "downloadCancelled");
    		}
    		catch (JSONException e) {
    			D360Log.error("(ImageBannerAdapter.DownloadImage#onCancelled()) Invalid JSON. Message: " + e.getMessage());
    		}
    		banner.notifyEvent(Banner.Event.NOT_SHOWN, data);
    	}

    	@Override
    	protected Object doInBackground(Object... params) {
    		return downloadBitmap((String[]) params);
    	}

    	@Override
    	protected void onCancelled(Object result) {
    		reportCancelled((Bitmap) result);
    	}

    	@Override
    	protected void onPostExecute(Object result)
    	{
    		showResult((Bitmap) result);
    	}
    }
}
