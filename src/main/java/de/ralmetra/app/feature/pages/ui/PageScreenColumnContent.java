/*
 * Composes one page screen body. An outer node filling the screen holds a column and, after it,
 * the snackbar host. Inside the column the caller's content lambda runs first, receiving the page
 * title and the view model's header value, followed by PageScreenKt.a for the page itself. The
 * retry and refresh callbacks given to PageScreenKt.a are references to the view model's onRetry
 * and onRefresh, kept by the composer between runs. Each run reads the two State fields again, so
 * new state values reach both the header and the page.
 */
package de.ralmetra.app.feature.pages.ui;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.compose.FlowExtKt;

import de.ralmetra.designsystem.core.molecule.SnackbarsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class PageScreenColumnContent implements Function2<Composer, Integer, Unit> {
    /**
     * Caller's header slot: invoked with ColumnScopeInstance, the title (null unless the state is
     * Success) and the header value as an Integer.
     */
    public final ComposableLambdaImpl $content;
    /**
     * Read on every run; its Boolean goes to PageScreenKt.a as the refreshing flag.
     */
    public final State<Boolean> $isRefreshing;
    public final BasePageViewModel $viewModel;
    public final SnackbarHostState $snackbarHostState;
    public final ScrollState $scrollState;
    public final PageTrackingBehavior $tracking;
    /**
     * Read twice per run: once to pick the title, once for the state handed to PageScreenKt.a.
     */
    public final State<? extends PageUiState> $uiState;

    public PageScreenColumnContent(SnackbarHostState snackbarHostState, ComposableLambdaImpl function0, BasePageViewModel basePageViewModel, ScrollState scrollState, PageTrackingBehavior pageTrackingBehavior, State<? extends PageUiState> state, State<Boolean> state2) {
        this.$snackbarHostState = snackbarHostState;
        this.$content = function0;
        this.$viewModel = basePageViewModel;
        this.$scrollState = scrollState;
        this.$tracking = pageTrackingBehavior;
        this.$uiState = state;
        this.$isRefreshing = state2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // The low two bits of i drive this check. With i = 2, i & 1 is 0 and (i & 3) != 2 is
        // false. With i = 3 or i = 1 the second argument is true. When the call returns false, the
        // lambda returns Unit before emitting any node.
        if (!composer.p(i & 1, (i & 3) != 2)) {
            composer.F();
            return Unit.INSTANCE;
        }
        // This one modifier is used for the outer node and passed on as PageScreenKt.a's modifier
        // argument.
        Modifier modifierFillMaxSize = SizeKt.c;
        MeasurePolicy measurePolicyD = BoxKt.d(Alignment.Companion.a, false);
        // Long.hashCode folds the composer's 64-bit value into the int later given to Updater.a
        // for this node.
        int iHashCode = Long.hashCode(composer.l());
        PersistentCompositionLocalMap persistentCompositionLocalMapN = composer.n();
        Modifier modifierD = ComposedModifierKt.d(composer, modifierFillMaxSize);
        ComposeUiNode.k0.getClass();
        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.b;
        // When composer.j() is null, ComposablesKt.a() is called and the following throw ends the
        // lambda, so no node is started.
        if (composer.j() == null) {
            ComposablesKt.a();
            throw null;
        }
        composer.D();
        // Two ways into the node: with composer.f() true the ComposeUiNode constructor is passed
        // to E, otherwise o() is called; both paths reach the same Updater calls.
        if (composer.f()) {
            composer.E(constructor);
        } else {
            composer.o();
        }
        // The setter functions kept in these locals are reused for the column node below, so both
        // nodes get measure policy, local map and modifier through the same functions.
        Function2<ComposeUiNode, MeasurePolicy, Unit> function2 = ComposeUiNode.Companion.f;
        Updater.d(composer, measurePolicyD, function2);
        Function2<ComposeUiNode, CompositionLocalMap, Unit> function22 = ComposeUiNode.Companion.e;
        Updater.d(composer, persistentCompositionLocalMapN, function22);
        Function2<ComposeUiNode, Integer, Unit> function23 = ComposeUiNode.Companion.g;
        Updater.a(composer, Integer.valueOf(iHashCode), function23);
        Function1<ComposeUiNode, Unit> function1 = ComposeUiNode.Companion.h;
        Updater.c(composer, function1);
        Function2<ComposeUiNode, Modifier, Unit> function24 = ComposeUiNode.Companion.d;
        Updater.d(composer, modifierD, function24);
        Modifier companion = Modifier.Companion.a;
        Arrangement.Vertical vertical = Arrangement.c;
        Alignment.Horizontal horizontal = Alignment.Companion.m;
        // The column's MeasurePolicy is built from the vertical arrangement and horizontal
        // alignment chosen above, with 0 as the flags argument.
        ColumnMeasurePolicy columnMeasurePolicyA = ColumnKt.a(vertical, horizontal, composer, 0);
        int iHashCode2 = Long.hashCode(composer.l());
        PersistentCompositionLocalMap persistentCompositionLocalMapN2 = composer.n();
        Modifier modifierD2 = ComposedModifierKt.d(composer, companion);
        if (composer.j() == null) {
            ComposablesKt.a();
            throw null;
        }
        composer.D();
        if (composer.f()) {
            composer.E(constructor);
        } else {
            composer.o();
        }
        Updater.d(composer, columnMeasurePolicyA, function2);
        Updater.d(composer, persistentCompositionLocalMapN2, function22);
        com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(iHashCode2, composer, function23, composer, function1);
        Updater.d(composer, modifierD2, function24);
        composer.N(-1738882406);
        String title = null;
        // headerValue is turned into a Compose State; its value, cast to Integer, becomes the
        // content lambda's third argument.
        State stateA2 = FlowExtKt.a(this.$viewModel.headerValue, composer);
        PageUiState value = (PageUiState) this.$uiState.getValue();
        // A title is taken only from PageUiState.Success. For Loading or any other state it stays
        // null, so the content lambda must accept a null title.
        PageUiState.Success success = value instanceof PageUiState.Success ? (PageUiState.Success) value : null;
        if (success != null) {
            title = success.page.title;
        }
        ComposableLambdaImpl content = this.$content;
        // The final 6 is the content lambda's changed-flags argument.
        content.o(ColumnScopeInstance.INSTANCE, title, (Integer) stateA2.getValue(), composer, 6);
        composer.H();
        PageUiState pageUiState = (PageUiState) this.$uiState.getValue();
        boolean zBooleanValue = ((Boolean) this.$isRefreshing.getValue()).booleanValue();
        BasePageViewModel basePageViewModel = this.$viewModel;
        // A new reference to onRetry is made when composer.A(basePageViewModel) is true or
        // composer.y() gives Composer.Companion.a. It is then passed to composer.q. Otherwise the
        // object from y() is used as is.
        boolean z = composer.A(basePageViewModel);
        Object objY = composer.y();
        Object empty = Composer.Companion.a;
        if (z || objY == empty) {
            objY = new PageScreenKt$PageScreen$7$1$1$1$2$1(0, basePageViewModel, BasePageViewModel.class, "onRetry", "onRetry$ui_release()V", 0);
            composer.q(objY);
        }
        // The object is cast through KFunction to Function0, so whatever y() returns here must be
        // one of these bound references.
        Function0 function02 = (Function0) ((KFunction) objY);
        // Same rule as for onRetry, applied to the onRefresh reference.
        boolean z2 = composer.A(basePageViewModel);
        Object objY2 = composer.y();
        if (z2 || objY2 == empty) {
            objY2 = new PageScreenKt$PageScreen$7$1$1$1$3$1(0, basePageViewModel, BasePageViewModel.class, "onRefresh", "onRefresh$ui_release()V", 0);
            composer.q(objY2);
        }
        // 196608 is 0x30000 (bits 16 and 17 set), passed as PageScreenKt.a's changed-flags
        // argument together with the same full-size modifier used for the outer node.
        PageScreenKt.a(pageUiState, zBooleanValue, function02, (Function0) ((KFunction) objY2), this.$scrollState, modifierFillMaxSize, this.$tracking, composer, 196608);
        composer.r();
        // The snackbar host is emitted between the two composer.r() calls. These pair in reverse
        // order with the two node starts above, so the host follows the column inside the outer
        // node.
        SnackbarsKt.g(this.$snackbarHostState, null, composer, 54);
        composer.r();
        return Unit.INSTANCE;
    }
}
