/*
 * Captures every argument of a PageScreenKt.b call so the call can be made again with a given
 * Composer. invoke replays all the stored values unchanged and adds only the composer and two flag
 * words rebuilt through RecomposeScopeImplKt.updateChangedFlags. The fields are final and set
 * once, so every invoke makes the same call apart from the composer.
 */
package de.ralmetra.app.feature.pages.ui;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PageScreenContent implements Function2<Composer, Integer, Unit> {
    public final BasePageViewModel $viewModel;
    public final Function1 $onLinkClick;
    public final Function1 $onWebLinkClick;
    public final Function2 $onCustomLinkHandler;
    public final Function0 $onBackPressed;
    public final Function0 $onRetry;
    public final Function1 $onPageLoaded;
    public final Function1 $onPageStarted;
    public final Function1 $onPageFinished;
    public final Function2 $onScrollChanged;
    public final Function1 $onError;
    public final Function1 $onTitleChanged;
    public final Function2 $onShowSnackbar;
    public final Function2 $onDismissSnackbar;
    public final Function1 $onNavigate;
    public final Function3 $topBarContent;
    public final Function3 $bottomBarContent;
    public final Function1 $onShareClick;
    public final Function1 $onBookmarkClick;
    public final Function1 $onCloseClick;
    public final Function1 $onRefreshClick;
    public final Modifier $modifier;
    public final ScrollState $scrollState;
    public final PageTrackingBehavior $tracking;
    public final ComposableLambdaImpl $content;
    /**
     * The two flag words are stored as given and adjusted only inside invoke.
     */
    public final int $$changed;
    public final int $$changed1;

    /**
     * Parameters come in the same order PageScreenKt.b takes them, without the composer and flags.
     * Adding or moving one means changing the constructor, the fields and the call in invoke
     * together.
     */
    public PageScreenContent(BasePageViewModel basePageViewModel, Function1 function1, Function1 function12, Function2 function2, Function0 function0, Function0 function02, Function1 function13, Function1 function14, Function1 function15, Function2 function22, Function1 function16, Function1 function17, Function2 function23, Function2 function24, Function1 function18, Function3 function3, Function3 function32, Function1 function19, Function1 function110, Function1 function111, Function1 function112, Modifier modifier, ScrollState scrollState, PageTrackingBehavior pageTrackingBehavior, ComposableLambdaImpl function03, int i, int i2) {
        this.$viewModel = basePageViewModel;
        this.$onLinkClick = function1;
        this.$onWebLinkClick = function12;
        this.$onCustomLinkHandler = function2;
        this.$onBackPressed = function0;
        this.$onRetry = function02;
        this.$onPageLoaded = function13;
        this.$onPageStarted = function14;
        this.$onPageFinished = function15;
        this.$onScrollChanged = function22;
        this.$onError = function16;
        this.$onTitleChanged = function17;
        this.$onShowSnackbar = function23;
        this.$onDismissSnackbar = function24;
        this.$onNavigate = function18;
        this.$topBarContent = function3;
        this.$bottomBarContent = function32;
        this.$onShareClick = function19;
        this.$onBookmarkClick = function110;
        this.$onCloseClick = function111;
        this.$onRefreshClick = function112;
        this.$modifier = modifier;
        this.$scrollState = scrollState;
        this.$tracking = pageTrackingBehavior;
        this.$content = function03;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // $$changed is ORed with 1 before updateChangedFlags, so its lowest bit is always set in
        // the replayed call; for example 0 becomes 1 and 6 becomes 7. $$changed1 goes through
        // without that OR.
        PageScreenKt.b(this.$viewModel, this.$onLinkClick, this.$onWebLinkClick, this.$onCustomLinkHandler, this.$onBackPressed, this.$onRetry, this.$onPageLoaded, this.$onPageStarted, this.$onPageFinished, this.$onScrollChanged, this.$onError, this.$onTitleChanged, this.$onShowSnackbar, this.$onDismissSnackbar, this.$onNavigate, this.$topBarContent, this.$bottomBarContent, this.$onShareClick, this.$onBookmarkClick, this.$onCloseClick, this.$onRefreshClick, this.$modifier, this.$scrollState, this.$tracking, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1));
        return Unit.INSTANCE;
    }
}
