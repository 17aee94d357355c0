/*
 * Shows banner content by loading a configured URL into a WebView that fills the container layout.
 * showBanner requires the URL, clears the layout, builds the WebView through showInWebView and
 * then places the banner's close button on top. The JavaScript flag, the dialog flag and the
 * inherited data must be set before showBanner, because they are read only while the WebView is
 * being built.
 */
package de.d360.android.sdk.v2.banner.view.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import de.d360.android.sdk.v2.banner.Banner;
import de.d360.android.sdk.v2.banner.exception.CampaignNotConfiguredException;
import de.d360.android.sdk.v2.banner.utils.webview.BannerWebViewClient;
import de.d360.android.sdk.v2.banner.utils.webview.DialogWebView;

/**
 * This adapter generates the banner content in a WebView.
 * 
 */
public class WebViewBannerAdapter extends AbstractBannerAdapter {
	private String url = null;

	private WebView webView;

	private boolean javaScriptEnabled = false;
	private boolean dialogEnabled = false;

	public WebViewBannerAdapter(Activity activity, ViewGroup layout) {
		super(activity, layout);
	}

	/**
	 * Does nothing without a layout. The client receives the step configuration from getData and
	 * uses the dialog flag as its internal-browsing setting; the WebView is added before its
	 * params are set, and the URL is loaded last.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void showInWebView(String url, Banner banner) {
		if (this.getLayout() != null) {
			BannerWebViewClient bannerWebViewClient = new BannerWebViewClient(this.getActivity(), banner, url);
			bannerWebViewClient.setStepConfig(getData());
			bannerWebViewClient.setInternalBrowsing(this.isDialogEnabled());
			this.webView = new DialogWebView(getActivity(), banner);
			this.webView.setWebViewClient(bannerWebViewClient);
			this.webView.getSettings().setJavaScriptEnabled(this.isJavaScriptEnabled());

			this.getLayout().addView(this.webView);

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

			this.webView.setLayoutParams(layoutParams);
			this.webView.loadUrl(url);
		}
	}

	public void showBanner(Banner banner) throws CampaignNotConfiguredException {
		if (this.getUrl() == null)
			throw new CampaignNotConfiguredException("Missing banner URI in campaign");

		if (this.getLayout() != null) {
			this.getLayout().removeAllViews();
		}

		this.showInWebView(this.getUrl(), banner);

		// configure (eventually) the close button
		if (banner.isStarted() && this.getLayout() != null && banner.getCloseButton() != null) {
			// Added after the WebView and also brought to front, so it stays above the full-size
			// WebView.
			this.getLayout().addView(banner.getCloseButton());
			banner.applyCloseButtonLayout(banner.getCloseButton());
			this.getLayout().bringChildToFront(banner.getCloseButton());
		}
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setJavaScriptEnabled(boolean javaScriptEnabled) {
		this.javaScriptEnabled = javaScriptEnabled;
	}

	public void setDialogEnabled(boolean dialogEnabled) {
		this.dialogEnabled = dialogEnabled;
	}

	public String getUrl() {
		return url;
	}

	public boolean isJavaScriptEnabled() {
		return javaScriptEnabled;
	}

	public boolean isDialogEnabled() {
		return this.dialogEnabled;
	}

}
