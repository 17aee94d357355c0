/*
 * Holds the arguments of one of three composable calls and replays that call when invoked with a
 * Composer; the second invoke argument is not read. The constructor used sets kind to 0, 1 or 2
 * and puts its arguments into shared generic fields. invoke then casts them back in the order its
 * target expects: a context-menu item through ContextMenuUiKt.c, a tooltip through
 * BasicTooltipKt.b, or ExpandableText. The stored change flags are passed on with bit 0 set,
 * through RecomposeScopeImplKt.a.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.window.PopupPositionProvider;

import de.ralmetra.designsystem.core.molecule.ExpandableTextKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class ContextMenuSwitchLambda implements Function2 {

    /**
     * Generic argument slots whose content depends on kind. For example, first holds the label for
     * kind 0, the position provider for kind 1 and the uri for kind 2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Holds enabled for kinds 0 and 2 and focusable for kind 1.
     */
    public final boolean flag;
    public final Object fourth;
    public final Function fifth;
    public final int changed;
    /**
     * Fixed by the constructor. Values 0 and 1 have their own branches, and every other value runs
     * the ExpandableText branch.
     */
    public final int kind;

    public ContextMenuSwitchLambda(String label, boolean flag, ContextMenuColors colors, Modifier modifier,
            Function3 content, Function0 onClick, int changed) {
        this.kind = 0;
        this.first = label;
        this.flag = flag;
        this.second = colors;
        this.third = modifier;
        this.fourth = content;
        this.fifth = onClick;
        this.changed = changed;
    }

    public ContextMenuSwitchLambda(PopupPositionProvider positionProvider, TooltipState tooltipState,
            CoroutineScope scope, boolean focusable, MutableState parentUiState, ComposableLambdaImpl content,
            int changed) {
        this.kind = 1;
        this.first = positionProvider;
        this.second = tooltipState;
        this.third = scope;
        this.flag = focusable;
        this.fourth = parentUiState;
        this.fifth = content;
        this.changed = changed;
    }

    /**
     * Modifier goes into third and the text style into fourth, unlike the slot order of the
     * parameters; the default branch of invoke reads them back from those same slots.
     */
    public ContextMenuSwitchLambda(String uri, String packageName, boolean enabled, Function0 onShareEvent,
            Modifier modifier, TextStyle textStyle, int changed) {
        this.kind = 2;
        this.first = uri;
        this.second = packageName;
        this.flag = enabled;
        this.fifth = onShareEvent;
        this.third = modifier;
        this.fourth = textStyle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Each branch casts the slots to the exact types its target takes, so a field stored under
        // one kind must not be read under another.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ContextMenuUiKt.c((String) this.first, this.flag, (ContextMenuColors) this.second,
                        (Modifier) this.third, (Function3) this.fourth, (Function0) this.fifth, composer,
                        RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                BasicTooltipKt.b((PopupPositionProvider) this.first, (TooltipState) this.second,
                        (CoroutineScope) this.third, this.flag, (MutableState) this.fourth,
                        (ComposableLambdaImpl) this.fifth, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ExpandableTextKt.ExpandableText((String) this.first, (String) this.second, this.flag,
                        (Function0) this.fifth, (Modifier) this.third, (TextStyle) this.fourth, composer,
                        RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
