package de.ralmetra.app.android.ui.coupon;

/**
 * A {@link CouponDisplay} is a widget or a list of widgets that can display the relevant data of a coupon model to the end user
 */
public interface CouponDisplay {

    /**
     * Set up the {@link CouponDisplay} to display the given {@link CouponDisplayModel} in a meaningful manner
     * @param model the model {@link CouponDisplayModel} that shall be displayed now
     */
    void bindModel(CouponDisplayModel model);

    /**
     * A combination of {@link #bindModel(CouponDisplayModel)}, {@link #showContent()} and {@link #onShown()}.
     * @param model the model {@link CouponDisplayModel} that shall be displayed now
     */
    default void showCoupon(CouponDisplayModel model) {
        // Order matters: the model is bound before the content is made visible, so the content is
        // never shown with stale data.
        bindModel(model);
        showContent();
        // onShown runs last, so it sees a view that is both bound and visible. Implementations
        // overriding showCoupon must keep this order.
        onShown();
    }

    /**
     * Display the content of a fully rendered {@link CouponDisplay}.
     */
    void showContent();

    /**
     * Display an error to the user that the coupon may currently not be displayed
     */
    void showError();

    /**
     * @return whether the coupon is already present in the user's wallet
     */
    boolean isInWallet();

    /**
     * Called when it is necessary to perform a full reset/rebind.
     */
    default void onReset() {
    }

    /**
     * Called when the view is shown. In {@link #showCoupon(CouponDisplayModel)} it is called right after {@link #showContent()}.
     */
    default void onShown() {
    }

    /**
     * Called when the view is removed either temporarily or finally.
     */
    default void onHidden() {
    }
}
