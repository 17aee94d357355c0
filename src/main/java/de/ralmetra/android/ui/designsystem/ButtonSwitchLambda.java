/*
 * One class serves as the recomposition replay for two button composables, chosen by a final
 * variant tag that each constructor fixes. The constructor taking Shape and ButtonColors sets 1,
 * and the one taking RsmTextButtonColors and TextStyle sets 0. Two Object fields hold whichever
 * pair of type-specific arguments applies. invoke casts them back according to the tag, then
 * re-calls the matching ButtonsKt function with the captured arguments, forced change flags and
 * the original default mask.
 */
package de.ralmetra.android.ui.designsystem;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by two buttons: variant 0 re-runs ButtonsKt.RsmTextButton,
// variant 1 re-runs ButtonsKt.RsmButton.
public final class ButtonSwitchLambda implements Function2 {
    /**
     * Set only by the constructors and never changed afterwards, so the casts in invoke always
     * match the types stored in the two Object fields.
     */
    public final int variant;
    public final int changedFlags;
    public final int changedFlagsHigh;
    public final int defaultFlags;
    public final PaddingValues contentPadding;
    public final boolean enabled;
    public final String title;
    public final MutableInteractionSource interactionSource;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean fullWidth;
    // RsmTextButtonColors for variant 0, Shape for variant 1.
    public final Object shapeOrTextColors;
    // TextStyle for variant 0, ButtonColors for variant 1.
    public final Object colorsOrTextStyle;
    public final String testTag;

    public ButtonSwitchLambda(String title, Function0 onClick, Modifier modifier, boolean enabled, boolean fullWidth,
            Shape shape, ButtonColors colors, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, String testTag, int changedFlags, int changedFlagsHigh,
            int defaultFlags) {
        // Tag 1 selects RsmButton through the default branch of the switch in invoke.
        this.variant = 1;
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.fullWidth = fullWidth;
        this.shapeOrTextColors = shape;
        this.colorsOrTextStyle = colors;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.testTag = testTag;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
        this.defaultFlags = defaultFlags;
    }

    public ButtonSwitchLambda(String title, Function0 onClick, Modifier modifier, boolean enabled, boolean fullWidth,
            RsmTextButtonColors colors, PaddingValues contentPadding, MutableInteractionSource interactionSource,
            TextStyle textStyle, String testTag, int changedFlags, int changedFlagsHigh, int defaultFlags) {
        // Tag 0 selects RsmTextButton and stores the text colors and text style in the shared
        // Object slots.
        this.variant = 0;
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.fullWidth = fullWidth;
        this.shapeOrTextColors = colors;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.colorsOrTextStyle = textStyle;
        this.testTag = testTag;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bridge for the runtime's untyped call: the Integer is unboxed, and Unit is returned as
        // the Kotlin result.
        this.invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // For example, an instance built with a TextStyle has variant 0, so case 0 casts
        // shapeOrTextColors to RsmTextButtonColors and colorsOrTextStyle to TextStyle. An instance
        // built with a Shape has variant 1 and takes the default branch with the opposite casts.
        switch (this.variant) {
            case 0:
                {
                    RsmTextButtonColors colors = (RsmTextButtonColors) this.shapeOrTextColors;
                    TextStyle textStyle = (TextStyle) this.colorsOrTextStyle;
                    // This method's changed argument is not read. Instead, the stored low flags
                    // get bit 0 set to force the replay (for example, 4 becomes 5), while the high
                    // flags pass without it.
                    ButtonsKt.RsmTextButton(this.title, this.onClick, this.modifier, this.enabled, this.fullWidth, colors, this.contentPadding, this.interactionSource, textStyle, this.testTag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsHigh), this.defaultFlags);
                    break;
                }
            default:
                {
                    Shape shape = (Shape) this.shapeOrTextColors;
                    ButtonColors colors = (ButtonColors) this.colorsOrTextStyle;
                    ButtonsKt.RsmButton(this.title, this.onClick, this.modifier, this.enabled, this.fullWidth, shape, colors, this.contentPadding, this.interactionSource, this.testTag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsHigh), this.defaultFlags);
                    break;
                }
        }
    }
}
