/*
 * Sheet action for a loyalty campaign card whose steps run in a fixed order on each invoke. First
 * the campaign id and a context read right away go to the tracking behaviour. Then onDismiss runs,
 * and finally a job is created from the scope with the sheet state. A SheetDismissCallback built
 * from the sheet state and the visibility state is then passed to that job.
 */
package de.ralmetra.app.feature.campaign.ui;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import de.ralmetra.app.android.ui.product.reviews.SheetDismissCallback;
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary;
import de.ralmetra.tracking.models.TrackingContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

/**
 * Subscribe action for the loyalty campaign sheet. It records the participation, notifies the
 * caller, then starts the sheet work in coroutineScope.
 */
public final class LoyaltyCampaignSheetAction implements Function0 {
    public final CoroutineScope coroutineScope;
    public final LoyaltyCampaignCardTrackingBehaviour trackingBehaviour;
    public final MutableState sheetVisible;
    public final Function0 trackingContextProvider;
    public final Function0 onDismiss;
    public final LoyaltyCampaignSummary campaignSummary;
    public final SheetState sheetState;

    public LoyaltyCampaignSheetAction(LoyaltyCampaignCardTrackingBehaviour loyaltyCampaignCardTrackingBehaviour, LoyaltyCampaignSummary loyaltyCampaignSummary, Function0 function0, Function0 function02, CoroutineScope coroutineScope, SheetState sheetState, MutableState mutableState) {
        super();
        this.trackingBehaviour = loyaltyCampaignCardTrackingBehaviour;
        this.campaignSummary = loyaltyCampaignSummary;
        this.trackingContextProvider = function0;
        this.onDismiss = function02;
        this.coroutineScope = coroutineScope;
        this.sheetState = sheetState;
        this.sheetVisible = mutableState;
    }

    @Override
    public final Object invoke() {
        final StaticProvidableCompositionLocal trackingBehaviourLocal = LoyaltyCampaignCardKt.LocalCampaignCardTrackingBehaviour;
        // The tracking context is read before onDismiss is called, so the caller's dismiss
        // handling cannot run before participation is tracked.
        this.trackingBehaviour.trackParticipation(this.campaignSummary.campaignId, (TrackingContext)this.trackingContextProvider.invoke());
        this.onDismiss.invoke();
        // The coroutine block receives only the sheet state. The visibility MutableState goes to
        // the SheetDismissCallback on the next line, and the cast there requires the returned Job
        // to be a JobSupport.
        final Job job = BuildersKt.c(this.coroutineScope, null, null, new LoyaltyCampaignCardKt$LoyaltyCampaignCard$9$1$3$4$1$1(this.sheetState, null), 3);
        ((JobSupport) job).w(new SheetDismissCallback(this.sheetState, this.sheetVisible, 1));
        return Unit.INSTANCE;
    }
}
