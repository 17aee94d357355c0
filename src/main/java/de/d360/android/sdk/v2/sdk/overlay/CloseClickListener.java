/*
 * Handles a tap on the overlay's close button. When an asset is being shown, it reports the close
 * click to the events service. The report carries the asset's identifiers and the close deeplink
 * or URL that the provider captured. If the asset has a close callback, it then asks for the next
 * campaign step using that callback and the asset's campaign context. On every path it ends by
 * handing control to the provider's close sequence with the "OverlayClosed" code.
 */
package de.d360.android.sdk.v2.sdk.overlay;

import android.view.View;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.utils.D360Log;

import org.json.JSONException;
import org.json.JSONObject;

class CloseClickListener implements View.OnClickListener {

    final OverlayUiContentProvider provider;

    CloseClickListener(OverlayUiContentProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onClick(View v) {

        // currentAsset is static state shared with the provider and cleared by closeActions; when
        // it is null, nothing is reported and only the close sequence below runs.
        if (OverlayUiContentProvider.currentAsset != null) {

            // The events service may be absent, in which case the click goes unreported but the
            // callback and close steps still run.
            if (D360SdkCore.getEventsService2() != null) {

                D360SdkCore.getEventsService2().overlayCloseButtonClicked(
                        OverlayUiContentProvider.currentAsset.getOverlayId(),
                        OverlayUiContentProvider.currentAsset.getCampaignId(),
                        OverlayUiContentProvider.currentAsset.getCampaignStepId(),
                        OverlayUiContentProvider.currentAsset.getSenderId(),
                        OverlayUiContentProvider.currentAsset.getNotificationId(),
                        OverlayUiContentProvider.currentAsset.getFullCampaignStepId(),
                        OverlayUiContentProvider.currentAsset.getAnnouncerNotificationId(),
                        provider.closeDeeplink, provider.closeUrl,
                        D360SdkCore.getAppStartCount());
            }

            // Execute Custom Callback

            String callback = OverlayUiContentProvider.currentAsset.getCampaignCloseCallback();
            if (callback != null) {

                try {
                    // A callback or campaign context that is not valid JSON throws JSONException,
                    // which is logged and skips only the next-step request.
                    JSONObject cb = new JSONObject(callback);
                    JSONObject ctx = new JSONObject(
                            OverlayUiContentProvider.currentAsset.getCampaignContext());

                    if (D360SdkCore.getEventsService2() != null) {
                        D360SdkCore.getEventsService2().campaignNextStepRequested("close", cb, ctx, null, null);
                    }

                } catch (JSONException e) {
                    D360Log.info("(AbstractActivityForOverlay#setCloseListener()) " +
                              "Can't execute campaign callback!");
                }
            }
        }

        // Reached on every path through onClick, so a close tap finishes the activity even without
        // an asset.
        provider.closeActions("OverlayClosed");
    }
}
