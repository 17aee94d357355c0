/*
 * Handles a tap on the overlay image. When an asset is shown, it reports the click to the events
 * service with the asset's identifiers and the click deeplink or URL that the provider captured.
 * If the asset has a click callback, it then asks for the next campaign step using that callback
 * and the asset's campaign context. On every path it ends with the provider's close sequence using
 * the "OverlayClicked" code, which finishes the activity and may run the asset's configured click
 * action.
 */
package de.d360.android.sdk.v2.sdk.overlay;

import android.view.View;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.utils.D360Log;

import org.json.JSONException;
import org.json.JSONObject;

class OverlayClickListener implements View.OnClickListener {

    final OverlayUiContentProvider provider;

    OverlayClickListener(OverlayUiContentProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onClick(View v) {

        // currentAsset is static state shared with the provider and cleared by closeActions; when
        // it is null, the tap skips reporting and the callback and only closes.
        if (OverlayUiContentProvider.currentAsset != null) {

            D360Log.debug("(AbstractActivityForOverlay#setOverlayClickListener()) Overlay clicked!");

            // Without an events service the click is not reported, but the callback request below
            // is still attempted.
            if (D360SdkCore.getEventsService2() != null) {

                D360SdkCore.getEventsService2().overlayClicked(
                        OverlayUiContentProvider.currentAsset.getOverlayId(),
                        OverlayUiContentProvider.currentAsset.getCampaignId(),
                        OverlayUiContentProvider.currentAsset.getCampaignStepId(),
                        OverlayUiContentProvider.currentAsset.getSenderId(),
                        OverlayUiContentProvider.currentAsset.getNotificationId(),
                        OverlayUiContentProvider.currentAsset.getFullCampaignStepId(),
                        OverlayUiContentProvider.currentAsset.getAnnouncerNotificationId(),
                        provider.clickDeeplink, provider.clickUrl,
                        D360SdkCore.getAppStartCount());
            }

            // Execute Custom Callback

            String callback = OverlayUiContentProvider.currentAsset.getCampaignClickCallback();

            if (callback != null) {

                try {
                    // Malformed callback or campaign context JSON throws JSONException, which is
                    // logged and skips only the next-step request; the close still follows.
                    JSONObject cb = new JSONObject(callback);
                    JSONObject ctx = new JSONObject(
                            OverlayUiContentProvider.currentAsset.getCampaignContext());

                    if (D360SdkCore.getEventsService2() != null) {
                        D360SdkCore.getEventsService2().campaignNextStepRequested("click", cb, ctx, null, null);
                    }

                } catch (JSONException e) {
                    D360Log.info("(AbstractActivityForOverlay#setOverlayClickListener()) " +
                              "Can't execute campaign callback!");
                }
            }
        }

        // Reached on every path through onClick, so tapping the image always leads into
        // closeActions.
        provider.closeActions("OverlayClicked");
    }
}
