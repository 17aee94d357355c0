package de.d360.android.sdk.v2.interfaces;

import org.json.JSONObject;

/**
 * Implemented by the app to handle named actions sent from overlays.
 */
public interface D360OverlayCallbackInterface {

    /**
     * Overlay callback for actions received from overlays
     */
    boolean onOverlayAction(JSONObject jsonActionData, String actionName, boolean stayOpen);
}
