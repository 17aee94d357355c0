/*
 * Turns a JSON array of action descriptions plus a JSON context into action objects, groups them,
 * filters the groups and runs them. parse builds the actions through createAction. createAction
 * maps the "action" name (and "configSection" for updateClientConfig) to concrete classes and
 * falls back to registered providers. Grouping first pairs each overlay or banner action with the
 * first remaining notification action, then wraps every leftover action in its own group. Groups
 * that fail parseAll or areAllValid are dropped, and the rest get areAllReady. Finally, the
 * overlay activity is terminated when no group reports completion and the SDK is active.
 */
package de.d360.android.sdk.v2.parsers;

import de.d360.android.sdk.v2.D360Sdk;
import de.d360.android.sdk.v2.actions.AbstractAction;
import de.d360.android.sdk.v2.actions.ActionsGroup;
import de.d360.android.sdk.v2.actions.DisplayBannerAction;
import de.d360.android.sdk.v2.actions.DisplayOverlayAction;
import de.d360.android.sdk.v2.actions.PingAction;
import de.d360.android.sdk.v2.actions.SendDebugEventAction;
import de.d360.android.sdk.v2.actions.ShowNotificationAction;
import de.d360.android.sdk.v2.actions.UpdateBannerConfig;
import de.d360.android.sdk.v2.actions.UpdateBusinessSessionConfig;
import de.d360.android.sdk.v2.actions.UpdateEventsPackConfig;
import de.d360.android.sdk.v2.actions.UpdateIndirectOpenConfig;
import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.sdk.config.SdkConfigBroker;
import de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState;
import de.d360.android.sdk.v2.utils.D360Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Verarbeitet übergebenen Actions. Die Aktionen in der übergebenen Datenstruktur werden gruppiert
 * und anschließend ausgeführt.
 * </p>
 * <p>
 * Das Gruppieren der Aktionen folgt dabei folgender vereinfachter Logik:
 * <p>
 * Wenn in der Datenstruktur ein DisplayOverlayAction objekt vorliegt, dann wird die Action mit der ersten -
 * weiteren Action mit dem Typ showNotification zu einer Gruppe zusammengefasst.
 */
public class ActionsParser {

    /**
     * A static map shared by all parser instances, keyed by action name. It is consulted only
     * after every built-in name, so a provider registered under a built-in name is never reached.
     */
    private static Map<String, ActionProvider> providers = new HashMap<String, ActionProvider>();

    public static interface ActionProvider {
        /**
         * A provider that returns null causes that action to be skipped, just like an unknown
         * name.
         */
        AbstractAction create(String action, JSONObject jsonAction, JSONObject jsonContext);
    }

    /**
     * Filled by parse; grouping removes entries from this list as they are placed into groups.
     */
    ArrayList<AbstractAction> actions = new ArrayList<AbstractAction>();

    /**
     * Each group is later filtered and executed as one unit.
     */
    ArrayList<ActionsGroup> groups = new ArrayList<ActionsGroup>();

    /**
     * Sammlung von DisplayOverlayAction-Objekten und weiteren Objekten
     */
    private JSONArray actionsJson;

    /**
     * Context. Enthält Quellparameter. Ausgangsinformation für weitere Verarbeitung
     */
    private JSONObject contextJson;

    /**
     * Invalid JSON only prints a stack trace. If the actions string fails, the context is never
     * parsed, so both fields stay null and parse creates no actions.
     */
    public ActionsParser(String actions, String context) {
        try {
            this.actionsJson = new JSONArray(actions);
            this.contextJson = new JSONObject(context);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fabrikmethode zum Erzeugen von bekannten Objekten
     */
    private AbstractAction createAction(JSONObject actionObj) {
        // A missing "action" or "configSection" yields null. An unknown name, or
        // updateClientConfig with an unknown section, returns null, and parse skips that entry.
        String action = actionObj.optString("action", null);
        String configSection = actionObj.optString("configSection", null);

        // The config broker is looked up on every call and passed only to the config-update and
        // debug-event actions.
        SdkConfigBroker configBroker = (SdkConfigBroker) D360SdkCore.getService2("de.d360.android.sdk.v2.sdk.config.SdkConfigBroker");

        AbstractAction abstractAction = null;

        if ("displayOverlay".equals(action)) {
            abstractAction = new DisplayOverlayAction(actionObj, contextJson);
        } else if ("showNotification".equals(action)) {
            abstractAction = new ShowNotificationAction(actionObj, contextJson);
        } else if ("displayBanner".equals(action)) {
            abstractAction = new DisplayBannerAction(actionObj, contextJson);
        } else if ("updateClientConfig".equals(action)) {

            if ("banner".equals(configSection)) {
                abstractAction = new UpdateBannerConfig(actionObj, contextJson, configBroker);
            } else if ("businessSession".equals(configSection)) {
                abstractAction = new UpdateBusinessSessionConfig(actionObj, contextJson, configBroker);
            } else if ("indirectOpen".equals(configSection)) {
                abstractAction = new UpdateIndirectOpenConfig(actionObj, contextJson, configBroker);
            } else if ("eventsPack".equals(configSection)) {
                abstractAction = new UpdateEventsPackConfig(actionObj, contextJson, configBroker);
            }
        } else if ("sdkPing".equals(action)) {
            abstractAction = new PingAction(actionObj, contextJson);
        } else if ("sendDebugEvent".equals(action)) {
            abstractAction = new SendDebugEventAction(actionObj, contextJson, configBroker);
        } else if (providers.containsKey(action)) {
            abstractAction = providers.get(action).create(action, actionObj, contextJson);
        }

        return abstractAction;
    }

    /**
     * Will try to terminate overlay activity if needed
     */
    private void terminateOverlay2() {
        // Termination happens only when no surviving group reports hasCompleted and the SDK is
        // active.
        if (!hasOverlayGroup() && D360Sdk.isActive()) {
            D360Log.debug("(ActionsParser#terminateOverlay()) terminate overlay");
            OverlayActivityState overlayActivityState = (OverlayActivityState) D360SdkCore.getService2("de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState");
            overlayActivityState.terminateOverlayActivity();
        }
    }

    private void groupActions() {
        // Overlays and banners are grouped first, so the notifications they claim are no longer in
        // the list when leftover actions get single groups.
        groupOverlaysAndBanners();
        for (AbstractAction action : actions) {
            ActionsGroup group = new ActionsGroup();
            group.addAction(action);
            groups.add(group);
        }
    }

    /**
     * Durchlaufe die Liste mit Actions und gruppiere diese
     */
    private void groupOverlaysAndBanners() {
        Iterator<AbstractAction> iterator = this.actions.iterator();
        while (iterator.hasNext()) {
            AbstractAction action = iterator.next();
            if (action instanceof DisplayOverlayAction || action instanceof DisplayBannerAction) {
                ActionsGroup group = new ActionsGroup();
                group.addAction(action);
                iterator.remove();

                // The search starts at the head of the remaining list, so a notification that
                // appears before the overlay can still be paired. For example, [notification A,
                // overlay, banner, notification B] gives groups (overlay, A) and (banner, B).
                Iterator<AbstractAction> notificationIterator = this.actions.iterator();
                while (notificationIterator.hasNext()) {
                    AbstractAction notificationAction = notificationIterator.next();
                    if (notificationAction instanceof ShowNotificationAction) {
                        group.addAction(notificationAction);
                        notificationIterator.remove();
                        break;
                    }
                }
                this.groups.add(group);

                // The second iterator changed the list, so the outer iterator is restarted rather
                // than advanced, which would fail. Already grouped items are gone, and re-checking
                // earlier non-overlay items is harmless.
                iterator = this.actions.iterator();
            }
        }
    }

    /**
     * Will remove groups which can't be parsed
     */
    private void removeEmptyGroups() {
        Iterator<ActionsGroup> iterator = this.groups.iterator();
        while (iterator.hasNext()) {
            ActionsGroup group = iterator.next();
            // Groups whose parseAll returns false are removed before validation and execution.
            if (!group.parseAll()) {
                iterator.remove();
            }
        }
    }

    /**
     * Will remove all groups which are not valid
     */
    private void removeGroupsWithoutBanner() {
        Iterator<ActionsGroup> iterator = this.groups.iterator();
        while (iterator.hasNext()) {
            ActionsGroup group = iterator.next();
            // Groups whose areAllValid returns false are removed; only the remaining groups reach
            // executeGroups.
            if (!group.areAllValid()) {
                iterator.remove();
            }
        }
    }

    /**
     * Execute all groups
     */
    private void executeGroups() {
        Iterator<ActionsGroup> iterator = this.groups.iterator();
        while (iterator.hasNext()) {
            ActionsGroup group = iterator.next();
            // Execution is triggered through areAllReady for each remaining group in list order.
            group.areAllReady();
        }
    }

    /**
     * Method ruft die ActionsGroups ab, in welchen DisplayOverlayAction vorliegt
     */
    private boolean hasOverlayGroup() {
        for (ActionsGroup group : this.groups) {
            // Returns true as soon as any group reports hasCompleted; an empty group list gives
            // false.
            if (group.hasCompleted()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports actions coming from a push message
     */
    private void handlePushSource() {
        // A push event is reported only when the context's source is "push"; missing IDs are
        // passed as null.
        String source = null != contextJson ? contextJson.optString("source", null) : null;
        if ("push".equals(source)) {
            D360SdkCore.getEventsService2().pushReceived(contextJson.optString("senderId", null), contextJson.optString("campaignId", null), contextJson.optString("campaignStepId", null), contextJson.optString("notificationId", null));
        }
    }

    /**
     * Verarbeitet die action-Parameter
     */
    public void parse() {

        if (null != actionsJson) {
            for (int i = 0; i < actionsJson.length(); i++) {
                // Array entries that are not JSON objects are skipped.
                JSONObject actionObj = actionsJson.optJSONObject(i);
                if (null != actionObj) {
                    AbstractAction action = createAction(actionObj);
                    if (null != action) {
                        actions.add(action);
                    }
                }
            }
        }

        groupActions();
        removeEmptyGroups();
        // The push report runs after unparseable groups are removed but before the validity
        // filter, so it does not depend on which groups finally run. Termination comes last
        // because it inspects the surviving groups.
        handlePushSource();
        removeGroupsWithoutBanner();
        executeGroups();
        terminateOverlay2();
    }

}
