/*
 * Extends parse to read campaign identifiers, first from the context and then from the payload.
 * Payload values override context values. Asset type, asset id and "when" come only from the
 * payload. Afterwards campaignId is written back into the context if the context lacked it.
 */
package de.d360.android.sdk.v2.actions;

import de.d360.android.sdk.v2.utils.D360Log;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractCampaignAction extends AbstractAction {

  // Values from the payload
  protected String assetType = null;
  protected String assetId = null;
  protected String when = null;
  protected String campaignId = null;
  protected String campaignStepId = null;
  protected String fullCampaignStepId = null;

  public AbstractCampaignAction(JSONObject payload, JSONObject context) {
    super(payload, context);
  }

  @Override
  public boolean parse() {
    boolean result = super.parse();

    if (result) {
      if (this.context != null) {
        this.campaignId = this.context.optString("campaignId", null);
        this.campaignStepId = this.context.optString("campaignStepId", null);
        this.fullCampaignStepId = this.context.optString("fullCampaignStepId", null);
      }

      if (this.payload != null) {
        this.assetType = this.payload.optString("assetType", null);
        this.assetId = this.payload.optString("assetId", null);
        this.when = this.payload.optString("when", null);
        // The fallback keeps the context value when the payload has no key. Context "c1" with no
        // payload key stays "c1"; a payload value of "c2" gives "c2".
        this.campaignId = this.payload.optString("campaignId", this.campaignId);
        this.campaignStepId = this.payload.optString("campaignStepId", this.campaignStepId);
        this.fullCampaignStepId = this.payload.optString("fullCampaignStepId", this.fullCampaignStepId);
        result = true;
      }
    }

    // add the campaign id to the action context when only the payload carries it
    if (this.campaignId != null && context != null && !context.has("campaignId")) {
      // This mutates the shared context object. Later users of that same JSONObject, such as the
      // stored banner's "_campaignContext", see the campaignId.
      try {
        context.put("campaignId", this.campaignId);
      } catch (JSONException e) {
        D360Log.warning("(AbstractCampaignAction#parse()) can't add campaignId to context");
      }
    }
    return result;
  }

}
