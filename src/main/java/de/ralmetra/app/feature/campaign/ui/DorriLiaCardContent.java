/*
 * Captures every argument of one DorriLiaCard call: the DorriLia campaign, five callbacks, the
 * modifier, the elevation and the change mask. invoke then repeats that call with the Composer it
 * is handed.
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

/**
 * Compose restart lambda that calls DorriLiaCard again with the same captured arguments.
 */
public final class DorriLiaCardContent implements Function2 {
    public final CollectionCampaign.DorriLia $dorriLia;
    public final Function1 $onSelect;
    public final Function2 $onTrack;
    public final Function0 $onDismiss;
    public final Function1 $onEvent;
    public final Modifier $modifier;
    /**
     * Stored as a primitive float, so each restart uses the exact elevation from the original
     * call.
     */
    public final float $elevation;
    public final Function0 $onAction;
    public final int $changed;

    public DorriLiaCardContent(CollectionCampaign.DorriLia dorriLia, Function1 function1, Function2 function2, Function0 function0, Function1 function12, Modifier modifier, float f, Function0 function02, int i) {
        this.$dorriLia = dorriLia;
        this.$onSelect = function1;
        this.$onTrack = function2;
        this.$onDismiss = function0;
        this.$onEvent = function12;
        this.$modifier = modifier;
        this.$elevation = f;
        this.$onAction = function02;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer2 = (Composer) o;
        ((Integer) o1).getClass();
        // The argument order must match DorriLiaCard's parameters: campaign, onSelect, onTrack,
        // onDismiss, onEvent, modifier, elevation, onAction, then composer and mask. An even mask
        // such as 2 becomes 3 after the OR.
        DorriLiaCardKt.DorriLiaCard(this.$dorriLia, this.$onSelect, this.$onTrack, this.$onDismiss, this.$onEvent, this.$modifier, this.$elevation, this.$onAction, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
