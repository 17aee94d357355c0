/*
 * Wallet screen content that reads a UiState from the captured State each time it composes. Only a
 * Success whose container content is PackageCoupons produces visible output: a gallery of package
 * coupons with a header. Loading, Error and any other container content emit empty replace groups.
 * Each branch opens and closes its own replace group under a distinct key, so Compose can tell the
 * branches apart when the state changes.
 */
package de.ralmetra.app.android.ui.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;

import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState;
import de.ralmetra.designsystem.core.molecule.GalleryKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class WalletContentComposable implements Function2 {
    /**
     * Used only as an argument to the coupon-card lambda.
     */
    public final ComposeView composeView;
    /**
     * Captured by both the header lambda and the card lambda.
     */
    public final WalletFragment fragment;
    /**
     * Read through getValue during composition, which subscribes this lambda to the State so that
     * a new UiState triggers recomposition.
     */
    public final State state;

    public WalletContentComposable(State state, WalletFragment walletFragment, ComposeView composeView) {
        this.state = state;
        this.fragment = walletFragment;
        this.composeView = composeView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Low flag bits equal to 2 mean the inputs are unchanged. The body may then be skipped,
        // and skipToGroupEnd keeps the slot table in step.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            UiState uiState = (UiState) this.state.getValue();
            // Loading renders nothing but still opens a keyed group, so switching to Success
            // replaces this group instead of shifting the slots.
            if (uiState instanceof UiState.Loading) {
                composer.startReplaceGroup(-1455480621);
                composer.endReplaceGroup();
            } else if (uiState instanceof UiState.Success) {
                composer.startReplaceGroup(-1455351475);
                // getData is cast to WalletUiModel, so a Success holding any other data type
                // throws ClassCastException here.
                WalletUiModel.ContainerContent containerContent = ((WalletUiModel) ((UiState.Success) uiState).getData()).getContainerContent();
                if (containerContent instanceof WalletUiModel.ContainerContent.PackageCoupons) {
                    composer.startReplaceGroup(-1455219384);
                    // Vertical padding 16 (the compiled padding call's default mask leaves horizontal at 0).
                    Modifier modifierH = WalletComposeModifiers.symmetricPadding(Modifier.Companion, 0.0F, 16);
                    WalletFragment walletFragment = this.fragment;
                    // Both lambdas capture this fragment, and the second also gets composeView.
                    // The call with a header slot and a looping flag is the designsystem's GalleryItems; the item
                    // content is the package card lambda (androidx.navigation3.ui.PackageCouponCardContent mode 1,
                    // the compiled f_2). Both are called from lambdas: an instance of a class with a composable
                    // function type as supertype has no erased invoke for the composable lambda to call.
                    WalletComposeContent header = new WalletComposeContent(walletFragment, 1);
                    androidx.navigation3.ui.PackageCouponCardContent card = new androidx.navigation3.ui.PackageCouponCardContent(1, this.composeView, walletFragment);
                    // getCoupons must return an ImmutableList or the cast throws. Each wrapped
                    // lambda gets its own rememberComposableLambda key, so the same lambda
                    // instance is kept across recompositions of this branch.
                    GalleryKt.GalleryItems((kotlinx.collections.immutable.ImmutableList) ((WalletUiModel.ContainerContent.PackageCoupons) containerContent).getCoupons(), modifierH,
                            (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-507283518, true, (Function2<Composer, Integer, Unit>) (c, changed) -> { header.invoke(c, changed); return Unit.INSTANCE; }, composer, 54),
                            0, null, null, 0, false,
                            (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(726911103, true, (kotlin.jvm.functions.Function3<Object, Composer, Integer, Unit>) (item, c, changed) -> { card.invoke(item, c, changed); return Unit.INSTANCE; }, composer, 54),
                            composer, 100663728, 248);
                    // Closes the PackageCoupons group before the Success group closes further
                    // down. Group ends must mirror the order of their starts.
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1454200693);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                // Any UiState type other than Loading, Success and Error reaches
                // noWhenBranchError, which throws.
                if (!(uiState instanceof UiState.Error)) {
                    throw com.google.android.gms.oss.licenses.v2.MiscUtils.noWhenBranchError(composer, -1293877528);
                }
                composer.startReplaceGroup(-1454101741);
                composer.endReplaceGroup();
            }
        } else {
            // Taken when the composer allows skipping; the previous output is kept unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
