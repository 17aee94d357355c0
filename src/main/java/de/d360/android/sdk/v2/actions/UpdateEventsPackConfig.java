package de.d360.android.sdk.v2.actions;

import de.d360.android.sdk.v2.sdk.config.ConfigSection;
import de.d360.android.sdk.v2.sdk.config.SdkConfigBroker;

import org.json.JSONObject;

/**
 * "updateClientConfig" for the events pack (how events are batched before sending) section: stores the
 * action's params as the section's config.
 */
public class UpdateEventsPackConfig extends AbstractUpdateClientConfigAction {

  private JSONObject params;

  public UpdateEventsPackConfig(JSONObject payload, JSONObject context, SdkConfigBroker configBroker) {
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
    configBroker.persistSingularConfig(ConfigSection.EVENTS_PACK, source, getNotificationIdToUse(), params);
    completed = true;
    return true;
  }
}
