package de.d360.android.sdk.v2.actions;

import de.d360.android.sdk.v2.sdk.config.ConfigSection;
import de.d360.android.sdk.v2.sdk.config.SdkConfigBroker;

import org.json.JSONObject;

/**
 * "updateClientConfig" for the indirect open (how long after a notification an app start counts as opened by it) section: stores the
 * action's params as the section's config.
 */
public class UpdateIndirectOpenConfig extends AbstractUpdateClientConfigAction {

  private JSONObject params;

  public UpdateIndirectOpenConfig(JSONObject payload, JSONObject context, SdkConfigBroker configBroker) {
    super(payload, context, configBroker);
  }

  @Override
  protected boolean parseParams(JSONObject params) {
    this.params = params;
    return isValid();
  }

  @Override
  public boolean isValid() {
    return params != null && configBroker != null;
  }

  @Override
  public boolean prepare() {
    configBroker.persistSingularConfig(ConfigSection.INDIRECT_OPEN, source, getNotificationIdToUse(), params);
    completed = true;
    return true;
  }
}
