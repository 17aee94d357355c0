/*
 * Holds SDK configuration state: raw string values, the verbose flag, readiness, opt-out and
 * tracking flags, and callback handles. toJson is the only method that turns this state into JSON.
 * It reads the raw values "externalIdentity" and "externalPermissions", base64-encodes each one,
 * and nests them under "raw". setVerbose also flips the static logging switch in D360Log.
 */
package de.d360.android.sdk.v2;

import de.d360.android.sdk.v2.banner.BannerCallbackInterface;
import de.d360.android.sdk.v2.interfaces.D360DeeplinkCallbackInterface;
import de.d360.android.sdk.v2.interfaces.D360OverlayCallbackInterface;
import de.d360.android.sdk.v2.utils.D360Log;
import de.d360.android.sdk.v2.utils.D360String;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class D360ConfigContext {

  /**
   * Raw values are keyed by name. getRawValue returns null for a key that was never stored, and
   * toJson treats that as "not set".
   */
  private Map<String, String> rawValues = new HashMap<>();
  private boolean verbose = false;
  private boolean ready = false;
  private D360DeeplinkCallbackInterface deeplinkCallback = null;
  private D360OverlayCallbackInterface overlayCallback = null;
  private String configId;
  private boolean optedOut = false;
  private boolean trackingEnabled = true;
  private BannerCallbackInterface bannerCallback = null;

  public String getRawValue(String key) {
    return rawValues.get(key);
  }

  public void setVerbose(boolean verbose) {
    this.verbose = verbose;
    // D360Log.enabled is static, so this turns logging on or off for the whole process, not just
    // for this context.
    D360Log.enabled = verbose;
  }

  public boolean isReady() {
    return this.ready;
  }

  public D360DeeplinkCallbackInterface getDeeplinkCallback() {
    return deeplinkCallback;
  }

  public D360OverlayCallbackInterface getOverlayCallback() {
    return overlayCallback;
  }

  /*
   * Access methods
   */

  public String getConfigId() {
    return configId;
  }

  public boolean isOptedOut() {
    return optedOut;
  }

  public boolean isTrackingEnabled() {
    return trackingEnabled;
  }

  /*
   * JSON decoration
   */

  public JSONObject toJson() {
    // The result stays null unless at least one raw value was added, so callers must handle a null
    // result.
    JSONObject context = null;
    try {
      JSONObject raws = new JSONObject();

      if (getRawValue("externalIdentity") != null) {
        JSONObject value = new JSONObject();
        // Each value becomes {"encoding":"base64","value":<encoded>}, so the output looks like
        // {"raw":{"externalIdentity":{...}}}.
        value.put("encoding", "base64");
        value.put("value", D360String.base64Encode(getRawValue("externalIdentity")));
        raws.put("externalIdentity", value);
      }

      if (getRawValue("externalPermissions") != null) {
        JSONObject value = new JSONObject();
        value.put("encoding", "base64");
        value.put("value", D360String.base64Encode(getRawValue("externalPermissions")));
        raws.put("externalPermissions", value);
      }

      if (raws.length() != 0) {
        context = new JSONObject();
        context.put("raw", raws);
      }

    } catch (JSONException jsonException) {
      // A failure before the outer object is created returns null. A failure after that returns
      // the partly filled context.
      D360Log.error("(D360ConfigContext#decorateWithJson()) Can't decorate configContext with it's values");
    }

    return context;
  }

    public interface RawValueKey {
    }
}
