package de.d360.android.sdk.v2.banner.view.adapter;

import de.d360.android.sdk.v2.banner.Banner;

/**
 * Starts the download task from the UI thread, passing the image URI as the single URL argument.
 */
class ImageBannerAdapter$UiThreadRunner implements Runnable {
	final ImageBannerAdapter adapter;
	private Banner banner;

	public ImageBannerAdapter$UiThreadRunner(ImageBannerAdapter adapter, Banner banner) {
		super();
		this.adapter = adapter;

		this.banner = banner;
	}

	@Override
	public void run() {
		ImageBannerAdapter$DownloadImage task = new ImageBannerAdapter$DownloadImage(this.adapter, this.adapter.imageView, this.banner);
		task.execute(new String[] { this.adapter.getImageUri() });
	}
}
