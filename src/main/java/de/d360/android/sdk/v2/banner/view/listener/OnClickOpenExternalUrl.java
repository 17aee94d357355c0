/*
 * Opens the stored URL through an ACTION_VIEW intent on click and reports the click to the banner.
 */
package de.d360.android.sdk.v2.banner.view.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import de.d360.android.sdk.v2.banner.Banner;
import de.d360.android.sdk.v2.utils.D360Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A click on this listener opens a URL
 * 
 */
public class OnClickOpenExternalUrl implements View.OnClickListener {
	private String url;
	private Banner banner;

	public OnClickOpenExternalUrl(String url, Banner banner) {
		this.url = url;
		this.banner = banner;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
		// Started from the clicked view's context; if no app can handle the URI, startActivity
		// throws and neither event is sent.
		v.getContext().startActivity(i);

		// event data describing the opened URL
		JSONObject data = new JSONObject();
		try {
			data.put("openingUrl", this.url);
		}
		catch (JSONException e) {
			D360Log.error("(OnClickOpenExternalUrl#onClick()) Invalid JSON. Message: " + e.getMessage());
		}

		// Both events carry the same openingUrl data, with CLICKED sent before LEFT_APPLICATION.
		banner.notifyEvent(Banner.Event.CLICKED, data);
		banner.notifyEvent(Banner.Event.LEFT_APPLICATION, data);
	}

}
