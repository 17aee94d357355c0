/*
 * Captures every argument of one TextButton call so it can be replayed when Compose restarts the
 * composition. invoke takes the composer from its first argument and ignores the second. It
 * refreshes both changed-flag words, calls ButtonsKt.TextButton with the captured values and
 * returns Unit. All fields are final, so any new argument needs a new instance.
 */
package de.ralmetra.designsystem.core.atom;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import de.ralmetra.android.ui.designsystem.RsmTextButtonColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {

        public final String text;

        public final Function0 onClick;

        public final Modifier modifier;

        public final Function2 leadingContent;

        public final Function2 trailingContent;

        public final boolean enabled;

        public final boolean loading;

        public final RsmTextButtonColors colors;

        public final PaddingValues contentPadding;

        public final MutableInteractionSource interactionSource;

        public final TextStyle textStyle;

        public final int maxLines;

        public final int overflow;

        public final String contentDescription;

        public final String testTag;

        /**
         * Changed flags for the first group of parameters; invoke sets the lowest bit before
         * passing them on.
         */
        public final int changedFlags;

        /**
         * Changed flags for the remaining parameters, passed to updateChangedFlags without setting
         * any bit.
         */
        public final int changedFlags1;

        /**
         * Handed through unchanged as TextButton's last argument.
         */
        public final int defaultFlags;

        public ButtonLambda(final String text, final Function0 onClick, final Modifier modifier, final Function2 leadingContent, final Function2 trailingContent, final boolean enabled, final boolean loading, final RsmTextButtonColors colors, final PaddingValues contentPadding, final MutableInteractionSource interactionSource, final TextStyle textStyle, final int maxLines, final int overflow, final String contentDescription, final String testTag, final int changedFlags, final int changedFlags1, final int defaultFlags) {
            this.text = text;
            this.onClick = onClick;
            this.modifier = modifier;
            this.leadingContent = leadingContent;
            this.trailingContent = trailingContent;
            this.enabled = enabled;
            this.loading = loading;
            this.colors = colors;
            this.contentPadding = contentPadding;
            this.interactionSource = interactionSource;
            this.textStyle = textStyle;
            this.maxLines = maxLines;
            this.overflow = overflow;
            this.contentDescription = contentDescription;
            this.testTag = testTag;
            this.changedFlags = changedFlags;
            this.changedFlags1 = changedFlags1;
            this.defaultFlags = defaultFlags;
        }

        @Override
        public final Object invoke(Object var1, Object var2) {
            // Only the first word gets its lowest bit set. For example, changedFlags 4 becomes 5
            // before updateChangedFlags, while changedFlags1 is used as it is.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
            // testTag is passed before contentDescription, the reverse of the constructor's order,
            // so both sides must be kept in step when either signature changes.
            ButtonsKt.TextButton(this.text, this.onClick, this.modifier, this.leadingContent, this.trailingContent, this.enabled, this.loading, this.colors, this.contentPadding, this.interactionSource, this.textStyle, this.maxLines, this.overflow, this.testTag, this.contentDescription, (Composer)var1, changed, changed1, this.defaultFlags);
            return Unit.INSTANCE;
        }
    }
