/*
 * Returns a default value chosen by variant. Variant 0 gives the no-op collection campaign
 * tracking behavior, and variant 1 the no-op loyalty campaign tracking behaviour. Variants 2 and 3
 * both return SnapshotStateKt.g applied to Boolean.FALSE. Variant 4 returns Unit, and any other
 * value returns EmptyTrackingContext.EMPTY.
 */
package de.ralmetra.app.feature.campaign.ui;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import de.ralmetra.tracking.models.EmptyTrackingContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultCampaignProvider implements Function0 {
    // Selects which of the merged default-value lambdas this instance runs.
    public final int variant;

    public DefaultCampaignProvider(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                StaticProvidableCompositionLocal local = CollectionCampaignCardKt.LocalTrackingBehavior;
                // The same INSTANCE object is returned on every call, so all callers share one
                // no-op behavior.
                return NoopCollectionCampaignCardTrackingBehavior.INSTANCE;
            }
            case 1: {
                StaticProvidableCompositionLocal local = LoyaltyCampaignCardKt.LocalCampaignCardTrackingBehaviour;
                return LoyaltyCampaignCardTrackingBehaviourNoop.INSTANCE;
            }
            case 2:
                return SnapshotStateKt.g(Boolean.FALSE);
            case 3:
                return SnapshotStateKt.g(Boolean.FALSE);
            case 4: {
                StaticProvidableCompositionLocal local = LoyaltyCampaignCardKt.LocalCampaignCardTrackingBehaviour;
                return Unit.INSTANCE;
            }
            // Values outside 0 to 4, including negatives, fall here.
            default: {
                StaticProvidableCompositionLocal local = LoyaltyCampaignCardKt.LocalCampaignCardTrackingBehaviour;
                return EmptyTrackingContext.EMPTY;
            }
        }
    }
}
