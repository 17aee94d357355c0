/*
 * Holds the activity, the container layout and an optional JSON configuration that concrete banner
 * adapters read when they build their views; the activity and layout are fixed at construction.
 */
package de.d360.android.sdk.v2.banner.view.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import org.json.JSONObject;

public abstract class AbstractBannerAdapter {
    private Activity activity;
    private ViewGroup layout;
    /**
     * Stays null until setData is called, so subclasses reading it must accept null.
     */
    private JSONObject data = null;

    public AbstractBannerAdapter(Activity activity, ViewGroup layout) {
        this.activity = activity;
        this.layout = layout;
    }

    protected Activity getActivity() {
        return activity;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    protected ViewGroup getLayout() {
        return layout;
    }

    public JSONObject getData() {
        return data;
    }

}
