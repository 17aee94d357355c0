/*
 * Contract for a promotion tab screen: it shows a promotion fragment under a tag and hides its
 * loading state, and it also extends WithBottomInset.
 */
package de.ralmetra.app.android.promotion;

import de.ralmetra.app.android.main.WithBottomInset;

public interface PromotionTabView extends WithBottomInset {

    void showPromotionFragment(String tag, PromotionFragment fragment);

    void hideLoading();
}
