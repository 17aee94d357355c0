/*
 * Scan overlay card that starts with a shimmer placeholder and then shows one row, either for a
 * scanned product (add-to-cart, add-to-shopping-list or plain product) or for a voucher. Callers
 * push data through updateProductView or updateVoucherView and availability through
 * updateCartAvailable and updateShoppingListAvailable. These choose a State, and transitionToState
 * replaces the dynamic row that is appended after the inflated children. Swipe-down dismissal,
 * taps and the rows' own actions are forwarded to the OverlayLayoutCallback set with
 * setTouchCallback. show and hide animate between full size and the shrunken, transparent, shifted
 * pose set in init, while a CartQuantityObserver tied to the host lifecycle keeps the cart row's
 * quantity in step.
 */
package com.lorrilix.core.overlay;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Lifecycle;

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator;
import at.quaratro.additiveanimations.additive_animator.AnimationEndListener;
import at.quaratro.common.R;
import at.quaratro.common.databinding.ScLayoutOverlayBinding;

import com.lorrilix.core.cart.CartQuantityObserver;
import com.lorrilix.core.support.ui.tooltip.Tooltip;
import com.lorrilix.core.tracking.Track;
import com.lorrilix.core.tracking.TrackingEvent;
import com.lorrilix.core.ui_datamodel.ResolutionState;
import com.lorrilix.core.ui_datamodel.UIProduct;
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity;
import com.lorrilix.core.views.list_items.AddToCartProductLayout;
import com.lorrilix.core.views.list_items.AddToCartProductLayoutData;
import com.lorrilix.core.views.list_items.AddToShoppingListLayout;
import com.lorrilix.core.views.list_items.BaseListItemLayout;
import com.lorrilix.core.views.quantity.CartQuantityLayoutListener;
import com.lorrilix.core.views.quantity.QuantityButton;
import com.lorrilix.core.voucher.Voucher;
import com.lorrilix.core.voucher.VoucherLayout;
import com.lorrilix.core.voucher.VoucherLayoutFactoryProvider;
import com.lorrilix.core.voucher.VoucherLayoutListener;
import com.lorrilix.core.voucher.VoucherViewType;
import com.lorrilix.util.animation.interpolator.SpringInterpolator;
import com.lorrilix.util.util.LifecycleProvider;
import com.lorrilix.util.util.ViewExtensions;
import com.lorrilix.util.view.FadeOutConfig;
import com.lorrilix.util.view.OnSwipeToDismissListener;

import org.jetbrains.annotations.NotNull;

public class OverlayLayout extends ConstraintLayout {
    private UIProductWithQuantity mUIProductWithQuantity;

    /**
     * Starts as SHIMMERING, so isShimmering() is true until a product or voucher arrives;
     * isProductViewVisible() and the tap handler both read it.
     */
    private State mState = State.SHIMMERING;

    private ScLayoutOverlayBinding binding;

    /**
     * Last availability flags passed in; the update methods read both to pick a fallback row when
     * one of them changes.
     */
    private boolean mIsCartAvailable;
    private boolean mIsShoppingListAvailable;

    /**
     * Downward pixel offset used for the hidden pose in init and hide; show animates translationY
     * back to 0.
     */
    private int mProductTranslation;
    /**
     * Gap between the bottom of the overlay text view and the top of a product row.
     */
    private int mMinMargin;

    private OverlayLayoutCallback mOverlayLayoutCallback;

    /**
     * Only the row for the current state is attached, but these fields are not cleared on a state
     * change, so each keeps the last row built of its kind.
     */
    private AddToCartProductLayout mAddToCartLayout;
    private AddToShoppingListLayout mAddToShoppingListLayout;
    private BaseListItemLayout mBaseListItemLayout;
    private VoucherLayout mVoucherItemLayout;

    /**
     * Set only by updateVoucherView and read when transitioning to VOUCHER.
     */
    private Voucher mVoucher;

    public OverlayLayout(Context context) {
        super(context);
        init(context);
    }

    public OverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OverlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Background given to every dynamic row.
     */
    @DrawableRes
    public int getDefaultBackgroundResource() {
        return R.drawable.sc_selector_list_item_bg;
    }

    @NonNull
    public ConstraintLayout.LayoutParams getDefaultLayoutParams() {
        // Every dynamic row is added with full width, content height and the same overlay margin
        // on all four sides; the ConstraintSet built afterwards fixes its position.
        ConstraintLayout.LayoutParams params =
                new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT);
        int margin = getResources().getDimensionPixelSize(R.dimen.sc_scan_overlay_margin);

        params.setMargins(margin, margin, margin, margin);

        return params;
    }

    public void setTouchCallback(OverlayLayoutCallback overlayLayoutCallback) {
        mOverlayLayoutCallback = overlayLayoutCallback;
    }

    public enum State {
        SHIMMERING,
        ADD_TO_CART,
        ADD_TO_SHOPPING_LIST,
        BASE_PRODUCT,
        VOUCHER,
    }

    public interface OverlayLayoutCallback {
        void onDismissed();
        void onProductViewClick(UIProduct uiProduct);
        void onDecreaseClick(ImageView cartSubtractView, UIProductWithQuantity product);
        void onIncreaseClick(ImageView cartChartView, View quantityTextView, View extraStockTextView, UIProductWithQuantity product);
        void onRemoveClick(UIProductWithQuantity product);
        void onShoppingListToggle();
        void onVoucherToggle();
        void onVoucherDetails(Voucher voucher);
    }

    /**
     * Shared between lifecycle registration and the cart row: setupCartLayout binds each new cart
     * row's quantity layout to a product id and unbinds the previous one.
     */
    private final CartQuantityObserver mQuantityObserver = new CartQuantityObserver();

    public void init(Context context) {
        // Inflating with this view as root puts the layout's children directly into this
        // ConstraintLayout; transitionToState keeps the first two child indices and treats index 2
        // as the dynamic row.
        LayoutInflater.from(context).inflate(R.layout.sc_layout_overlay, this);
        binding = ScLayoutOverlayBinding.bind(this);

        mProductTranslation = getResources().getDimensionPixelSize(R.dimen.sc_scan_overlay_product_padding);
        mMinMargin = getResources().getDimensionPixelSize(R.dimen.sc_padding_default);

        // The ConstraintSets below connect rows to getId(), so this view needs a real id.
        ViewExtensions.generateViewIdIfNeeded(this);
        setElevation(getResources().getDimensionPixelSize(R.dimen.sc_scan_overlay_project_elevation));
        int endPadding = getResources().getDimensionPixelSize(
                R.dimen.sc_price_view_vertical_padding_horizontal);

        // Dismiss and click events from the swipe listener are forwarded to the callback, and each
        // is skipped when no callback is set.
        setOnTouchListener(new OnSwipeToDismissListener(
                this,
                OnSwipeToDismissListener.SwipeDirection.DOWN,
                new FadeOutConfig(true, null),
                new Rect(0, 0, endPadding, 0)) {

            @Override
            public void onDismiss() {
                if (mOverlayLayoutCallback != null) {
                    mOverlayLayoutCallback.onDismissed();
                }
            }

            @Override
            public void onClick() {
                // Taps open the product only while a product row is shown and its product is
                // resolved; shimmer and voucher states ignore taps. The field is non-null here
                // because updateProductView assigns it before entering any product state.
                if (mOverlayLayoutCallback != null && isProductViewVisible() && mUIProductWithQuantity.getResolutionState() == ResolutionState.RESOLVED) {
                    mOverlayLayoutCallback.onProductViewClick(mUIProductWithQuantity);
                }
            }
        });

        // start hidden until show() animates the overlay in
        setAlpha(0f);
        setScaleX(0.9f);
        setScaleY(0.9f);
        setTranslationY(mProductTranslation);

        // When the context yields no lifecycle, the observer is not registered here.
        Lifecycle lifecycle = LifecycleProvider.lifecycleForContext(context);
        if (lifecycle != null) {
            lifecycle.addObserver(mQuantityObserver);
        }
    }

    /**
     * True if one of the product layouts (cart, shopping list or base product) is shown.
     */
    private boolean isProductViewVisible() {

        return mState == State.ADD_TO_CART || mState == State.ADD_TO_SHOPPING_LIST || mState == State.BASE_PRODUCT;
    }

    /**
     * Builds a read-only row from thumbnail (null when the product has no main image), name and
     * unit, then pins it below the overlay text view, stretched between the parent's start and end
     * and held to its bottom.
     */
    private void setupBaseProductLayout(UIProductWithQuantity uiProductWithQuantity) {
        mBaseListItemLayout = new BaseListItemLayout(getContext());
        ViewExtensions.generateViewIdIfNeeded(mBaseListItemLayout);

        mBaseListItemLayout.updateUI(uiProductWithQuantity.getMainImage() != null ? uiProductWithQuantity.getMainImage().getThumbnail() : null,
                null,
                uiProductWithQuantity.getProductName(),
                uiProductWithQuantity.getUnit());

        mBaseListItemLayout.setBackgroundResource(getDefaultBackgroundResource());

        addView(mBaseListItemLayout, getDefaultLayoutParams());

        // Cloning the current constraints first keeps the inflated children's rules; applyTo then
        // writes them back together with the new row's.
        ConstraintSet set = new ConstraintSet();

        set.clone(this);

        set.connect(mBaseListItemLayout.getId(), ConstraintSet.TOP,
                binding.overlayTextView.getId(), ConstraintSet.BOTTOM,
                mMinMargin
        );
        set.connect(mBaseListItemLayout.getId(), ConstraintSet.START,
                getId(), ConstraintSet.START);

        set.connect(mBaseListItemLayout.getId(), ConstraintSet.END,
                getId(), ConstraintSet.END);

        set.connect(mBaseListItemLayout.getId(), ConstraintSet.BOTTOM,
                getId(), ConstraintSet.BOTTOM);

        set.applyTo(this);
    }

    private void setupCartLayout(UIProductWithQuantity uiProductWithQuantity) {

        // Unbinding the old row's quantity layout before replacing it stops cart updates from
        // being pushed into a row that is no longer shown.
        if(mAddToCartLayout != null) {
            mQuantityObserver.stopObservingQuantity(mAddToCartLayout.getQuantityLayout());
        }

        mAddToCartLayout = ScanOverlayAddToCartLayoutFactoryProvider.getFactory().createScanOverlayAddToCartLayout(getContext());

        ViewExtensions.generateViewIdIfNeeded(mAddToCartLayout.getView());

        // New rows use DECREASE as the remove-last-piece mode; same-product refreshes in
        // updateProductView rebind with null instead.
        mAddToCartLayout.bindProduct(new AddToCartProductLayoutData(uiProductWithQuantity, true, QuantityButton.RemoveLastPieceMode.DECREASE));

        mAddToCartLayout.getView().setBackgroundResource(getDefaultBackgroundResource());

        // These listeners pass the field, not the argument, so after a same-product refresh they
        // report the latest data. They call the callback without a null check, so setTouchCallback
        // must run before the row is used.
        mAddToCartLayout.setCartQuantityListener(new CartQuantityLayoutListener() {
            @Override
            public void onDecreaseClick(@NonNull ImageView cartSubtractView) {
                mOverlayLayoutCallback.onDecreaseClick(cartSubtractView, mUIProductWithQuantity);
            }

            @Override
            public void onIncreaseClick(@NonNull ImageView cartChartView, View quantityView, View extraStockTextView) {
                mOverlayLayoutCallback.onIncreaseClick(cartChartView, quantityView, extraStockTextView, mUIProductWithQuantity);
            }

            @Override
            public void onRemove() {
                mOverlayLayoutCallback.onRemoveClick(mUIProductWithQuantity);

            }
        });
        // Keyed by product id, so this quantity layout follows cart changes for the product until
        // the next setupCartLayout call unbinds it.
        mQuantityObserver.observeQuantity(uiProductWithQuantity.getProductId(), mAddToCartLayout.getQuantityLayout());

        addView(mAddToCartLayout.getView(), getDefaultLayoutParams());

        ConstraintSet set = new ConstraintSet();

        set.clone(this);

        set.connect(mAddToCartLayout.getView().getId(), ConstraintSet.TOP,
                binding.overlayTextView.getId(), ConstraintSet.BOTTOM,
                mMinMargin
        );
        set.connect(mAddToCartLayout.getView().getId(), ConstraintSet.START,
                getId(), ConstraintSet.START);

        set.connect(mAddToCartLayout.getView().getId(), ConstraintSet.END,
                getId(), ConstraintSet.END);

        set.connect(mAddToCartLayout.getView().getId(), ConstraintSet.BOTTOM,
                getId(), ConstraintSet.BOTTOM);

        set.applyTo(this);
    }

    private void setupShoppingListLayout(UIProductWithQuantity uiProductWithQuantity) {

        mAddToShoppingListLayout = new AddToShoppingListLayout(getContext());

        ViewExtensions.generateViewIdIfNeeded(mAddToShoppingListLayout);

        mAddToShoppingListLayout.updateUI(uiProductWithQuantity);

        mAddToShoppingListLayout.setBackgroundResource(getDefaultBackgroundResource());

        // Both the tooltip and the toggle callback run only when the context is an
        // AppCompatActivity; in any other context the tap does nothing.
        mAddToShoppingListLayout.setAddToShoppingListListener(view -> {
            if (getContext() instanceof AppCompatActivity) {
                new Tooltip.Builder((AppCompatActivity) getContext())
                        .anchorView(view)
                        .position(Tooltip.Position.ABOVE)
                        .text(getResources().getString(R.string.sc_scan_overlay_tooltip_shopping_list_added))
                        .build()
                        .show();

                mOverlayLayoutCallback.onShoppingListToggle();
            }
        });

        addView(mAddToShoppingListLayout, getDefaultLayoutParams());

        ConstraintSet set = new ConstraintSet();

        set.clone(this);

        set.connect(mAddToShoppingListLayout.getId(), ConstraintSet.TOP,
                binding.overlayTextView.getId(), ConstraintSet.BOTTOM,
                mMinMargin
        );
        set.connect(mAddToShoppingListLayout.getId(), ConstraintSet.START,
                getId(), ConstraintSet.START);

        set.connect(mAddToShoppingListLayout.getId(), ConstraintSet.END,
                getId(), ConstraintSet.END);

        set.connect(mAddToShoppingListLayout.getId(), ConstraintSet.BOTTOM,
                getId(), ConstraintSet.BOTTOM);

        set.applyTo(this);
    }

    private void setupVoucher(Voucher voucher) {

        // Action button taps always call onVoucherToggle first, then track TapRedeemVoucher when
        // isRedeemed() is true at tap time and TapRemoveVoucher otherwise.
        VoucherLayoutListener voucherLayoutListener = new VoucherLayoutListener() {
            @Override
            public void onActionButtonClick(@NotNull Voucher voucher) {
                mOverlayLayoutCallback.onVoucherToggle();

                if (voucher.isRedeemed()) {
                    Track.action(new TrackingEvent.Action.TapRedeemVoucher(voucher));
                } else {
                    Track.action(new TrackingEvent.Action.TapRemoveVoucher(voucher));
                }
            }

            @Override
            public void onVoucherViewClick(@NotNull Voucher voucher) {
                mOverlayLayoutCallback.onVoucherDetails(voucher);
            }
        };

        mVoucherItemLayout = VoucherLayoutFactoryProvider.getFactory().createVoucherLayout(getContext(), VoucherViewType.SCAN_OVERLAY, voucherLayoutListener);

        ViewExtensions.generateViewIdIfNeeded(mVoucherItemLayout.getView());

        mVoucherItemLayout.bindVoucher(voucher);

        mVoucherItemLayout.getView().setBackgroundResource(getDefaultBackgroundResource());

        addView(mVoucherItemLayout.getView(), getDefaultLayoutParams());

        ConstraintSet set = new ConstraintSet();

        set.clone(this);

        // Unlike product rows, the voucher row gets no top constraint and sits on the bottom edge,
        // and the overlay text view is hidden after the constraints are applied.
        set.connect(mVoucherItemLayout.getView().getId(), ConstraintSet.START,
                getId(), ConstraintSet.START);

        set.connect(mVoucherItemLayout.getView().getId(), ConstraintSet.END,
                getId(), ConstraintSet.END);

        set.connect(mVoucherItemLayout.getView().getId(), ConstraintSet.BOTTOM,
                getId(), ConstraintSet.BOTTOM);

        set.applyTo(this);

        // Stays hidden until updateProductView sets it again from its resId.
        binding.overlayTextView.setVisibility(View.GONE);
    }

    /**
     * Callers must set mUIProductWithQuantity or mVoucher first, because the setup methods read
     * those fields. Only the child at index 2 is removed, so each transition drops the one row the
     * previous setup appended and keeps the inflated children.
     */
    private void transitionToState(State state) {
        mState = state;

        if (getChildCount() > 2) {
            removeViewAt(2);
        }

        switch (mState) {
            // Cart and shopping list rows hide the shimmer at once. Base product and voucher rows
            // fade it out over 300 ms toward the new row's current height and then hide it.
            case ADD_TO_CART:
                setupCartLayout(mUIProductWithQuantity);
                binding.overlayShimmer.shimmerContentLayout.setVisibility(View.GONE);
                break;
            case ADD_TO_SHOPPING_LIST:
                setupShoppingListLayout(mUIProductWithQuantity);
                binding.overlayShimmer.shimmerContentLayout.setVisibility(View.GONE);
                break;
            case BASE_PRODUCT:
                setupBaseProductLayout(mUIProductWithQuantity);
                AdditiveAnimator.animate(binding.overlayShimmer.shimmerContentLayout, 300)
                        .height(mBaseListItemLayout.getHeight())
                        .alpha(0)
                        .addEndAction(animationEnded -> hideShimmerContentOnEnd(animationEnded))
                        .start();
                break;
            case VOUCHER:
                setupVoucher(mVoucher);

                AdditiveAnimator.animate(binding.overlayShimmer.shimmerContentLayout, 300)
                        .height(mVoucherItemLayout.getView().getHeight())
                        .alpha(0)
                        .addEndAction(animationEnded -> hideShimmerContent(animationEnded))
                        .start();
                break;
            case SHIMMERING:
                binding.overlayShimmer.shimmerContentLayout.setVisibility(View.VISIBLE);
                // A zero-length alpha animation restores full opacity after an earlier fade-out
                // left the shimmer at alpha 0.
                AdditiveAnimator.animate(binding.overlayShimmer.shimmerContentLayout, 0)
                        .alpha(1)
                        .start();
                break;
        }
    }

    /**
     * Both end actions hide the shimmer whether or not the animation ended normally; the flag is
     * ignored.
     */
    private void hideShimmerContent(boolean animationEnded) {
        binding.overlayShimmer.shimmerContentLayout.setVisibility(View.GONE);

    }

    private void hideShimmerContentOnEnd(boolean animationEnded) {
        binding.overlayShimmer.shimmerContentLayout.setVisibility(View.GONE);
    }

    /**
     * Runs from the hidden pose set by init or hide back to rest: after a 100 ms delay, a 400 ms
     * soft spring brings translationY to 0, alpha to 1 and scale to 1. A null listener is allowed
     * because notifyListener skips it.
     */
    public void show(@Nullable AnimationEndListener aimationEndListener) {
        AdditiveAnimator.animate(this, 400)
                .setStartDelay(100)
                .setInterpolator(SpringInterpolator.extraSoftSpring())
                .translationY(0)
                .alpha(1f)
                .scale(1f)
                .addEndAction(animationEnded -> notifyAnimationEnd(aimationEndListener, animationEnded))
                .start();
    }

    /**
     * Reverses show: over the given duration the card moves down by mProductTranslation, fades to
     * 0 and shrinks to 0.9, and the listener goes straight to the animator.
     */
    public void hide(long animationDuration, AnimationEndListener aimationEndListener) {
        AdditiveAnimator.animate(this, animationDuration)
                .translationY(mProductTranslation)
                .alpha(0f)
                .scale(0.90f)
                .addEndAction(aimationEndListener)
                .start();
    }

    private static void notifyAnimationEnd(AnimationEndListener aimationEndListener, boolean b) {
        notifyListener(aimationEndListener, b);
    }

    private static void notifyListener(AnimationEndListener animationEndListener, boolean b) {
        if (animationEndListener != null) {
            animationEndListener.onAnimationEnd(b);
        }
    }

    /**
     * False before any voucher is set. Ids are compared with Objects.equals, so two null ids count
     * as the same; the argument itself must not be null.
     */
    public boolean isSameVoucher(Voucher voucher) {
        return mVoucher != null && java.util.Objects.equals(voucher.getId(), mVoucher.getId());
    }

    /**
     * False while no product has been shown; otherwise only product ids are compared, with the
     * same null handling as isSameVoucher.
     */
    public boolean isSameProduct(UIProductWithQuantity uiProductWithQuantity) {
        if (mUIProductWithQuantity == null) {
            return false;
        }

        return java.util.Objects.equals(uiProductWithQuantity.getProductId(), mUIProductWithQuantity.getProductId());
    }

    /**
     * Adds one check to isSameProduct: in ADD_TO_CART the resolution states must match too.
     * Example: same id, stored state RESOLVED and a new one that differs gives false in
     * ADD_TO_CART, while the same pair in BASE_PRODUCT gives true.
     */
    public boolean isSameProductWithResolutionState(UIProductWithQuantity uiProductWithQuantity) {
        if (mUIProductWithQuantity == null) {
            return false;
        }

        if (!java.util.Objects.equals(uiProductWithQuantity.getProductId(), mUIProductWithQuantity.getProductId())) {
            return false;
        }

        if (mState == State.ADD_TO_CART) {
            return uiProductWithQuantity.getResolutionState().equals(mUIProductWithQuantity.getResolutionState());
        }

        return true;
    }

    public boolean isShimmering() {
        return mState == State.SHIMMERING;
    }

    /**
     * Registers again on attach, so an overlay that is detached and attached again resumes
     * observing; init already registered once at construction.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Lifecycle lifecycle = LifecycleProvider.lifecycleForContext(getContext());
        if (lifecycle != null) {
            lifecycle.addObserver(mQuantityObserver);
        }
    }

    /**
     * Removing on detach means the lifecycle stops dispatching to this view's observer once it
     * leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        Lifecycle lifecycle = LifecycleProvider.lifecycleForContext(getContext());
        if (lifecycle != null) {
            lifecycle.removeObserver(mQuantityObserver);
        }
    }

    /**
     * Null until a cart row has been built; after that it returns the last cart row's view, even
     * if another state has since replaced that row.
     */
    public ImageView getProductImageView() {
        return mAddToCartLayout == null ? null : mAddToCartLayout.getProductImageView();
    }

    @Nullable
    public View getQuantityView() {
        return mAddToCartLayout == null ? null : mAddToCartLayout.getQuantityLayout().getView();
    }

    @Nullable
    public View getAgeVerificationHighlightView() {
        return mAddToCartLayout == null ? null : mAddToCartLayout.getAgeVerificationView();
    }

    /**
     * Only two moves happen here. When the cart goes away during ADD_TO_CART, the row falls back
     * to shopping list if that is available, else to base product. When the cart returns during
     * ADD_TO_SHOPPING_LIST, the row goes back to ADD_TO_CART. Other states only store the flag: in
     * BASE_PRODUCT, a cart turning on keeps BASE_PRODUCT until the next updateProductView.
     */
    public void updateCartAvailable(boolean isCartAvailable) {
        mIsCartAvailable = isCartAvailable;

        if (mState == State.ADD_TO_CART && !mIsCartAvailable) {
            if (mIsShoppingListAvailable) {
                transitionToState(State.ADD_TO_SHOPPING_LIST);
            } else {
                transitionToState(State.BASE_PRODUCT);
            }
        } else if (mState == State.ADD_TO_SHOPPING_LIST && mIsCartAvailable) {
            transitionToState(State.ADD_TO_CART);
        }
    }

    /**
     * Losing the shopping list while it is shown drops to BASE_PRODUCT, and gaining it during
     * BASE_PRODUCT upgrades to ADD_TO_SHOPPING_LIST. ADD_TO_CART, VOUCHER and SHIMMERING are left
     * unchanged.
     */
    public void updateShoppingListAvailable(boolean isShoppingListAvailable) {
        mIsShoppingListAvailable = isShoppingListAvailable;

        if (mState == State.ADD_TO_SHOPPING_LIST && !mIsShoppingListAvailable) {
            transitionToState(State.BASE_PRODUCT);
        } else if (mState == State.BASE_PRODUCT && mIsShoppingListAvailable) {
            mState = State.ADD_TO_SHOPPING_LIST;
            transitionToState(mState);
        }
    }

    /**
     * Stores both flags, then shows the overlay text from the string resource resId or hides it
     * when resId is null, and only then chooses the row.
     */
    public void updateProductView(UIProductWithQuantity uiProductWithQuantity, boolean isCartAvailable, boolean isShoppingListAvailable,
                                  @Nullable Integer resId) {
        mIsCartAvailable = isCartAvailable;
        mIsShoppingListAvailable = isShoppingListAvailable;

        if (resId != null) {
            binding.overlayTextView.setText(resId);
            binding.overlayTextView.setVisibility(VISIBLE);
        } else {
            binding.overlayTextView.setVisibility(GONE);
        }

        // A new product id, or no product row being shown, rebuilds the row, preferring cart, then
        // shopping list, then plain product. The field must be assigned first because
        // transitionToState() reads it.
        if (!isSameProduct(uiProductWithQuantity) || !isProductViewVisible()) {
            mUIProductWithQuantity = uiProductWithQuantity;

            if (mIsCartAvailable) {
                transitionToState(State.ADD_TO_CART);
            } else if (mIsShoppingListAvailable) {
                transitionToState(State.ADD_TO_SHOPPING_LIST);
            } else {
                transitionToState(State.BASE_PRODUCT);
            }
        } else if (mState == State.ADD_TO_CART) {
            // Quantity is animated before the row is rebound, and the field is updated last, once
            // the row holds the new data.
            mAddToCartLayout.updateQuantity(uiProductWithQuantity.getQuantityInCart(), true);
            mAddToCartLayout.bindProduct(new AddToCartProductLayoutData(uiProductWithQuantity, true, null));
            mUIProductWithQuantity = uiProductWithQuantity;
        } else if (mState == State.ADD_TO_SHOPPING_LIST) {
            mUIProductWithQuantity = uiProductWithQuantity;
            mAddToShoppingListLayout.updateUI(uiProductWithQuantity);
        } else {
            mUIProductWithQuantity = uiProductWithQuantity;
            mBaseListItemLayout.updateUI(uiProductWithQuantity.getMainImage() != null ? uiProductWithQuantity.getMainImage().getThumbnail() : null,
                    null,
                    uiProductWithQuantity.getProductName(),
                    uiProductWithQuantity.getUnit());
        }
    }

    /**
     * A different voucher id, or no voucher yet, rebuilds the voucher row. The same id rebinds
     * mVoucherItemLayout, which is the last voucher row built even if a product row has replaced
     * it since.
     */
    public void updateVoucherView(Voucher voucher) {
        if (!isSameVoucher(voucher)) {
            mVoucher = voucher;

            transitionToState(State.VOUCHER);
        } else {
            mVoucher = voucher;

            mVoucherItemLayout.bindVoucher(voucher);
        }
    }
}
