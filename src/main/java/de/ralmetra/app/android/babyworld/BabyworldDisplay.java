package de.ralmetra.app.android.babyworld;

import java.util.List;

/**
 * Contract a Babyworld screen implements for BabyworldPresenter: benefits display, refresh
 * spinner, fallback screen, row models and content state.
 */
interface BabyworldDisplay {

    BabyweltBenefitsDisplay getBenefitsDisplay();

    void setRefreshing(boolean refreshing);

    void showFallback(BabyworldPresenter.FallbackScreen fallbackScreen);

    void showItems(List<BabyworldItemDisplayModel> itemDisplayModels);

    void showContent();

}
