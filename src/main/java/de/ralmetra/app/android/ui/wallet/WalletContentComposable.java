package de.ralmetra.app.android.ui.wallet;

import androidx.compose.foundation.layout.PaddingKt;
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

/**
 * Renders wallet content from a UiState. Only a Success holding PackageCoupons draws anything, as
 * a Gallery of those coupons.
 */
public final class WalletContentComposable implements Function2 {
    public final ComposeView composeView;
    public final WalletFragment fragment;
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
        KProperty[] kPropertyArr = WalletFragment.delegatedProperties;
        // When this check fails, the else branch skips the content through F().
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            UiState uiState = (UiState) this.state.getValue();
            // Loading, Error and any other container content open and close an empty group, so
            // nothing is drawn.
            if (uiState instanceof UiState.Loading) {
                composer.N(-1455480621);
                composer.H();
            } else if (uiState instanceof UiState.Success) {
                composer.N(-1455351475);
                // The cast assumes that Success data is always a WalletUiModel.
                WalletUiModel.ContainerContent containerContent = ((WalletUiModel) ((UiState.Success) uiState).data).containerContent;
                if (containerContent instanceof WalletUiModel.ContainerContent.PackageCoupons) {
                    composer.N(-1455219384);
                    Modifier modifierH = PaddingKt.h(Modifier.Companion.a, 0.0F, 16, 1);
                    WalletFragment walletFragment = this.fragment;
                    // Both lambdas capture this fragment, and the second also gets composeView.
                    GalleryKt.Gallery(((WalletUiModel.ContainerContent.PackageCoupons) containerContent).coupons, modifierH, ComposableLambdaKt.b(-507283518, new WalletComposeContent(walletFragment, 1), composer), 0, null, null, 0, false, ComposableLambdaKt.b(726911103, new androidx.navigation3.ui.f_2(1, this.composeView, walletFragment), composer), composer, 100663728, 248);
                    composer.H();
                } else {
                    composer.N(-1454200693);
                    composer.H();
                }
                composer.H();
            } else {
                // Any UiState other than Loading, Success or Error throws.
                if (!(uiState instanceof UiState.Error)) {
                    throw com.google.android.gms.oss.licenses.v2.MiscUtils.noWhenBranchError(composer, -1293877528);
                }
                composer.N(-1454101741);
                composer.H();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
