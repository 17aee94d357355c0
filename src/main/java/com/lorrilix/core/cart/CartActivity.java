/*
 * Drives the cart screen. It observes the view model's cart evaluation and switches between empty,
 * loading, content and error states, shows the pay button, and shows a banner as the cart nears or
 * reaches its item limit. onCreate builds the empty-cart and footer layouts from factories, then
 * registers the observers, so every observer callback can rely on those layouts existing. A
 * payment starts through getPaymentWillStartAction and the view model. The screen is then captured
 * into a private file whose name is passed to the payment activity. A successful payment returns
 * to the caller with RESULT_OK. polling runs only between onResume and onPause.
 */
package com.lorrilix.core.cart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import at.quaratro.common.R;
import at.quaratro.common.databinding.ScActivityCartBinding;

import com.lorrilix.core.IntentProvider;
import com.lorrilix.core.LorrilixBaseActivity;
import com.lorrilix.core.alert.Action;
import com.lorrilix.core.alert.CustomDialog;
import com.lorrilix.core.cart.evaluation.CartEvaluated;
import com.lorrilix.core.cart.evaluation.CartEvaluation;
import com.lorrilix.core.cart.evaluation.CartNeedsEvaluation;
import com.lorrilix.core.cart.evaluation.CartNeedsManualEvaluation;
import com.lorrilix.core.cart.evaluation.EvaluatedCartItem;
import com.lorrilix.core.cart.footer.CartFooterLayout;
import com.lorrilix.core.cart.footer.CartFooterLayoutFactoryProvider;
import com.lorrilix.core.cart.footer.CartFooterListener;
import com.lorrilix.core.networking.cart.Ingredient;
import com.lorrilix.core.payment.PaymentActivityRequest;
import com.lorrilix.core.payment.PaymentActivityResultContract;
import com.lorrilix.core.payment.PaymentInitType;
import com.lorrilix.core.payment.PaymentResult;
import com.lorrilix.core.product.ProductDetailsPresentationContext;
import com.lorrilix.core.support.preference.LorrilixSettings;
import com.lorrilix.core.support.ui.tooltip.Tooltip;
import com.lorrilix.core.tracking.Track;
import com.lorrilix.core.tracking.TrackingEvent;
import com.lorrilix.core.ui_datamodel.ResolutionState;
import com.lorrilix.core.views.TooltipCartLimitReachedView;
import com.lorrilix.util.animation.CommonAnimator;
import com.lorrilix.util.resource.Resource;
import com.lorrilix.util.resource.ResourceError;
import com.lorrilix.util.resource.ResourceStatus;
import com.lorrilix.util.util.TextStyleUtil;
import com.lorrilix.util.util.VibrationUtils;
import com.lorrilix.util.util.ViewUtils;

import java.util.Objects;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class CartActivity extends LorrilixBaseActivity implements CartListener, CartFooterListener {

    /**
     * Result code set when the empty-cart action button is tapped, just before the activity
     * finishes.
     */
    public static int OPEN_SCANNER_RESULT = 2;
    /**
     * Result code returned when the user leaves the store and site detection is not possible,
     * after tapping the close action on the pay button.
     */
    public static int CART_ACTIVITY_CANNOT_HANDLE_EXIT_DETECTED_STORE_EVENT = 3;

    /**
     * Inflated in onCreate; every method that touches views assumes onCreate has already run.
     */
    protected ScActivityCartBinding binding;

    private CartAdapter mAdapter;

    /**
     * Built by a factory in onCreate. Its pay button anchors error tooltips and receives every
     * label and click change from updatePayButtonAction.
     */
    private CartFooterLayout mFooterLayout;
    private EmptyCartLayout emptyCartLayout;

    private CartViewModel mViewModel;

    /**
     * Holds the last error tooltip and its text so showError can skip re-showing the same message
     * while it is still on screen.
     */
    private Tooltip tooltip;
    private String tooltipMessage;

    /**
     * Set to true at the end of every showCartLimit call, whatever the state. The delayed shake
     * therefore plays only when the first limit update is MAX_REACHED.
     */
    private boolean mCartLimitViewAlreadyAppeared;


    /**
     * Registered as a field initializer, which is early enough, since registerForActivityResult
     * must be called before the activity is started. On success, the transaction id and the
     * order-downloaded flag go back to the caller and the cart closes with no transition. Any
     * other result leaves the cart open.
     */
    private final ActivityResultLauncher<PaymentActivityRequest> mPaymentActivityResultLauncher = registerForActivityResult(new PaymentActivityResultContract(), result -> {
        if (result instanceof PaymentResult.SuccessResult) {
            Intent intent = new Intent();
            intent.putExtra("transaction_id_extra", ((PaymentResult.SuccessResult) result).getTransactionId());
            intent.putExtra("order_downloaded_extra", ((PaymentResult.SuccessResult) result).getOrderDownloaded());
            setResult(RESULT_OK, intent);

            finish();
            overridePendingTransition(0, 0);
        }
    });

    /**
     * Kept as one listener instance, registered with the repository in onCreate, so each limit
     * update reaches showCartLimit.
     */
    private CartRepository.CartLimitListener mCartLimitListener = this::showCartLimit;

    /**
     * Returns null when no resource has been posted yet or when the posted resource carries no
     * value.
     */
    @Nullable
    private CartEvaluation getCartEvaluation() {
        Resource<CartEvaluation> cartEvaluationResource = getViewModel().getCartEvaluation().getValue();
        return cartEvaluationResource != null ? cartEvaluationResource.getValue() : null;
    }

    public void setupToolbar() {
        setSupportActionBar(binding.toolbar);
    }

    /**
     * Compares by identity with the singleton state, so only CartNeedsManualEvaluation.INSTANCE
     * itself matches.
     */
    public boolean shouldShowManualEvaluationState(
            Resource<CartEvaluation> evaluationResource) {
        CartEvaluation value = evaluationResource.getValue();
        return value != null && value.getState() == CartNeedsManualEvaluation.INSTANCE;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Branches are tested in order: ERROR, then UNDETERMINED, then loading (LOADING while
     * evaluation is still pending), then no items, and otherwise content. For example, a LOADING
     * resource whose state is CartEvaluated reaches the content branch and keeps the list visible.
     */
    public void processEvaluatedCartResource(Resource<CartEvaluation> evaluationResource) {
        // Clears any tooltip still showing, so an error from an earlier state does not stay on
        // screen over the new state.
        Tooltip.hidePreviousIfExists(this);

        updateTitleLabel(evaluationResource.getValue().getTotalQuantity());
        if (evaluationResource.getStatus() == ResourceStatus.ERROR) {
            showContent();
            if (evaluationResource.getError() != null) {
                // Both left-store error types end here. They replace the pay button action and
                // return before the items are refreshed or the generic error mapping runs.
                if (evaluationResource.getError().getType()
                        .equals(ResourceError.Type.LEFT_STORE_SITE_DETECTION_POSSIBLE) ||
                            evaluationResource.getError()
                                    .getType()
                                    .equals(
                                            ResourceError.Type
                                                    .LEFT_STORE_SITE_DETECTION_NOT_POSSIBLE)) {
                    boolean isDetectionPossible = evaluationResource.getError().getType()
                            .equals(ResourceError.Type.LEFT_STORE_SITE_DETECTION_POSSIBLE);
                    handleNoSiteDetectedState(evaluationResource.getError(), isDetectionPossible);
                    return;
                }
            }
            // For every other error, the pay button becomes a retry that starts a new evaluation.
            updatePayButtonAction(R.string.sc_cart_error_evaluation_try_again,
                    v -> getViewModel().evaluateCart()
            );

            if (evaluationResource.getValue().getEvaluationItems() != null) {
                getAdapter().setEvaluatedCartItems(
                        evaluationResource.getValue().getEvaluationItems(),
                        true
                );
            }

            // Maps the error type to feedback. INVALID_STORE shows the server message.
            // INVALID_SESSION opens login if the app provides that intent. CONNECTION and
            // PRODUCT_NOT_FOUND show fixed strings. Anything else shows its message, falling back
            // to the generic server error.
            if (evaluationResource.getError().getType().equals(ResourceError.Type.INVALID_STORE)) {
                showError(evaluationResource.getError().getMessage());
            } else if (evaluationResource.getError().getType()
                    .equals(ResourceError.Type.INVALID_SESSION)) {
                Intent intent = IntentProvider
                        .getOptionalIntent(IntentProvider.Type.LOGIN);
                if (intent != null) {
                    startActivity(intent);
                }
            } else if (evaluationResource.getError().getType()
                    .equals(ResourceError.Type.CONNECTION)) {
                showError(getString(R.string.sc_cart_error_evaluation_no_connection));
            } else if (evaluationResource.getError().getType()
                    .equals(ResourceError.Type.PRODUCT_NOT_FOUND)) {
                showError(getString(R.string.sc_cart_error_product));
            } else {
                showError(evaluationResource.getError().getMessage(
                        getString(R.string.sc_cart_error_server)));
            }

        } else if (evaluationResource.getStatus() == ResourceStatus.UNDETERMINED) {
            // An undetermined evaluation is shown as an empty cart, without animation.
            showEmpty(false);
        } else if (needsToShowLoadingState(evaluationResource)) {
            showLoading();
            if (evaluationResource.getValue().getEvaluationItems() != null) {
                getAdapter().setEvaluatedCartItems(
                        evaluationResource.getValue().getEvaluationItems(),
                        evaluationResource
                                .getValue()
                                .getState() instanceof CartNeedsManualEvaluation);
                // A loading evaluation with no items switches to the empty view, animated only
                // while the adapter still reports rows.
                if (evaluationResource.getValue().getEvaluationItems().isEmpty()) {
                    showEmpty(getAdapter().getItemCount() > 0);
                }
            }
        } else if (evaluationResource.getValue().getEvaluationItems() == null || (
                evaluationResource.getValue().getEvaluationItems().isEmpty())) {
            // Animates the switch to empty only when the adapter still reports rows, which is the
            // case when the list was visible before.
            showEmpty(getAdapter().getItemCount() > 0);
        } else {
            showContent();
            // The footer depends on the state. A pending evaluation shows an error with retry. A
            // manual evaluation shows the manual state. Anything else is ready for payment with
            // this evaluation.
            if (evaluationResource.getValue().getState() instanceof CartNeedsEvaluation) {
                mFooterLayout.setState(CartFooterLayout.State.Error.INSTANCE);
                updatePayButtonAction(R.string.sc_cart_error_evaluation_try_again,
                        v -> getViewModel().evaluateCart()
                );
            } else {
                if (shouldShowManualEvaluationState(evaluationResource)) {
                    showManualEvaluationState();
                } else {
                    mFooterLayout
                            .setState(
                                    new CartFooterLayout.State.ReadyForPayment(
                                            evaluationResource.getValue()));
                }
            }
            getAdapter().setEvaluatedCartItems(
                    evaluationResource.getValue().getEvaluationItems(),
                    true);
        }
    }

    /**
     * The returned action does nothing when completion is false. When it is true, the view model
     * starts recurring payment processing and, in its callback, launches the payment with the
     * given type.
     */
    private PaymentWillStartAction getPaymentWillStartAction(PaymentInitType type) {
        return completion -> {
            if (!completion) {
                return;
            }

            getViewModel().startRecurringPaymentProcessing(() -> {
                startPaymentWithRecurringType(type);
                return null;
            });
        };
    }

    /**
     * Runs the action at once with true. A subclass can override this to run a step first, then
     * call execute with true to continue or false to abort.
     */
    public void onPaymentWillStart(PaymentInitType type, CartEvaluation state, PaymentWillStartAction action) {
        action.execute(true);
    }


    /**
     * Captures the cart root layout as a bitmap so the payment screen gets a file name for its
     * background. On API 26 and above, PixelCopy copies the window pixels inside the layout's
     * window rectangle. For example, a layout at (0, 24) of size 1080×2000 gives the rectangle (0,
     * 24, 1080, 2024). The copy result arrives on the main looper. If the copy fails or throws,
     * the payment still launches, with a null path.
     */
    public void startPaymentWithRecurringType(PaymentInitType type) {
        Bitmap viewBitmap = Bitmap.createBitmap(binding.cartRootLayout.getWidth(), binding.cartRootLayout.getHeight(), Bitmap.Config.ARGB_8888);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Copy the visible screen content via PixelCopy on API 26+
            int[] locationOfRecyclerView = new int[2];
            binding.cartRootLayout.getLocationInWindow(locationOfRecyclerView);
            try {
                PixelCopy.request(
                        getWindow(),
                        new android.graphics.Rect(
                                locationOfRecyclerView[0],
                                locationOfRecyclerView[1],
                                locationOfRecyclerView[0] + binding.cartRootLayout.getWidth(),
                                locationOfRecyclerView[1] + binding.cartRootLayout.getHeight()
                        ),
                        viewBitmap,
                        copyResult -> {
                            if (copyResult == PixelCopy.SUCCESS) {
                                String filePath = saveBitmapToFile(viewBitmap);
                                mPaymentActivityResultLauncher.launch(
                                        new PaymentActivityRequest(type, filePath)
                                );
                            } else {
                                mPaymentActivityResultLauncher.launch(
                                        new PaymentActivityRequest(type, null)
                                );
                            }
                        },
                        new Handler(Looper.getMainLooper())
                );
            } catch (Exception e) {
                mPaymentActivityResultLauncher.launch(
                        new PaymentActivityRequest(type, null)
                );
            }
        } else {
            // Below API 26, the view is drawn into the bitmap synchronously instead of copying
            // window pixels.
            Canvas bitmapCanvas = new Canvas(viewBitmap);
            binding.cartRootLayout.draw(bitmapCanvas);
            mPaymentActivityResultLauncher.launch(
                    new PaymentActivityRequest(type, saveBitmapToFile(viewBitmap))
            );
        }
    }

    /**
     * Compresses the bitmap as JPEG at quality 100 into the app-private file cart_background,
     * replacing any earlier copy. It returns that bare file name, not an absolute path, or null if
     * any step throws.
     */
    private String saveBitmapToFile(Bitmap viewBitmap) {
        String filePath = "cart_background";
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            viewBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            FileOutputStream fo = openFileOutput(filePath, Context.MODE_PRIVATE);
            fo.write(stream.toByteArray());
            fo.close();
        } catch (Exception e) {
            Timber.e(e);
            filePath = null;
        }
        return filePath;
    }

    /**
     * Hook for the adapter instance. It is called once, lazily, from getAdapter.
     */
    @NonNull
    public CartAdapter createAdapter() {
        return new CartAdapter(this, true);
    }

    /**
     * Creates the adapter on first use and reuses it afterwards, so the RecyclerView and the
     * observers share one instance.
     */
    @NonNull
    public CartAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = createAdapter();
        }
        return mAdapter;
    }

    /**
     * Obtains a CartWithVouchersViewModel scoped to this activity, so it survives configuration
     * changes, and caches it for later calls.
     */
    @NonNull
    public CartViewModel getViewModel() {
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(this).get(CartWithVouchersViewModel.class);
        }
        return mViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ScActivityCartBinding
                .inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        emptyCartLayout = EmptyCartLayoutFactoryProvider.getFactory()
                .createEmptyCartLayout(this);

        // With an empty cart, the action button hands control back to the caller to open the
        // scanner.
        emptyCartLayout.getCartActionButton().setOnClickListener(v -> {
            setResult(OPEN_SCANNER_RESULT);
            finish();
        });

        binding.emptyCartContainer.addView(emptyCartLayout.getView());

        mFooterLayout = CartFooterLayoutFactoryProvider.getFactory()
                .createCartFooter(this);
        mFooterLayout.setListener(this);
        binding.footerContainer.addView(mFooterLayout.getView());

        setupToolbar();

        // Draws the layout edge to edge. The insets listener below then pushes the toolbar below
        // the status bar and pads the footer above the navigation bar.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView,
                (v, insets) -> {
                    // For example, a 63 px status bar and a 48 px navigation bar give the toolbar
                    // a 63 px top margin and the footer 48 px of bottom padding.
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    ((ViewGroup.MarginLayoutParams)binding.toolbar.getLayoutParams()).topMargin =
                            systemBars.top;

                    binding.footerContainer.setPadding(0, 0, 0, systemBars.bottom);

                    return insets;
                });

        // A resource flag chooses dark or light status bar icons to match the cart's header
        // colour.
        if (getResources().getBoolean(R.bool.lorrilix_cart_status_bar_color_light)) {
            ViewUtils.setLightStatusBar(binding.cartRootLayout);
        } else {
            ViewUtils.clearLightStatusBar(binding.cartRootLayout);
        }

        binding.cartRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL);
        Drawable drawable = getDrawable(R.drawable.sc_cart_item_divider);
        // Throws immediately if the divider drawable cannot be loaded, rather than passing null
        // into the decoration.
        Objects.requireNonNull(drawable);
        dividerItemDecoration.setDrawable(drawable);
        binding.cartRecyclerView.addItemDecoration(dividerItemDecoration);

        binding.cartRecyclerView.setAdapter(getAdapter());
        binding.cartRecyclerView.setStateListAnimator(null);
        getViewModel().getInstaPayOption()
                .observe(this, this::showInstaPayOption);

        // Starts receiving limit updates, which arrive through mCartLimitListener.
        CartRepositoryProvider.getRepository().addCartLimitListener(mCartLimitListener);

        // Registered last, so the first emitted evaluation finds the footer, the empty layout and
        // the adapter already in place.
        getViewModel().getCartEvaluation().observe(
                this, cartEvaluationResource -> processEvaluatedCartResource((cartEvaluationResource)));
    }

    @Override
    public void onResume() {
        // Restarts evaluation polling whenever the screen becomes visible. onPause cancels it.
        getViewModel().resumeCartEvaluationPolling();

        // Redraws every row, so the items reflect any change made while the screen was hidden.
        getAdapter().notifyDataSetChanged();

        // With the manual evaluation strategy, the cart is evaluated again on each resume unless
        // it is already in the evaluated state.
        if (LorrilixSettings.from(this)
                .getCartEvaluationStrategy() == CartRepository.CartEvaluationStrategy.MANUAL &&
                !(getCartEvaluation().getState() instanceof CartEvaluated)) {
            getViewModel().evaluateCart();
        }
        super.onResume();

        // Tracks the screen view only when no fragment is attached to the activity.
        if (getSupportFragmentManager().getFragments().isEmpty()) {
            Track.screenView(TrackingEvent.ScreenView.Cart.INSTANCE);
        }
    }

    @Override
    public void onPause() {
        // Stops polling while the screen is not visible. This pairs with
        // resumeCartEvaluationPolling in onResume.
        getViewModel().cancelCartEvaluationPolling();
        super.onPause();
    }

    /**
     * A count of 0 shows the plain title. Any other count, such as 3, fills the formatted title
     * with that number.
     */
    public void updateTitleLabel(int cartItemCount) {
        binding.cartTitle.setText(
                cartItemCount == 0 ? getString(R.string.sc_cart_title) : getString(R.string.sc_cart_title_filled_with_items, cartItemCount)
        );
    }

    /**
     * LOADING with no value yet always means loading. LOADING with a value counts only when the
     * cart still needs evaluation, automatic or manual. Every other status returns false.
     */
    public boolean needsToShowLoadingState(
            Resource<CartEvaluation> evaluationResource) {
        if (evaluationResource.getStatus() == ResourceStatus.LOADING) {
            if (evaluationResource.getValue() == null) {
                return true;
            }
            return evaluationResource
                    .getValue()
                    .getState() instanceof CartNeedsEvaluation || evaluationResource
                    .getValue()
                    .getState() instanceof CartNeedsManualEvaluation;
        }
        return false;
    }

    /**
     * Shows the message, then shakes the pay button and vibrates. The button is then turned into
     * either a site detection trigger, whose supplier hands this activity to the view model, or a
     * close action that returns CART_ACTIVITY_CANNOT_HANDLE_EXIT_DETECTED_STORE_EVENT.
     */
    public void handleNoSiteDetectedState(
            @NonNull ResourceError resolutionError,
            boolean isSiteDetectionPossible) {
        showError(resolutionError.getMessage());
        new CommonAnimator().failureShake(mFooterLayout.getPayButton()).start();
        VibrationUtils.errorVibrate(this);

        if (isSiteDetectionPossible) {
            updatePayButtonAction(R.string.sc_cart_detect_site,
                    v -> getViewModel().doSiteDetection(() -> CartActivity.this));
        } else {
            updatePayButtonAction(R.string.sc_cart_close,
                    v -> {
                        setResult(CART_ACTIVITY_CANNOT_HANDLE_EXIT_DETECTED_STORE_EVENT);
                        finish();
                    });
        }
    }

    /**
     * Replaces the pay button's label and click handler, then animates the footer visible again,
     * since showEmpty may have hidden it.
     */
    public void updatePayButtonAction(
            @StringRes int text,
            View.OnClickListener clickListener) {
        mFooterLayout.getPayButton().updatePayButtonAction(text, clickListener);
        new CommonAnimator().showViews(binding.footerContainer).start();
    }

    /**
     * Puts the footer in the error state, switches the pay button to its manual evaluation look,
     * and makes its action re-run the evaluation.
     */
    public void showManualEvaluationState() {
        mFooterLayout.setState(CartFooterLayout.State.Error.INSTANCE);
        mFooterLayout.getPayButton().showManualEvaluationState();
        updatePayButtonAction(R.string.sc_dialog_store_detection_retry_store_detection,
                v -> getViewModel().evaluateCart()
        );
    }

    /**
     * Puts the footer in the error state on every call, even when the tooltip itself is skipped as
     * a duplicate. The tooltip has no timeout (-1) and closes on any touch.
     */
    public void showError(String error) {
        mFooterLayout.setState(CartFooterLayout.State.Error.INSTANCE);
        if (tooltip != null && tooltip.isShown() &&
                Objects.equals(tooltipMessage, error)) {
            return;
        }
        tooltip = new Tooltip.Builder(this)
                .anchorView(mFooterLayout.getPayButton())
                .text(error)
                .color(Tooltip.Color.PROMINENT)
                .showDuration(-1)
                .touchDismissalMode(Tooltip.TouchDismissalMode.ALL_TOUCHES)
                .build();
        tooltipMessage = error;
        tooltip.show();
    }

    /**
     * Disables the empty-cart action while an evaluation is loading, so the scanner cannot be
     * opened mid-load.
     */
    public void showLoading() {
        mFooterLayout.setState(CartFooterLayout.State.Loading.INSTANCE);
        mFooterLayout.getPayButton().setLoading();
        emptyCartLayout.getCartActionButton().setEnabled(false);
    }

    /**
     * Returns early when the empty view is already visible, so repeated empty states do not
     * restart the animation.
     */
    public void showEmpty(boolean animate) {
        if (binding.emptyCartContainer.getVisibility() == View.VISIBLE) {
            return;
        }

        binding.emptyCartContainer.setVisibility(View.VISIBLE);
        // The container starts transparent and shifted down by the display offset dimension, and
        // the animator fades and slides it into place. The animation runs 300 ms when animate is
        // true and 0 ms otherwise.
        binding.emptyCartContainer.setAlpha(0f);
        binding.emptyCartContainer
                .setTranslationY(getResources()
                        .getDimensionPixelSize(R.dimen.sc_cart_empty_content_display_offset));

        emptyCartLayout.getCartActionButton().setEnabled(true);
        new CommonAnimator(animate ? 300 : 0)
                .targets(binding.cartRecyclerView)
                .alpha(0f)
                .hideViews(true, binding.footerContainer)
                .showViews(binding.emptyCartContainer)
                .start();
    }

    /**
     * The reverse of showEmpty. It disables the empty-cart action, hides the empty container, and
     * shows the footer and the list.
     */
    public void showContent() {
        emptyCartLayout.getCartActionButton().setEnabled(false);
        CommonAnimator animator = new CommonAnimator()
                .hideViews(binding.emptyCartContainer);

        animator.showViews(binding.footerContainer, binding.cartRecyclerView)
                .start();
    }

    /**
     * Shows a dialog for a declined age-verification card, with a single close action.
     */
    public void showDeclinedDialog() {
        new CustomDialog.Builder(this, getSupportFragmentManager())
                .setTitle(R.string.sc_dialog_age_verification_declined_card_title)
                .setMessage(R.string.sc_dialog_age_verification_declined_card_message)
                .addAction(new Action.Cancel(getString(R.string.sc_close))).show();
    }

    /**
     * Renders the limit banner for the current state. MAX_REACHED uses red bold styling, and its
     * button opens a tooltip showing the limit. ALMOST_REACHED uses the warning colour and titles
     * the banner with the quantity and the limit, for example 8 and 10. Any other state hides the
     * banner.
     */
    private void showCartLimit(CartLimit cartLimit) {
        int extendedTouchAreaSpace = getResources().getDimensionPixelSize(R.dimen.sc_extended_touch_area_height);
        switch (cartLimit.getCartLimitState()) {
            case MAX_REACHED:
                int errorColor = ContextCompat.getColor(this, R.color.sc_red);
                binding.cartLimitTitle.setText(R.string.sc_cart_limit_reached_title);
                binding.cartLimitTitle.setTextColor(errorColor);
                binding.cartLimitTitle.setTypeface(ResourcesCompat.getFont(this, R.font.open_sans_bold));
                binding.cartLimitButton.setBackgroundResource(R.drawable.sc_button_rounded_error);
                binding.cartLimitButton.setTextColor(errorColor);
                binding.cartLimitButton.setOnClickListener(v -> {
                    TooltipCartLimitReachedView view = new TooltipCartLimitReachedView(this);
                    view.setCartLimit(cartLimit.getCartLimit());

                    Tooltip tooltip = new Tooltip.Builder(this)
                            .anchorView(binding.cartLimitButton)
                            .color(Tooltip.Color.PROMINENT)
                            .position(Tooltip.Position.BELOW)
                            .showDuration(-1)
                            .touchDismissalMode(Tooltip.TouchDismissalMode.ALL_TOUCHES)
                            .contentView(view)
                            .build();

                    tooltip.show();
                });
                // Enlarges the button's touch target inside the banner container by the extended
                // touch area dimension.
                ViewUtils.expandTouchArea(binding.cartLimitContainer, binding.cartLimitButton, extendedTouchAreaSpace);
                binding.cartLimitContainer.setVisibility(View.VISIBLE);
                // Plays the reveal and shake after 1000 ms, only when this is the first limit
                // update the screen has handled.
                if (!mCartLimitViewAlreadyAppeared) {
                    new Handler().postDelayed(() -> new CommonAnimator()
                            .setDuration(200)
                            .showViews(binding.cartLimitContainer)
                            .emphasisShake(binding.cartLimitContainer)
                            .start(), 1000);
                }
                break;
            case ALMOST_REACHED:
                int warningColor = ContextCompat.getColor(this, R.color.sc_cart_limit_almost_reached);
                binding.cartLimitTitle.setTextColor(warningColor);
                binding.cartLimitTitle.setTypeface(ResourcesCompat.getFont(this, R.font.open_sans_semibold));
                binding.cartLimitTitle.setText(getString(
                        R.string.sc_cart_limit_almost_reached_title,
                        cartLimit.getCartQuantity(),
                        cartLimit.getCartLimit()));
                binding.cartLimitButton.setBackgroundResource(R.drawable.sc_button_rounded_warning);
                binding.cartLimitButton.setTextColor(warningColor);
                binding.cartLimitButton.setOnClickListener(v -> {
                    // The formatted limit text is inserted into the tooltip message and then made
                    // bold wherever it appears there.
                    String cartLimitString = getResources().getString(R.string.sc_cart_limit_string, cartLimit.getCartLimit());
                    new Tooltip.Builder(CartActivity.this)
                            .anchorView(binding.cartLimitButton)
                            .color(Tooltip.Color.WHITE)
                            .position(Tooltip.Position.BELOW)
                            .showDuration(-1)
                            .touchDismissalMode(Tooltip.TouchDismissalMode.ALL_TOUCHES)
                            .text(TextStyleUtil.makeSectionsBold(
                                        getResources().getString(R.string.sc_cart_limit_almost_reached_tooltip, cartLimitString),
                                        cartLimitString
                                    )
                            )
                            .build()
                            .show();

                });
                ViewUtils.expandTouchArea(binding.cartLimitContainer, binding.cartLimitButton, extendedTouchAreaSpace);
                binding.cartLimitContainer.setVisibility(View.VISIBLE);
                break;
            default:
                binding.cartLimitContainer.setVisibility(View.GONE);
                break;
        }

        mCartLimitViewAlreadyAppeared = true;
    }

    /**
     * Ignores a null option. It also shows no instant-pay option while the cart awaits manual
     * evaluation.
     */
    private void showInstaPayOption(@Nullable InstaPayOption instaPayOption) {
        if (instaPayOption == null) {
            return;
        }

        if (getCartEvaluation() != null && getCartEvaluation()
                .getState() == CartNeedsManualEvaluation.INSTANCE) {
            // no insta pay option while the cart awaits manual evaluation
            return;
        }

        PaymentInitType instaPayType = instaPayOption.getPaymentInitType();

        // Both handlers pass the instant-pay type to onPaymentWillStart. The first then starts
        // payment with the Manual type, and the second with the option's own type.
        mFooterLayout.getPayButton().showInstaPayOption(
                instaPayOption,
                v -> onPaymentWillStart(
                        instaPayType,
                        getCartEvaluation(),
                        getPaymentWillStartAction(PaymentInitType.Manual.INSTANCE)
                ),
                v -> onPaymentWillStart(
                        instaPayType,
                        getCartEvaluation(),
                        getPaymentWillStartAction(instaPayType)
                )
        );
    }

    @Override
    public void onIncreaseQuantity(EvaluatedCartItem evaluatedItem) {
        getViewModel().increaseQuantityInCart(evaluatedItem.getItem(), false);
    }

    @Override
    public void onDecreaseQuantity(EvaluatedCartItem evaluatedItem) {
        // Decreasing the last unit removes the item from the cart, so ask for confirmation first
        if (evaluatedItem.getItem().getQuantityInCart() == 1) {
            new CustomDialog.Builder(this, getSupportFragmentManager())
                    .setTitle(R.string.sc_cart_remove_confirmation_title)
                    .addAction(new Action.Cancel(getString(R.string.sc_cart_remove_confirmation_no)))
                    .addAction(new Action.Destructive(getString(R.string.sc_cart_remove_confirmation_yes), (button) -> {
                        getViewModel().decreaseQuantityInCart(evaluatedItem.getItem());
                        return null;
                    }, true))
                    .show();

            return;
        }
        // With more than one unit in the cart, decreasing happens at once, without a dialog.
        getViewModel().decreaseQuantityInCart(evaluatedItem.getItem());
    }

    @Override
    public void onRemoveCartItem(EvaluatedCartItem evaluatedItem) {
        // Removes the item directly, with no confirmation, unlike decreasing the last unit.
        getViewModel().removeFromCart(evaluatedItem.getItem());
    }

    @Override
    public void onItemClick(@NotNull EvaluatedCartItem evaluatedItem) {
        // Items whose resolution failed do not respond to taps.
        if (evaluatedItem.getItem().getResolutionState() == ResolutionState.ERROR) {
            return;
        }
        // When an item has a non-empty ingredient list, the ingredients screen opens instead of
        // the product details.
        if (evaluatedItem.getHasIngredients() && evaluatedItem.getIngredients() != null &&
                !evaluatedItem.getIngredients().isEmpty()) {
            startActivity(
                    IntentProvider
                            .getIngredientsIntentFactory()
                            .createIntent(this, evaluatedItem.getIngredients()));
        } else if (IntentProvider.getProductIntentFactory()
                .allowProductDetailsPresentation(ProductDetailsPresentationContext.CART)) {
            Intent intent = IntentProvider.getProductIntentFactory().createIntent(
                    this,
                    evaluatedItem.getItem().getProductId(),
                    evaluatedItem.getItem().getSource(),
                    ProductDetailsPresentationContext.CART,
                    evaluatedItem.getItem().getScannedCode()
            );
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    public void onIngredientsClick(@NonNull List<? extends Ingredient> list) {
        startActivity(
                IntentProvider
                        .getIngredientsIntentFactory()
                        .createIntent(this, list));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaches the adapter so the RecyclerView no longer holds it and its views.
        binding.cartRecyclerView.setAdapter(null);
    }

    @Override
    public void cartFooterRequestsActivityPresentation(@NotNull Intent intent) {
        startActivity(intent);
    }

    /**
     * Callback passed to onPaymentWillStart. true goes on to start the payment, and false stops
     * it, as getPaymentWillStartAction handles it.
     */
    @FunctionalInterface
    public interface PaymentWillStartAction {
        void execute(boolean completion);
    }
}
