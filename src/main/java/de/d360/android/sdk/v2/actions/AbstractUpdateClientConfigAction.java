/*
 * Base for actions that change client configuration through an SdkConfigBroker. parse runs the
 * base parsing, then passes the payload's "params" object to the subclass's parseParams.
 */
package de.d360.android.sdk.v2.actions;

import de.d360.android.sdk.v2.sdk.config.SdkConfigBroker;

import org.json.JSONObject;

public abstract class AbstractUpdateClientConfigAction extends AbstractAction {

  protected SdkConfigBroker configBroker;

  public AbstractUpdateClientConfigAction(JSONObject payload, JSONObject context, SdkConfigBroker configBroker) {
    super(payload, context);
    this.configBroker = configBroker;
  }

  @Override
  public boolean parse() {
    boolean result = super.parse();

    if (result) {
      // payload must be non-null here. A missing "params" object reaches parseParams as null.
      result = parseParams(this.payload.optJSONObject("params"));
    }

    return result;
  }

  protected abstract boolean parseParams(JSONObject params);

  protected String getNotificationIdToUse() {
    String notificationIdToUse = null;

    if (senderId != null) {
      notificationIdToUse = senderId;
    }

    if (announcerNotificationId != null) {
      // announcerNotificationId takes precedence over senderId when both are set. The result is
      // null when neither is set.
      notificationIdToUse = announcerNotificationId;
    }

    return notificationIdToUse;
  }

  protected SdkConfigBroker getConfigBroker() {
    return this.configBroker;
  }

}
