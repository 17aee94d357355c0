/*
 * Groups actions that run together and drives them in phases. parseAll first moves each campaign
 * callback whose "nextCampaignStep" value names the step of an action in the group into that
 * action's registered callbacks, then parses every action. areAllValid and areAllReady validate
 * and prepare in list order and stop at the first failure. hasCompleted reports whether any action
 * finished.
 */
package de.d360.android.sdk.v2.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ActionsGroup {

  private ArrayList<AbstractAction> actions = new ArrayList<>();

  private boolean matchesNextStep(JSONObject actionSpec, AbstractAction action) {
    String stepId;

    JSONObject payload = action.getPayload();

    // The step id comes from the payload's campaignStepId. Failing that, it comes from "id" when
    // "src" is "campaignStep".
    if (payload.has("campaignStepId")) {
      stepId = payload.optString("campaignStepId", null);
    } else {
      stepId = null;
    }

    if (stepId == null) {
      // optString without a default returns "" for a missing key, so the null checks always pass
      // and isEmpty does the real filtering.
      String source = payload.optString("src");
      String id = payload.optString("id");
      if (source != null && id != null && source.equals("campaignStep") && !id.isEmpty()) {
        stepId = id;
      }
    }

    if (!actionSpec.has("action") || !actionSpec.has("value")) {
      return false;
    }

    String actionName = actionSpec.optString("action", null);
    String value = actionSpec.optString("value", null);

    // A spec {"action":"nextCampaignStep","value":"s2"} matches an action whose payload has
    // campaignStepId "s2".
    return (actionName != null) && actionName.equals("nextCampaignStep") && (value != null) && value.equals(stepId);

  }

  private void transferCallbacks(AbstractAction master) {

    Iterator<Map.Entry<String, JSONObject>> callbacksToCheck = master.getCampaignCallbacks().entrySet().iterator();

    while (callbacksToCheck.hasNext()) {
      Map.Entry<String, JSONObject> entry = callbacksToCheck.next();
      String callbackName = entry.getKey();
      JSONObject spec = entry.getValue();

      // The master action itself is also checked. break registers a callback at most once.
      for (AbstractAction action : this.actions) {
        if (matchesNextStep(spec, action)) {
          master.registerCallback(callbackName, spec);
          callbacksToCheck.remove();
          break;
        }
      }

    }
  }

  private void transferAllCallbacks() {
    for (AbstractAction currentAction : this.actions) {
      transferCallbacks(currentAction);
    }
  }

  public void addAction(AbstractAction action) {
    this.actions.add(action);
  }

  public boolean parseAll() {
    transferAllCallbacks();

    for (AbstractAction currentAction : this.actions) {
      if (!currentAction.parse()) {
        return false;
      }
    }
    return true;
  }

  public boolean areAllValid() {
    for (AbstractAction currentAction : this.actions) {
      if (!currentAction.isValid()) {
        return false;
      }
    }
    return true;
  }

  public boolean areAllReady() {
    for (AbstractAction currentAction : this.actions) {
      // prepare can do real work, such as a banner download. Actions after the first failure are
      // not prepared.
      if (!currentAction.prepare()) {
        return false;
      }
    }
    return true;
  }

  public boolean hasCompleted() {
    for (AbstractAction currentAction : this.actions) {
      if (currentAction.isCompleted()) {
        return true;
      }
    }
    return false;
  }
}
