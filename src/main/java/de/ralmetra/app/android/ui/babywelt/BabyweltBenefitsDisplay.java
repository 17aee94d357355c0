package de.ralmetra.app.android.ui.babywelt;

import androidx.annotation.Nullable;

/**
 * The benefits part of the baby club screen: wallet feedback, the fallback screen and the
 * presenter its buttons call.
 */
public interface BabyweltBenefitsDisplay {

    void showWalletSnackbar(boolean success);

    void showFallback(@Nullable BabyweltPresenter.FallbackScreen fallbackScreen);

    void setBabyworldPresenter(@Nullable BabyweltPresenter babyweltPresenter);
}
