/*
 * Renders an outlined text field from captured arguments. invoke receives the composer and the
 * changed flags, then either emits the field or skips the group. When it runs, it builds the
 * field's modifier and a brush from the theme and wraps the decoration arguments in an
 * OutlinedTextFieldDecorationLambda. It passes both to BasicTextFieldKt.a together with the text,
 * the callback and the keyboard settings. The same interactionSource goes to both the field and
 * the decoration, so they observe one set of interactions.
 */
package de.ralmetra.designsystem.core.atom;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldLambda implements Function2 {

        public final Modifier modifier;

        /**
         * The text shown; it goes to both the field and its decoration, so the two see the same
         * string during one run.
         */
        public final String value;

        public final Function1 onValueChange;

        public final boolean enabled;

        public final boolean readOnly;

        public final TextStyle textStyle;

        public final KeyboardOptions keyboardOptions;

        public final KeyboardActions keyboardActions;

        public final int maxLines;

        public final int minLines;

        public final VisualTransformation visualTransformation;

        public final MutableInteractionSource interactionSource;

        public final Function2 trailingContent;

        public final TextFieldColors colors;

        public final String placeholder;

        public final ImageVector icon;

        public final Shape shape;

        /**
         * Stores the arguments without checks; nothing here is read until invoke runs.
         */
        public OutlinedTextFieldLambda(final Modifier modifier, final String value, final Function1 onValueChange, final boolean enabled, final boolean readOnly, final TextStyle textStyle, final KeyboardOptions keyboardOptions, final KeyboardActions keyboardActions, final int maxLines, final int minLines, final VisualTransformation visualTransformation, final MutableInteractionSource interactionSource, final Function2 trailingContent, final TextFieldColors colors, final String placeholder, final ImageVector icon, final Shape shape) {
            this.modifier = modifier;
            this.value = value;
            this.onValueChange = onValueChange;
            this.enabled = enabled;
            this.readOnly = readOnly;
            this.textStyle = textStyle;
            this.keyboardOptions = keyboardOptions;
            this.keyboardActions = keyboardActions;
            this.maxLines = maxLines;
            this.minLines = minLines;
            this.visualTransformation = visualTransformation;
            this.interactionSource = interactionSource;
            this.trailingContent = trailingContent;
            this.colors = colors;
            this.placeholder = placeholder;
            this.icon = icon;
            this.shape = shape;
        }

        @Override
        public final Object invoke(Object var1, Object var2) {
            Composer composer = (Composer)var1;
            // The second argument must be an Integer; any other type fails with a
            // ClassCastException.
            int changed = (Integer)var2;
            // Runs the body unless the low two bits equal 2 and the composer is skipping. For
            // example, changed 2 may skip, while 3 or 0 always runs.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                composer.N(9435651);
                composer.H();
                Modifier.Companion companion = Modifier.Companion.a;
                Modifier modifier = SizeKt.a(this.modifier.d1(companion), OutlinedTextFieldDefaults.c, OutlinedTextFieldDefaults.b);
                SolidColor brush = new SolidColor(MaterialTheme.a(composer).a_4);
                // Only value, enabled, visualTransformation, interactionSource, trailingContent,
                // colors, placeholder, icon and shape reach the decoration; textStyle, the
                // keyboard settings and the line limits go to the field alone.
                ComposableLambdaImpl decorationBox = ComposableLambdaKt.b(-1009776292, new OutlinedTextFieldDecorationLambda(this.value, this.enabled, this.visualTransformation, this.interactionSource, this.trailingContent, this.colors, this.placeholder, this.icon, this.shape), composer);
                BasicTextFieldKt.a(this.value, this.onValueChange, modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.maxLines, this.minLines, this.visualTransformation, null, this.interactionSource, brush, decorationBox, composer, 0);
            } else {
                // On the skip branch, the previous output of this group is kept and nothing is
                // rebuilt.
                composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
        }
    }
