/*
 * Shows one coupon on a detail screen, chosen by a coupon id, an EAN or a parcelled display model
 * in the launching intent. The static factories build those intents, and onCreate finishes when
 * none of the three extras is present. getCouponObservable turns the first extra it finds, checked
 * in the order id, EAN, model, into a stream of display models. showCoupon fills the views and the
 * product slider and keeps the coupon's EAN; the slider's "show all" posts that EAN over the event
 * bus to onEvent(OpenFragmentEvent), which stacks the product list in this screen's fragment
 * container. The bus subscription lasts only from onResume to onPause, and back presses pop that
 * fragment stack before the screen closes.
 */
package de.ralmetra.app.android.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.bottomnavigation.OpenFragmentEvent;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.CustomerCardFloatingActionButton;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.dao.model.PromotionV2;
import de.ralmetra.app.android.promotion.ProductListFragment;
import de.ralmetra.app.android.promotion.ProductSlider;
import de.ralmetra.app.android.promotion.ProductSliderAdapter;
import de.ralmetra.app.android.promotion.ProductSliderDisplayModel;
import de.ralmetra.app.android.promotion.SimpleProductSliderDisplayModel;
import de.ralmetra.app.android.promotion.TogglePromotionOnShoppingListEvent;
import de.ralmetra.app.android.shopping.HasProductInfos;
import de.ralmetra.app.android.util.EventBusHelper;
import de.ralmetra.app.android.util.StringUtils;
import de.ralmetra.app.android.view.CouponBadgeView;
import de.ralmetra.app.android.view.DiscountViewNew;
import de.ralmetra.app.android.view.HeartButton;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableError;
import io.reactivex.internal.operators.observable.ObservableJust;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.parceler.Parcels;

public class CouponDetailActivity extends BaseCouponDetailActivity {

    /**
     * Key of the boolean extra that onCreate reads to decide whether the customer card button is
     * attached or hidden; when the extra is missing it counts as true.
     */
    private static final String SHOW_CUSTOMER_CARD = "show customer card";

    /**
     * Common start of every launch intent. With SINGLE_TOP plus CLEAR_TOP, a launch while this
     * screen is already in the task clears the screens above it and delivers the intent to
     * onNewIntent, instead of opening a second copy.
     */
    private static Intent createIntent(@NonNull final Context context, final boolean isShowingCustomerCard) {
        Intent intent = BaseActivity.createIntent(context, "de.ralmetra.app.android.coupon.detail");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(SHOW_CUSTOMER_CARD, isShowingCustomerCard);
        return intent;
    }

    /**
     * Launch with a ready display model wrapped by Parceler. altLabel may be null; showCoupon
     * hides the label when it is null or empty.
     */
    public static Intent createModelIntent(@NonNull final Context context, @NonNull final CouponDisplayModel couponModel, final boolean showButton, @Nullable final String altLabel) {
        Intent intent = createIntent(context, true);
        intent.putExtra("coupon", Parcels.wrap(couponModel));
        intent.putExtra("show button", showButton);
        intent.putExtra("alt label", altLabel);
        return intent;
    }

    /**
     * Launch by coupon id. getCouponObservable loads the coupon through couponManager4, and
     * onBackPressed returns the id in the result.
     */
    public static Intent createIdIntent(final Context context, String couponId, boolean showButton) {
        Intent intent = createIntent(context, true);
        intent.putExtra("coupon id", couponId);
        intent.putExtra("show button", showButton);
        return intent;
    }

    /**
     * Launch by EAN with the customer card always shown; createEanIntentWithFlag is the same,
     * except that the caller chooses the card flag.
     */
    public static Intent createEanIntent(@NonNull final Context context, @NonNull final String ean, boolean justFinishOnError) {
        Intent intent = createIntent(context, true);
        intent.putExtra("coupon ean", ean);
        intent.putExtra("just finish on error", justFinishOnError);
        return intent;
    }

    public static Intent createEanIntentWithFlag(@NonNull final Context context, @NonNull final String ean, boolean justFinishOnError, boolean showCustomerCard) {
        Intent intent = createIntent(context, showCustomerCard);
        intent.putExtra("coupon ean", ean);
        intent.putExtra("just finish on error", justFinishOnError);
        return intent;
    }

    /**
     * Shorthand for createIdIntent with the heart button shown.
     */
    public static Intent createIntent(final Context context, final String couponId) {
        return createIdIntent(context, couponId, true);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.discount_view)
    DiscountViewNew discountView;
    @BindView(R.id.coupon_type)
    TextView couponType;
    @BindView(R.id.heart_button)
    HeartButton heartButton;
    @BindView(R.id.alt_label)
    TextView altLabel;
    @BindView(R.id.customer_card_fab)
    CustomerCardFloatingActionButton customerCardFab;
    @BindView(R.id.product_slider)
    ProductSlider productSlider;
    @BindView(R.id.product_slider_container)
    View productSliderContainer;
    /**
     * Used by getCouponObservable for the lookups by id and by EAN; Injector assigns it in
     * onCreate.
     */
    @Inject
    CouponManager couponManager4;
    @Inject
    CouponsDisplayController couponsDisplayController;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.badge)
    CouponBadgeView badge;
    @BindView(R.id.babyworld_mascot)
    ImageView babyworldMascot;

    /**
     * Id from the latest getCouponObservable call, or null when that intent had no "coupon id";
     * onBackPressed puts it into the result.
     */
    private String couponId;

    /**
     * EAN of the coupon shown last, whose products the slider's "show all" lists.
     */
    private String couponEan;

    @Override
    public boolean isCouponAvailable() {
        // Always false for this screen.
        return false;
    }

    @Override
    public void refreshCoupon() {
        // Rebinds the action button and mascot from the inherited current model.
        CouponsDisplayController.bindActionButton(this, couponDisplayModel, button, babyworldMascot);
    }

    @NonNull
    @Override
    protected Observable<CouponDisplayModel> getCouponObservable() {
        Intent intent = getIntent();
        // Fallback stream that fails with "No coupon given to show"; it is returned when no extra
        // matches or the parcelled model unwraps to null.
        Observable<CouponDisplayModel> observable =
                new ObservableError<>(Functions.justCallable(new RuntimeException("No coupon given to show")));

        // Reset first, so an intent without an id that arrives through onNewIntent does not leave
        // the old id for onBackPressed.
        couponId = null;
        if (intent.hasExtra("coupon id")) {
            couponId = intent.getStringExtra("coupon id");
            // The id lookup emits an Optional, which is unwrapped before it becomes a display
            // model.
            observable = couponManager4.getCouponById(intent.getStringExtra("coupon id"))
                    .map(Optional::get)
                    .map(couponsDisplayController::createDisplayModel);
        } else if (intent.hasExtra("coupon ean")) {
            // The EAN lookup yields a single-result type, so toObservable turns it into the
            // Observable this method must return.
            observable = couponManager4.loadCouponByEan(intent.getStringExtra("coupon ean"))
                    .map(couponsDisplayController::createDisplayModel)
                    .toObservable();
        } else if (intent.hasExtra("coupon")) {
            // The parcelled model is used only when neither the id nor the EAN extra is present.
            CouponDisplayModel model = Parcels.unwrap(intent.getParcelableExtra("coupon"));
            if (model != null) {
                observable = new ObservableJust<>(model);
            }
        }

        return observable;
    }

    @Override
    protected void updateButtonVisibility() {
        // The heart button shows only when the inherited showButton flag is set; showCoupon
        // applies the same rule.
        if (showButton) {
            heartButton.setVisibility(View.VISIBLE);
        } else {
            heartButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCoupon(@NotNull CouponDisplayModel couponDisplayModel,
                           @NonNull ProductSliderDisplayModel sliderModel) {
        // The base display runs first; this class then fills its own views.
        super.showCoupon(couponDisplayModel, sliderModel);
        // Kept for the slider's "show all" click handler in onCreate.
        couponEan = couponDisplayModel.getEan();
        final CharSequence subtitleText = couponDisplayModel.getSubtitle();

        final TextView subtitleTextView = subtitle;
        // A null or empty subtitle hides the view, so no blank line is left.
        if (TextUtils.isEmpty(subtitleText)) {
            subtitleTextView.setVisibility(View.GONE);
        } else {
            subtitleTextView.setText(subtitleText);
            subtitleTextView.setVisibility(View.VISIBLE);
        }

        CouponsDisplayController.bindActionButton(this, couponDisplayModel, button, babyworldMascot);

        // The alt label comes from the intent and not from the model. Only createModelIntent sets
        // it, so the other launches hide the view.
        final String altLabelText = getIntent().getStringExtra("alt label");
        final TextView altLabelView = altLabel;
        altLabelView.setText(altLabelText);
        altLabelView.setVisibility(StringUtils.isNotNullOrEmpty(altLabelText) ? View.VISIBLE : View.GONE);

        CouponsDisplayController.bindOrigin(couponDisplayModel, couponType, getBaseContext());

        if (showButton) {
            heartButton.setVisibility(View.VISIBLE);
        } else {
            heartButton.setVisibility(View.GONE);
        }

        discountView.bindCoupon(couponDisplayModel);
        // The badge appears only for a coupon that is new and not yet seen, and it is not
        // animated.
        badge.updateVisibility(couponDisplayModel.isNew() && !couponDisplayModel.isHasBeenSeen(), false);

        // The slider model is read as a SimpleProductSliderDisplayModel. With no items the whole
        // container is hidden and the slider is not bound, which
        // onEvent(TogglePromotionOnShoppingListEvent) relies on.
        if (((SimpleProductSliderDisplayModel) sliderModel).getItems().isEmpty()) {
            productSliderContainer.setVisibility(View.GONE);
        } else {
            productSlider.bind(sliderModel);
            productSliderContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment opened over the coupon is popped first. The screen closes only when nothing
        // can be popped, or when the state is saved, because a pop after that point throws
        // IllegalStateException.
        if (fragmentManager.isStateSaved() || !fragmentManager.popBackStackImmediate()) {
            final Intent intent = new Intent();
            // The id is added only for launches by id; other launches return an empty intent.
            if (couponId != null) {
                intent.putExtra("coupon id", couponId);
            }
            setResult(2437, intent);
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.coupon_detail_activity;
    }

    @Override
    protected int getDimenResId() {
        return R.dimen.coupon_detail_activity_product_image_height;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitleRes(R.string.coupon_detail_header);

        // Injection and view binding must run before the fields are used below.
        Injector.getAppComponent().injectCouponDetailActivity(this);
        ButterKnife.bind(this, getWindow().getDecorView());

        final Intent intent = getIntent();
        // finish() does not return early, so the rest of onCreate still runs on the views.
        if (!intent.hasExtra("coupon id") &&
                !intent.hasExtra("coupon ean") &&
                !intent.hasExtra("coupon")) {
            finish();
        }

        // The toolbar's up arrow finishes directly, without the result that onBackPressed sets.
        toolbar.setNavigationOnClickListener(view -> finish());

        productSlider.setAdapter(new ProductSliderAdapter(this, PromotionV2.Origin.SHOPPING_LIST, true));
        // "Show all" lists the coupon's products (ProductListFragment's coupon list) in this
        // screen's fragment container (onEvent(OpenFragmentEvent)).
        productSlider.setClickListener(item -> {
            final Bundle arguments = new Bundle();
            // couponEan is null until the first showCoupon.
            arguments.putString("coupon_ean", couponEan);
            arguments.putInt("origin", PromotionV2.Origin.SHOPPING_LIST.value());
            EventBus.getDefault().post(new OpenFragmentEvent(ProductListFragment.class, arguments));
        });

        // Missing extra means true, matching every factory except createEanIntentWithFlag(...,
        // false).
        if (intent.getBooleanExtra(SHOW_CUSTOMER_CARD, true)) {
            getLifecycle().addObserver(customerCardFab);
            CustomerCardFloatingActionButton.Events.Companion.attachScrollViewObserver(scrollView);
        } else {
            customerCardFab.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the slider's item state in step with shopping list toggles made elsewhere, matching by
     * EAN; it is ignored while the container is hidden, since the slider is then unbound.
     */
    @Subscribe
    public void onEvent(@NonNull final TogglePromotionOnShoppingListEvent event) {
        final HasProductInfos product = event.getProductInfos();
        if (productSliderContainer.getVisibility() != View.VISIBLE) {
            return;
        }

        productSlider.toggleItemByEan(product.getEan());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The new intent replaces the old one, so later getIntent reads, such as the extras in
        // getCouponObservable and the alt label in showCoupon, see its extras.
        setIntent(intent);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // One fragment is popped and the view scrolls to the top, so the coupon content is visible
        // again.
        fragmentManager.popBackStackImmediate();
        scrollView.scrollTo(0, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume: events reach this screen only while it is in
        // the foreground.
        EventBusHelper.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBusHelper.register(this);
    }

    /**
     * Opens the fragment named by the event in the fragment container.
     *
     * @param evt the event naming the fragment class and its arguments.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(@NonNull final OpenFragmentEvent evt) {
        // The fragment's class name is both its tag and its back stack entry name. add, rather
        // than replace, keeps the coupon views underneath, and each event stacks another fragment
        // that one back press removes.
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        String fragmentTag = evt.getFragmentClass().getName();
        Fragment fragment = Fragment.instantiate(this, fragmentTag, evt.getArguments());
        fragmentTransaction.add(R.id.fragment_container, fragment, fragmentTag);
        fragmentTransaction.addToBackStack(fragmentTag);
        fragmentTransaction.commit();
    }
}
