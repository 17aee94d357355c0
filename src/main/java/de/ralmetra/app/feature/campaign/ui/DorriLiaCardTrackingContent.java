/*
 * Holds the arguments of one DorriLiaCardWithTracking call, including the tracking context and the
 * CollectionCampaignCardTrackingBehavior. invoke calls that function again with them and the
 * Composer it receives. In the constructor, the third and fourth parameters are onSelect and
 * onEvent and the fifth is onAction. Callers must keep that order, because all three are function
 * types and a swap would not fail to compile.
 */
package de.ralmetra.app.feature.campaign.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import de.ralmetra.app.feature.campaign.CollectionCampaign;
import de.ralmetra.tracking.models.TrackingContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose restart lambda that calls DorriLiaCardWithTracking again with the captured arguments,
 * tracking context and behaviour.
 */
public final class DorriLiaCardTrackingContent implements Function2 {
    public final CollectionCampaign.DorriLia $dorriLia;
    public final Modifier $modifier;
    public final Function1 $onSelect;
    public final Function1 $onEvent;
    public final Function0 $onAction;
    public final float $elevation;
    public final TrackingContext $trackingContext;
    /**
     * The same behavior object is passed on every restart, so tracking keeps going through the
     * instance from the original call.
     */
    public final CollectionCampaignCardTrackingBehavior $trackingBehavior;
    public final int $changed;

    public DorriLiaCardTrackingContent(CollectionCampaign.DorriLia dorriLia, Modifier modifier, Function1 function1, Function1 function12, Function0 function0, float f, TrackingContext trackingContext, CollectionCampaignCardTrackingBehavior collectionCampaignCardTrackingBehavior, int i) {
        this.$dorriLia = dorriLia;
        this.$modifier = modifier;
        this.$onSelect = function1;
        this.$onEvent = function12;
        this.$onAction = function0;
        this.$elevation = f;
        this.$trackingContext = trackingContext;
        this.$trackingBehavior = collectionCampaignCardTrackingBehavior;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer2 = (Composer) o;
        ((Integer) o1).getClass();
        // The mask gets bit 0 set before updateChangedFlags, so 0 becomes 1 and 8 becomes 9.
        DorriLiaCardKt.DorriLiaCardWithTracking(this.$dorriLia, this.$modifier, this.$onSelect, this.$onEvent, this.$onAction, this.$elevation, this.$trackingContext, this.$trackingBehavior, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
