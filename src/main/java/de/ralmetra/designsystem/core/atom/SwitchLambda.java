/*
 * Captures the arguments of one SwitchKt.SwitchVisual call so Compose can replay it with a later
 * composer. invoke ignores its second argument, takes the composer from the first and returns Unit
 * after the call.
 */
package de.ralmetra.designsystem.core.atom;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {

        public final boolean checked;

        public final Function1 onCheckedChange;

        public final Modifier modifier;

        public final boolean enabled;

        /**
         * Passed on as SwitchVisual's fifth argument, right after enabled.
         */
        public final boolean flag;

        public final MutableInteractionSource interactionSource;

        public final String label;

        /**
         * Flag word from the original call; invoke sets its lowest bit before updateChangedFlags,
         * so for example 2 becomes 3.
         */
        public final int changedFlags;

        public SwitchLambda(final boolean checked, final Function1 onCheckedChange, final Modifier modifier, final boolean enabled, final boolean flag, final MutableInteractionSource interactionSource, final String label, final int changedFlags) {
            this.checked = checked;
            this.onCheckedChange = onCheckedChange;
            this.modifier = modifier;
            this.enabled = enabled;
            this.flag = flag;
            this.interactionSource = interactionSource;
            this.label = label;
            this.changedFlags = changedFlags;
        }

        @Override
        public final Object invoke(Object var1, Object var2) {
            SwitchKt.SwitchVisual(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.flag, this.interactionSource, this.label, (Composer)var1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
        }
    }
