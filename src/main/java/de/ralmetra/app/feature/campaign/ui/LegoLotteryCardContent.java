/*
 * Deferred call that draws a lego lottery card again with the arguments captured at construction.
 * These are the lottery, the open and play callbacks, the tracking-context provider and tracking
 * behaviour, the modifier, the elevation and a load callback. invoke takes the Composer as its
 * first argument, leaves the second unread and passes everything on to the card function.
 */
package de.ralmetra.app.feature.campaign.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import de.ralmetra.app.feature.campaign.CollectionCampaign;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LegoLotteryCardContent
implements Function2 {
    public final int changedFlags;
    public final int changedFlags2;
    public final CollectionCampaignCardTrackingBehavior trackingBehaviour;
    public final CollectionCampaign.LegoLottery lottery;
    public final Function2 onPlay;
    public final Function0 trackingContextProvider;
    public final Modifier modifier;
    public final float elevation;
    public final Function0 onLoad;
    public final Function1 onOpen;

    /**
     * n2 and n3 are two separate flag words. Only the first, stored as changedFlags, later has bit
     * 0 set and goes through updateChangedFlags; changedFlags2 is handed on exactly as stored.
     */
    public LegoLotteryCardContent(CollectionCampaign.LegoLottery legoLottery, Function1 function1, Function2 function2, Function0 function0, Modifier modifier, float f, Function0 function02, CollectionCampaignCardTrackingBehavior collectionCampaignCardTrackingBehavior, int n2, int n3) {
        super();
        this.lottery = legoLottery;
        this.onOpen = function1;
        this.onPlay = function2;
        this.trackingContextProvider = function0;
        this.modifier = modifier;
        this.elevation = f;
        this.onLoad = function02;
        this.trackingBehaviour = collectionCampaignCardTrackingBehavior;
        this.changedFlags = n2;
        this.changedFlags2 = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Arguments keep the constructor order, with elevation passed as a plain float. The
        // Composer sits between the tracking behaviour and the two flag words, and the adjusted
        // flags come before changedFlags2.
        LegoLotteryCardKt.LegoLotteryCard(this.lottery, this.onOpen, this.onPlay, this.trackingContextProvider, this.modifier, this.elevation, this.onLoad, this.trackingBehaviour, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
        return Unit.INSTANCE;
    }
}
