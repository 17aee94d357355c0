/*
 * Shows a web banner when the step runs. execute builds a WebViewBannerAdapter on the context's
 * activity and layout, passes it the URL, the two flags and the optional JSON config, then asks it
 * to show the step's banner. Both flags default to false, so a step with only a URL set is shown
 * with both adapter options off. Settings must be made before execute, since each call reads them
 * at that moment.
 */
package de.d360.android.sdk.v2.banner.step;

import de.d360.android.sdk.v2.banner.campaign.ExecutionContext;
import de.d360.android.sdk.v2.banner.exception.CampaignNotConfiguredException;
import de.d360.android.sdk.v2.banner.view.adapter.WebViewBannerAdapter;
import de.d360.android.sdk.v2.utils.D360Log;

import org.json.JSONObject;

/**
 * The step representing a webview
 */
public class WebViewStep extends AbstractStep {
	private boolean closeable = false;
	private boolean fullscreen = false;
	private JSONObject config;
	
	private String url;

	@Override
	public void execute(ExecutionContext ctx) {
		final WebViewBannerAdapter webViewBannerAdapter = new WebViewBannerAdapter(ctx.getActivity(), ctx.getLayout());
		webViewBannerAdapter.setUrl(this.getUrl());
		// The adapter receives the fullscreen flag for setJavaScriptEnabled and the closeable
		// flag for setDialogEnabled.
		webViewBannerAdapter.setJavaScriptEnabled(this.getFullscreen());
		webViewBannerAdapter.setDialogEnabled(this.getCloseable());
		// setData is skipped when no config was set.
		if(this.getConfig() != null)
			webViewBannerAdapter.setData(this.getConfig());
		// A misconfigured campaign is only logged; the banner is then not shown and execute
		// returns normally.
		try {
			webViewBannerAdapter.showBanner(this.getBanner());
		} catch (CampaignNotConfiguredException e) {
			D360Log.warning("(WebViewStep#display()) Campaign incorrectly configured. Exception " + e.getMessage());
		}
	}


	public void setConfig(JSONObject config) {
		this.config = config;
	}


	public void setCloseable(boolean closeable) {
		this.closeable = closeable;
	}


	public void setFullscreen(boolean fullscreen) {
		this.fullscreen = fullscreen;
	}


	public void setUrl(String url) {
		this.url = url;
	}


	public boolean getCloseable() {
		return closeable;
	}


	public String getUrl() {
		return url;
	}


	public boolean getFullscreen() {
		return fullscreen;
	}


	public JSONObject getConfig() {
		return config;
	}
}
