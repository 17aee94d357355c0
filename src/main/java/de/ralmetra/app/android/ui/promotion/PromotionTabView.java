package de.ralmetra.app.android.ui.promotion;

/**
 * Tab views receive the fragment so they can reach its presenter while setting up the toolbar.
 */
public interface PromotionTabView {

    /**
     * Show title
     *
     * @param title the promotion's title
     */
    void showTitle(final String title, final PromotionFragment promotionFragment);

}
