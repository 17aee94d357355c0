package de.d360.android.sdk.v2.actions;

import de.d360.android.sdk.v2.sdk.config.ConfigSection;
import de.d360.android.sdk.v2.sdk.config.SdkConfigBroker;

import org.json.JSONObject;

/**
 * "updateClientConfig" for the business session (session length and the events that prolong it) section: stores the
 * action's params as the section's config.
 */
public class UpdateBusinessSessionConfig extends AbstractUpdateClientConfigAction {

  private JSONObject params;

  public UpdateBusinessSessionConfig(JSONObject payload, JSONObject context, SdkConfigBroker configBroker) {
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
    configBroker.persistSingularConfig(ConfigSection.BUSINESS_SESSION, source, getNotificationIdToUse(), params);
    completed = true;
    return true;
  }
}
