/*
 * Turns a stored banner record into a Banner object. The constructor copies the record's JSON
 * payload into the banner as extra params, then its placement and source. It then attaches the
 * callback through the overridable attachCallback hook. Subclasses implement buildBanner, which
 * adds steps to the same banner field and returns it. Subclasses can also use the two step
 * factories, which only set a step name.
 */
package de.d360.android.sdk.v2.banner.provider;

import de.d360.android.sdk.v2.D360Events;
import de.d360.android.sdk.v2.banner.Banner;
import de.d360.android.sdk.v2.banner.BannerCallbackInterface;
import de.d360.android.sdk.v2.banner.step.ImageStep;
import de.d360.android.sdk.v2.banner.step.WebViewStep;
import de.d360.android.sdk.v2.storage.db.model.BannerModel;
import de.d360.android.sdk.v2.utils.D360Log;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractBannerProvider {

    public interface Definition {
    }

    /**
     * Created per provider and handed out by buildBanner, so each provider instance yields one
     * banner.
     */
    protected Banner banner = new Banner();
    protected BannerModel bannerModel;
    protected BannerCallbackInterface callback;
    protected D360Events events;

    public AbstractBannerProvider(BannerModel bannerModel, BannerCallbackInterface callback) {
        this.bannerModel = bannerModel;
        this.callback = callback;

        // A payload that is not valid JSON is only logged, so the banner gets no extra params but
        // construction still continues.
        try {
            JSONObject json = new JSONObject(bannerModel.getPayload());
            banner.setExtraParams(json);
        } catch (JSONException e) {
            D360Log.error("(AbstractBannerProvider#AbstractBannerProvider()) Can't parse JSON payload. Message: " + e.getMessage());
        }
        banner.setPlacement(bannerModel.getPlacement());
        banner.setProvider(bannerModel.getSource());

        // This runs during construction, before any setter such as setEvents can be called on the
        // new provider.
        attachCallback();
    }

    /**
     * Leaves the banner without a callback when none was passed in.
     */
    protected void attachCallback() {
        // if banner or callback is null, do nothing
        if (banner == null || callback == null) return;

        banner.setCallback(callback);
    }

    public abstract Banner buildBanner();

    protected ImageStep createImageStep(String id) {
        ImageStep result = new ImageStep();
        result.setName(id);

        return result;
    }

    protected WebViewStep createWebViewStep(String id) {
        WebViewStep result = new WebViewStep();
        result.setName(id);

        return result;
    }

    public void setEvents(D360Events events) {
        this.events = events;
    }

}
