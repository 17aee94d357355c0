/*
 * Base screen for the details of a single coupon; subclasses supply the layout, the image size and
 * the coupon source. onCreate sets the layout, reads the show-button flag, injects dependencies
 * and binds the views. Each onResume while shouldLoad is set subscribes to the coupon source and
 * pairs each coupon with the stored products for its EANs. On the main thread it then hides the
 * loading view and calls showCoupon, or shows the error state if loading fails. onStop disposes
 * the load, and button clicks go to the CouponPresenter made in createPresenter.
 */
package de.ralmetra.app.android.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.BabyworldCouponObserver;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.PresenterActivity;
import de.ralmetra.app.android.promotion.ProductListItem;
import de.ralmetra.app.android.promotion.ProductSliderDisplayModel;
import de.ralmetra.app.android.promotion.SimpleProductSliderDisplayModel;
import de.ralmetra.app.android.dao.model.SearchData;
import de.ralmetra.app.android.util.AnimationHelper;
import de.ralmetra.app.android.util.CouponUtils;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.ui.view.LoadingView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class BaseCouponDetailActivity extends PresenterActivity implements CouponDisplay {
    public static final int initialValue = 0;
    protected CouponDisplayModel couponDisplayModel;
    protected ProductSliderDisplayModel sliderModel;
    /**
     * Read from the "show button" intent extra in onCreate, defaulting to true;
     * updateButtonVisibility turns it into VISIBLE or GONE.
     */
    boolean showButton;
    /**
     * Starts true and is set back to true in onPause; nothing here clears it, so every resume
     * reloads unless a subclass resets it.
     */
    protected boolean shouldLoad = true;
    /**
     * Optional: the binding looks it up without requiring it, so it stays null in layouts that
     * lack add_to_wallet_icon.
     */
    @BindView(R.id.add_to_wallet_icon)
    @Nullable
    ImageView babyWorldMascotIcon;
    @BindView(R.id.add_to_wallet_button)
    Button button;
    @BindView(R.id.coupon_image)
    ImageView couponImage;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.rebateExplanation)
    TextView rebateExplanation;
    @BindView(R.id.coupon_title)
    TextView title;
    @BindView(R.id.valid_until_text)
    TextView valid;
    @BindView(R.id.view_group_for_animation)
    View viewForAnimation;
    /**
     * Also read by CouponProductsLoader for its searchDataRepository.
     */
    @Inject
    protected CouponManager couponManager;
    @Inject
    protected Picasso picasso;
    private Disposable disposable;

    /**
     * Returns the layout resource used for this screen.
     *
     * @return layout resource ID
     */
    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * Returns the dimension resource used to determine the image size.
     *
     * @return dimension resource
     */
    @DimenRes
    protected abstract int getDimenResId();

    /**
     * Source of the coupon to show; returning null makes onResume load nothing and leaves the
     * loading view as it is.
     */
    protected abstract Observable<CouponDisplayModel> getCouponObservable();

    @Override
    public void animateFab(final int iconResId) {
        // Animates viewForAnimation toward the view with id customer_card_fab, passing 400 and a
        // completion action that does nothing.
        AnimationHelper.animateToView(this, viewForAnimation, R.id.customer_card_fab, 400, Functions.EMPTY_ACTION /* dont do anything on finish */);
    }

    @Override
    protected Presenter createPresenter() {
        // Each activity creates its own CouponPresenter, which onAddOrRemoveButton casts back from
        // getPresenter.
        return new CouponPresenter();
    }

    @Override
    public void onCouponError() {
        CouponDisplayHelper.onCouponError(this);
    }

    @Override
    public void onNoCoupon() {
        CouponDisplayHelper.onNoCoupon(this);
    }

    @Override
    public void onShowBabyworldCoupon(CouponDisplayModel couponDisplayModel, BabyworldCouponObserver observer) {
        CouponDisplayHelper.onShowBabyworldCoupon(this, couponDisplayModel, observer);
    }

    protected void updateButtonVisibility() {
        if (showButton) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Subclasses that override this must call super, which stores both models and binds the image,
     * title, legal note, description, rebate text and validity.
     */
    @CallSuper
    public void showCoupon(@NonNull final CouponDisplayModel couponDisplayModel, @NonNull final ProductSliderDisplayModel sliderModel) {
        this.couponDisplayModel = couponDisplayModel;
        this.sliderModel = sliderModel;

        // The dimension is truncated to whole pixels, e.g. 120.6 becomes 120.
        final int couponImageSize = (int) getResources().getDimension(getDimenResId());
        // Variant coupons get a center-cropped image with wrap-content width and no margins before
        // binding; the cast requires the image's layout params to be FrameLayout.LayoutParams.
        if (couponDisplayModel.getCouponType().equals(CouponType.Variant)) {
            couponImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) couponImage.getLayoutParams();
            params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            params.setMargins(0, 0, 0, 0);
            couponImage.setLayoutParams(params);
            couponImage.requestLayout();
        }
        CouponsDisplayController.bindProductImage(couponImageSize, couponDisplayModel, picasso, couponImage);
        title.setText(CouponUtils.getFullProductName(couponDisplayModel));
        hint.setText(couponDisplayModel.getLegalNote());
        String descriptionString = couponDisplayModel.getDescription();
        // A null or empty description hides the view instead of showing blank text; the rebate
        // explanation below follows the same rule.
        if (TextUtils.isEmpty(descriptionString)) {
            description.setVisibility(View.GONE);
        } else {
            description.setText(descriptionString);
            description.setVisibility(View.VISIBLE);
        }
        String explanation = couponDisplayModel.getRebateExplanation();
        if (TextUtils.isEmpty(explanation)) {
            rebateExplanation.setVisibility(View.GONE);
        } else {
            rebateExplanation.setVisibility(View.VISIBLE);
            rebateExplanation.setText(explanation);
        }
        CouponsDisplayController.bindValidity(this, valid, couponDisplayModel, false, true);
    }

    @Override
    public void setCoupon(CouponDisplayModel displayModel) {
        // Only stores the model; no view is rebound until showCoupon runs.
        this.couponDisplayModel = displayModel;
    }

    /**
     * Delegates to the presenter with position -1 and the current couponDisplayModel, which
     * setCoupon may have replaced.
     */
    @OnClick(R.id.add_to_wallet_button)
    void onAddOrRemoveButton() {
        ((CouponPresenter) getPresenter()).onCouponClicked(couponDisplayModel, this, -1);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that the views exist to be bound.
        setContentView(getLayoutResId());
        showButton = getIntent().getBooleanExtra("show button", true);

        // Fills couponManager and picasso, which showCoupon and CouponProductsLoader need.
        Injector.getAppComponent().inject(this);

        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @Override
    protected void onPause() {
        super.onPause();
        shouldLoad = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldLoad) {
            Observable<CouponDisplayModel> couponObservable = getCouponObservable();
            if (couponObservable != null) {
                loadingView.setVisibility(View.VISIBLE);
                // Disposes any earlier load, so two subscriptions never both call showCoupon.
                RxUtils.disposeQuietly(disposable);
                // Products are looked up on the thread that emits the coupon, since observeOn
                // comes after flatMap; only the consumers run on the main thread.
                disposable = couponObservable
                        .flatMap(new CouponProductsLoader(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CouponLoadedConsumer(this), new CouponLoadErrorConsumer(this),
                                Functions.EMPTY_ACTION, Functions.emptyConsumer());
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping cancels a load in flight; onPause has already set shouldLoad, so the next
        // onResume starts the load again.
        RxUtils.disposeQuietly(disposable);
    }

    /**
     * Carries a coupon together with its matched products from the loader to CouponLoadedConsumer.
     */
    private static class CouponProductsZip {
        CouponDisplayModel coupon;
        List<ProductListItem> products;

        public CouponProductsZip(@NonNull final CouponDisplayModel coupon, @NonNull final List<ProductListItem> items) {
            this.coupon = coupon;
            products = items;
        }
    }

    /**
     * Pairs the coupon with the stored products of its product EANs.
     */
    static final class CouponProductsLoader implements io.reactivex.functions.Function<CouponDisplayModel, ObservableSource<CouponProductsZip>> {
        private final BaseCouponDetailActivity activity;

        CouponProductsLoader(BaseCouponDetailActivity activity) {
            this.activity = activity;
        }

        /**
         * A null or empty EAN list gives an empty product list without querying the repository;
         * each stored match becomes a SearchDataProductListItem built with false, false and null.
         */
        @Override
        public ObservableSource<CouponProductsZip> apply(CouponDisplayModel coupon) {
            final List<ProductListItem> products = new ArrayList<>();
            final List<String> eans = coupon.getProducts();
            if (eans != null && !eans.isEmpty()) {
                for (SearchData data : activity.couponManager.searchDataRepository.findByEans(eans)) {
                    products.add(new SearchDataProductListItem(data, false, false, null));
                }
            }
            return Observable.just(new CouponProductsZip(coupon, products));
        }
    }

    /**
     * Shows the loaded coupon with its products in the slider.
     */
    static final class CouponLoadedConsumer implements Consumer<CouponProductsZip> {
        private final BaseCouponDetailActivity activity;

        CouponLoadedConsumer(BaseCouponDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void accept(CouponProductsZip zip) {
            activity.loadingView.setVisibility(View.GONE);
            // The slider is titled with the coupon_matching_products string and may hold no
            // products.
            activity.showCoupon(zip.coupon, new SimpleProductSliderDisplayModel(
                    activity.getString(R.string.coupon_matching_products), zip.products));
        }
    }

    /**
     * A coupon that can't be loaded is logged and shown as the error state.
     */
    static final class CouponLoadErrorConsumer implements Consumer<Throwable> {
        private final BaseCouponDetailActivity activity;

        CouponLoadErrorConsumer(BaseCouponDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void accept(Throwable throwable) {
            // The loading view is hidden so it does not stay over the error state.
            Timber.e(throwable, "loading the coupon failed");
            activity.loadingView.setVisibility(View.GONE);
            activity.onCouponError();
        }
    }
}
