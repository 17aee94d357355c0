/*
 * Captures every argument of one TextFieldsKt.TextField call so it can be run again with a new
 * composer. invoke refreshes the two changed-flag words, passes all captured values in constructor
 * order plus the composer, and returns Unit. Its second argument is not read. Every field is
 * final, so changing any argument needs a new instance.
 */
package de.ralmetra.designsystem.core.atom;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {

        public final String value;

        public final Function1 onValueChange;

        public final Modifier modifier;

        public final boolean enabled;

        public final boolean readOnly;

        public final TextStyle textStyle;

        /**
         * Passed as it is to TextField, right after textStyle; this class never reads it.
         */
        public final long color;

        public final String placeholder;

        public final ImageVector icon;

        public final Function2 trailingContent;

        public final VisualTransformation visualTransformation;

        public final KeyboardOptions keyboardOptions;

        public final KeyboardActions keyboardActions;

        public final int maxLines;

        public final int minLines;

        public final Shape shape;

        public final TextFieldColors colors;

        /**
         * Flag word for the first parameter group; invoke sets its lowest bit.
         */
        public final int changedFlags;

        /**
         * Flag word for the later parameters, refreshed without setting any bit.
         */
        public final int changedFlags1;

        /**
         * Forwarded unchanged as TextField's last argument.
         */
        public final int defaultFlags;

        /**
         * Stores all twenty values without checks; nothing is validated before TextField receives
         * them.
         */
        public TextFieldLambda(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, long color, String placeholder, ImageVector icon, Function2 trailingContent, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, int maxLines, int minLines, Shape shape, TextFieldColors colors, int changedFlags, int changedFlags1, int defaultFlags) {
            this.value = value;
            this.onValueChange = onValueChange;
            this.modifier = modifier;
            this.enabled = enabled;
            this.readOnly = readOnly;
            this.textStyle = textStyle;
            this.color = color;
            this.placeholder = placeholder;
            this.icon = icon;
            this.trailingContent = trailingContent;
            this.visualTransformation = visualTransformation;
            this.keyboardOptions = keyboardOptions;
            this.keyboardActions = keyboardActions;
            this.maxLines = maxLines;
            this.minLines = minLines;
            this.shape = shape;
            this.colors = colors;
            this.changedFlags = changedFlags;
            this.changedFlags1 = changedFlags1;
            this.defaultFlags = defaultFlags;
        }

        @Override
        public final Object invoke(Object composer, Object force) {
            // For example, changedFlags 8 becomes 9 before updateChangedFlags, while changedFlags1
            // gets no extra bit.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
            // The argument order here matches the constructor, so a reordered TextField signature
            // needs both updated together.
            TextFieldsKt.TextField(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.color, this.placeholder, this.icon, this.trailingContent, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.maxLines, this.minLines, this.shape, this.colors, (Composer)composer, changed, changed1, this.defaultFlags);
            return Unit.INSTANCE;
        }
    }
