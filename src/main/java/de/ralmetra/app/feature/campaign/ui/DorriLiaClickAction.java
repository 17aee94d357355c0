/*
 * Handles a tap on a DorriLia card. When isParticipationAllowed() is true, it invokes onTrack with
 * the campaign id and the tracking context. Otherwise it sets visibleState to true for whatever
 * observes that state. onTrack and trackClick receive the same id and TrackingContext.
 */
package de.ralmetra.app.feature.campaign.ui;

import androidx.compose.runtime.MutableState;

import de.ralmetra.app.feature.campaign.CollectionCampaign;
import de.ralmetra.app.feature.campaign.CollectionCampaignId;
import de.ralmetra.tracking.models.TrackingContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Click handler for a DorriLia card, which either tracks a participating campaign or opens its
 * dialog.
 */
public final class DorriLiaClickAction implements Function0 {
    public final CollectionCampaign.DorriLia $dorriLia;
    public final Function2 $onTrack;
    public final TrackingContext $trackingContext;
    public final CollectionCampaignCardTrackingBehavior $trackingBehavior;
    public final MutableState $visibleState;

    public DorriLiaClickAction(CollectionCampaign.DorriLia dorriLia, Function2 function2, TrackingContext trackingContext, CollectionCampaignCardTrackingBehavior collectionCampaignCardTrackingBehavior, MutableState mutableState) {
        this.$dorriLia = dorriLia;
        this.$onTrack = function2;
        this.$trackingContext = trackingContext;
        this.$trackingBehavior = collectionCampaignCardTrackingBehavior;
        this.$visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Participation is checked again on every click, using the DorriLia object captured at
        // construction.
        if (this.$dorriLia.isParticipationAllowed()) {
            this.$onTrack.invoke(this.$dorriLia.getId(), this.$trackingContext);
        } else {
            MutableState mutableState = this.$visibleState;
            Boolean bool = Boolean.TRUE;
            // This only ever sets the state to true. Nothing in this class sets it back to false.
            mutableState.setValue(bool);
        }
        // The id check and the click tracking run after either branch, so every click is recorded.
        CollectionCampaignId.Companion.validate(this.$dorriLia.getId());
        this.$trackingBehavior.trackClick(this.$dorriLia.getId(), this.$trackingContext);
        return Unit.INSTANCE;
    }
}
