/*
 * Applies a banner config update to two stores. parseParams keeps the params and their placement.
 * isValid needs a placement, a "banner.source" and a config broker. prepare writes the params into
 * the broker's plural banner section keyed by placement, then replaces the banner table row for
 * that placement.
 */
package de.d360.android.sdk.v2.actions;

import de.d360.android.sdk.v2.sdk.config.ConfigSection;
import de.d360.android.sdk.v2.sdk.config.SdkConfigBroker;
import de.d360.android.sdk.v2.storage.db.datasource.BannerDataSource;

import org.json.JSONObject;

/**
 * "updateClientConfig" for the banner section: stores a banner placeholder (params with
 * "banner.source" and "banner.placement") in the SDK config and in the banner table.
 */
public class UpdateBannerConfig extends AbstractUpdateClientConfigAction {

  private JSONObject params;
  private String placement;

  public UpdateBannerConfig(JSONObject payload, JSONObject context, SdkConfigBroker configBroker) {
    super(payload, context, configBroker);
  }

  @Override
  protected boolean parseParams(JSONObject params) {
    this.params = params;
    this.placement = params != null ? params.optString("banner.placement", null) : null;
    return isValid();
  }

  @Override
  public boolean isValid() {
    return params != null && placement != null && params.has("banner.source") && configBroker != null;
  }

  @Override
  public boolean prepare() {
    JSONObject stored = new JSONObject();
    try {
      stored.put("params", params);
    } catch (org.json.JSONException ignored) {
      // params is an object
    }
    configBroker.persistPluralConfig(ConfigSection.BANNER_CONFIG, source, getNotificationIdToUse(), placement, stored);

    // The old rows are deleted first, so a repeated update for the same placement replaces its row
    // instead of adding another one beside it.
    BannerDataSource.getInstance().deleteByPlacement(placement);
    BannerDataSource.getInstance().create(params.optString("banner.source"), placement, params,
        BannerDataSource.getInstance().parseFullscreen(params) == 1);

    completed = true;
    return true;
  }
}
