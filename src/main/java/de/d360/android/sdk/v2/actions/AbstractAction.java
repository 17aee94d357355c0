/*
 * Base class for SDK actions built from a JSON payload and a context. The constructor copies the
 * payload "callbacks" entries whose action is "nextCampaignStep" into campaignCallbacks. parse
 * reads identifiers from the context, then moves any campaign callbacks named in callbackNames
 * into registeredCallbacks. Subclasses supply isValid and prepare and set completed. ActionsGroup
 * may register more callbacks before parse runs.
 */
package de.d360.android.sdk.v2.actions;

import de.d360.android.sdk.v2.utils.D360Log;
import de.d360.android.sdk.v2.utils.D360String;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractAction {

  protected JSONObject payload;
  protected JSONObject context;

  protected String source = null;
  protected String senderId = null;
  protected String notificationId = null;
  protected String announcerNotificationId = null;

  protected HashMap<String, JSONObject> campaignCallbacks = new HashMap<>();
  protected HashMap<String, JSONObject> registeredCallbacks = new HashMap<>();
  /**
   * Empty by default, so resolveCallbacks moves nothing unless a subclass supplies names.
   */
  protected String[] callbackNames = new String[]{};

  protected boolean completed = false;

  public AbstractAction(JSONObject payload, JSONObject context) {
    this.payload = payload;
    this.context = context;
    // Runs inside the constructor, before subclass field initializers. It may only rely on
    // payload.
    this.resolveCampaignCallbacks();
  }

  private boolean isNextCampaignStep(JSONObject jsonObject) {
    boolean isNextCampaignStep = false;

    if (jsonObject != null) {
      String action = jsonObject.optString("action", null);
      if (D360String.isValidString(action)) {
        isNextCampaignStep = action.equals("nextCampaignStep");
      }
    }

    return isNextCampaignStep;
  }

  private void resolveCampaignCallbacks() {
    JSONObject callbacks = null;

    // If "callbacks" is not an object, the exception is logged and the action is treated as having
    // no callbacks.
    if (payload != null && payload.has("callbacks")) {
      try {
        callbacks = payload.getJSONObject("callbacks");
      } catch (JSONException jsonException) {
        D360Log.error("(AbstractAction#resolveCampaignCallbacks()) Can't obtain callbacks correctly. Message: " + jsonException.getMessage());
        callbacks = null;
      }
    }

    if (callbacks != null) {
      Iterator<String> callbacksIterator = callbacks.keys();
      String key = null;

      while (callbacksIterator.hasNext()) {
        key = callbacksIterator.next();

        try {
          // Only entries that are objects with action "nextCampaignStep" are kept.
          // {"onClose":{"action":"nextCampaignStep","value":"s2"}} is kept; {"onClose":"x"} is
          // skipped.
          if (callbacks.has(key) && callbacks.get(key) instanceof JSONObject && isNextCampaignStep((JSONObject) callbacks.get(key))) {
            campaignCallbacks.put(key, (JSONObject) callbacks.get(key));
          }
        } catch (JSONException jsonException) {
          D360Log.error("(AbstractAction#resolveCampaignCallbacks()) Can't obtain callback correctly. Message: " + jsonException.getMessage());
        }
      }
    }
  }

  public void registerCallback(String key, JSONObject callback) {
    // Registering the same key again replaces the earlier callback.
    this.registeredCallbacks.put(key, callback);
  }

  /**
   * Always returns true. Subclasses chain onto it and may return false.
   */
  public boolean parse() {
    if (this.context != null) {
      // Keys missing from the context leave these fields null, and a null context leaves all four
      // null.
      this.source = this.context.optString("source", null);
      this.senderId = this.context.optString("senderId", null);
      this.notificationId = this.context.optString("notificationId", null);
      this.announcerNotificationId = this.context.optString("announcerNotificationId", null);
    }

    resolveCallbacks();
    return true;
  }

  public HashMap<String, JSONObject> getRegisteredCallbacks() {
    return registeredCallbacks;
  }

  public HashMap<String, JSONObject> getCampaignCallbacks() {
    return campaignCallbacks;
  }

  public abstract boolean isValid();

  public abstract boolean prepare();

  public boolean isCompleted() {
    return this.completed;
  }

  public JSONObject getPayload() {
    return payload;
  }

  protected void resolveCallbacks() {
    JSONObject stepJson;
    if (!campaignCallbacks.isEmpty() && callbackNames.length > 0) {
      Iterator<Map.Entry<String, JSONObject>> stepsEntry = campaignCallbacks.entrySet().iterator();
      while (stepsEntry.hasNext()) {
        Map.Entry<String, JSONObject> stepEntry = stepsEntry.next();
        String key = stepEntry.getKey();
        stepJson = stepEntry.getValue();
        boolean supportedCallback = false;
        for (String callback : callbackNames) {
          // Names are compared exactly and case-sensitively.
          if (callback.equals(key)) {
            supportedCallback = true;
          }
        }
        if (supportedCallback) {
          registerCallback(key, stepJson);
          // Removing through the iterator avoids a ConcurrentModificationException. Each moved
          // callback ends up in exactly one of the two maps.
          stepsEntry.remove();
        }
      }
    }
  }

    public interface StepInfo {
    }
}
