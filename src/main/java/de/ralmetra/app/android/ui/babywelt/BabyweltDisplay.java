/*
 * Contract a Babywelt screen implements so callers can show coupon items, toggle loading, hide
 * content or show a fallback screen.
 */
package de.ralmetra.app.android.ui.babywelt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface BabyweltDisplay
{
    @Nullable
    BabyweltBenefitsView getBenefitsView();
    void showCoupons(@NonNull List<BabyweltItemDisplayModel> babyworldItemDisplayModels);
    void setLoading(boolean visible);
    void hideContent();
    void showFallbackScreen(BabyweltPresenter.FallbackScreen fallbackScreen);
}
