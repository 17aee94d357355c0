/*
 * Click handler for a lego lottery card that picks one of three outcomes from the lottery's flags.
 * When participation is allowed, a subscribed user gets onOpen with the lottery id and anyone else
 * gets onPlay with the id and a fresh tracking context. When participation is not allowed, the
 * dialog state is switched on instead. The id check and the impression tracking follow in every
 * case.
 */
package de.ralmetra.app.feature.campaign.ui;

import androidx.compose.runtime.MutableState;

import de.ralmetra.app.feature.campaign.CollectionCampaign;
import de.ralmetra.app.feature.campaign.CollectionCampaignId;
import de.ralmetra.tracking.models.TrackingContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LegoLotteryCardClickHandler implements Function0 {
    public final CollectionCampaignCardTrackingBehavior trackingBehaviour;
    public final Function2 onPlay;
    public final MutableState dialogVisible;
    public final CollectionCampaign.LegoLottery lottery;
    public final Function0 trackingContextProvider;
    public final Function1 onOpen;

    public LegoLotteryCardClickHandler(CollectionCampaign.LegoLottery legoLottery, Function1 onOpen, Function2 onPlay, Function0 trackingContextProvider, CollectionCampaignCardTrackingBehavior collectionCampaignCardTrackingBehavior, MutableState mutableState) {
        super();
        this.lottery = legoLottery;
        this.onOpen = onOpen;
        this.onPlay = onPlay;
        this.trackingContextProvider = trackingContextProvider;
        this.trackingBehaviour = collectionCampaignCardTrackingBehavior;
        this.dialogVisible = mutableState;
    }

    @Override
    public final Object invoke() {
        if (this.lottery.isParticipationAllowed()) {
            if (this.lottery.isSubscribed()) {
                this.onOpen.invoke((Object)this.lottery.getId());
            } else {
                // The context provider runs here and again for tracking below, so on this path it
                // is invoked twice per click.
                this.onPlay.invoke((Object)this.lottery.getId(), this.trackingContextProvider.invoke());
            }
        } else {
            // Writing true into the MutableState makes composables that read it recompose and show
            // the dialog. Nothing in this handler sets it back to false.
            this.dialogVisible.setValue(Boolean.TRUE);
        }
        // Runs after the chosen branch, so any open or play callback has already fired by the time
        // the id is checked.
        CollectionCampaignId.Companion.validate(this.lottery.getId());
        // Tracking uses a newly provided context rather than the one passed to onPlay.
        this.trackingBehaviour.trackImpression(this.lottery.getId(), (TrackingContext)this.trackingContextProvider.invoke());
        return Unit.INSTANCE;
    }
}
