/*
 * Reads display flags from the context at construction time: "isBlocking", and whether "source"
 * equals "registerInCrm". These flags are set before parse is ever called.
 */
package de.d360.android.sdk.v2.actions;

import de.d360.android.sdk.v2.utils.D360Log;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractDisplayAction extends AbstractCampaignAction {

  private boolean registerInCrm = false;
  private boolean blocking = false;

  public AbstractDisplayAction(JSONObject payload, JSONObject context) {
    super(payload, context);

    parseContext(context);
  }

  private void parseContext(JSONObject jsonObject) {
    String source = null;

    if (jsonObject != null) {
      try {
        // If isBlocking cannot be read as a boolean, the exception skips the source lookup, so
        // registerInCrm stays false.
        if (jsonObject.has("isBlocking")) {
          blocking = jsonObject.getBoolean("isBlocking");
        }

        if (jsonObject.has("source")) {
          source = jsonObject.getString("source");
        }
      } catch (JSONException jsonException) {
        D360Log.error("(AbstractDisplayAction#parseContext()) Can't parse JSON. Message: " + jsonException.getMessage());
      }

      if (source != null && source.equals("registerInCrm")) {
        registerInCrm = true;
      }
    }
  }

  public boolean isRegisterInCrm() {
    return registerInCrm;
  }

  public boolean isBlocking() {
    return blocking;
  }
}
