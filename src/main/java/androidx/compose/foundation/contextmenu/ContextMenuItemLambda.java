/*
 * Adapts an eight-argument call into ContextMenuUiKt.c: it unboxes the arguments, builds change
 * flags for the six item parameters, and then either calls the item composable with those flags
 * rearranged or calls composer.F() instead.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;

public final class ContextMenuItemLambda implements Function8 {
    @Override
    public final Object invoke(Object modifierArg, Object labelArg, Object enabledArg, Object colorsArg,
            Object contentArg, Object onClickArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) modifierArg;
        String label = (String) labelArg;
        boolean enabled = (Boolean) enabledArg;
        ContextMenuColors colors = (ContextMenuColors) colorsArg;
        Function3 content = (Function3) contentArg;
        Function0 onClick = (Function0) onClickArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        int $dirty;
        // Each parameter owns a 3-bit field of changed: modifier bits 1-3, label bits 4-6, and so
        // on. A field the caller left at zero is filled with 4 or 2 from the M, b or A result;
        // otherwise the caller's bits are kept as they are.
        if ((changed & 6) == 0) {
            $dirty = (composer.M(modifier) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= composer.M(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            $dirty |= composer.b(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            $dirty |= composer.M(colors) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            $dirty |= composer.A(content) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            $dirty |= composer.A(onClick) ? 131072 : 65536;
        }
        // The second argument to p is false only when $dirty & 0x92493 equals 0x92492, which needs
        // bit 0 clear and bits 1, 4, 7, 10, 13, 16 and 19 all set. In the rearranged flags, a
        // modifier value of 4 moves by <<9 to 2048, and a label value of 32 moves by >>3 to 4.
        if (composer.p($dirty & 1, (0x92493 & $dirty) != 599186)) {
            // change flags are shifted to match the parameter order of the target composable
            ContextMenuUiKt.c(label, enabled, colors, modifier, content, onClick, composer,
                    $dirty >> 3 & 0x3fe | $dirty << 9 & 0x1c00 | 0xe000 & $dirty | $dirty & 0x70000);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
