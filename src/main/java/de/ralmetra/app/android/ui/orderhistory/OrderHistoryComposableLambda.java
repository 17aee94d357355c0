/*
 * Composable function of a Composer and a mask that renders either the order history screen or a
 * design-system switch, chosen by the constructor that built it. The generic fields model,
 * support, handler and extra hold the view model, time provider, back action and purchase-abroad
 * action in variant 0, and the switch state, modifier, interaction source and tag in variant 1.
 * The field callback holds the entry-click function in variant 0 or the checked-change function in
 * variant 1. invoke casts the fields back by variant, so a constructor and its branch must agree
 * on which slot holds what.
 */
package de.ralmetra.app.android.ui.orderhistory;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import de.ralmetra.designsystem.core.atom.SwitchKt;
import de.ralmetra.designsystem.core.atom.SwitchState;
import de.ralmetra.toolbox.datetime.TimeProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OrderHistoryComposableLambda implements Function2 {
    public final int variant;
    public final Object model;
    public final Object support;
    public final Object handler;
    public final Function1 callback;
    public final Object extra;

    public OrderHistoryComposableLambda(OrderHistoryViewModel viewModel, TimeProvider timeProvider, Function0 onBackClick, Function1 onDetailedEntryClick, Function1 onPurchaseAbroadEntryClick, int flags) {
        this.variant = 0;
        this.model = viewModel;
        this.support = timeProvider;
        this.handler = onBackClick;
        this.callback = onDetailedEntryClick;
        this.extra = onPurchaseAbroadEntryClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 renders the order history screen, variant 1 the switch
        switch (this.variant) {
            case 0: {
                OrderHistoryViewModel viewModel = (OrderHistoryViewModel) this.model;
                TimeProvider timeProvider = (TimeProvider) this.support;
                Function0 onBackClick = (Function0) this.handler;
                Function1 onPurchaseAbroadEntryClick = (Function1) this.extra;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The mask passed on is built from the constant 1, not from the second argument,
                // so the screen is forced to run.
                OrderHistoryScreenKt.OrderHistoryScreen(viewModel, timeProvider, onBackClick, this.callback, onPurchaseAbroadEntryClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                SwitchState switchState = (SwitchState) this.model;
                Modifier modifier = (Modifier) this.support;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.handler;
                // extra is read as a String tag in this branch but as a Function1 in variant 0.
                String tag = (String) this.extra;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The switch's mask comes from a fixed constant rather than from the second
                // argument.
                SwitchKt.RsmSwitch(switchState, this.callback, modifier, interactionSource, tag, composer, RecomposeScopeImplKt.updateChangedFlags(27649));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The assignment order differs from the field order; callback is filled from the second
     * argument.
     */
    public OrderHistoryComposableLambda(SwitchState switchState, Function1 onCheckedChange, Modifier modifier, MutableInteractionSource interactionSource, String tag, int flags) {
        this.variant = 1;
        this.model = switchState;
        this.callback = onCheckedChange;
        this.support = modifier;
        this.handler = interactionSource;
        this.extra = tag;
    }
}
