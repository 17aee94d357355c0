/*
 * Shows one product's details and the related products carousel in a fragment. The product, its
 * shopping-list state, its action state and whether recommendations apply all come from a
 * ProductDetailViewModel as LiveData observed in onCreateView. The observers write into the view
 * binding. Clicks go either to the view model (shopping list toggle, reload, quantity changes) or
 * to the ProductDetailsListener (navigation, image, related product). The availability observer
 * stores mRecommendationsAvailable, which the product observer and setProductDetails then read to
 * choose between list, loading and error in the recommendations area. The fragment must be built
 * through newInstance, and setDistance only takes effect when details are next applied.
 */
package com.lorrilix.core.product.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator;
import at.quaratro.common.R;
import at.quaratro.common.databinding.ScFragmentProductDetailBinding;

import com.lorrilix.core.cart.CartQuantityObserver;
import com.lorrilix.core.home.content.product.HomeContentItemListener;
import com.lorrilix.core.home.content.product.carousel.ProductCarouselHomeContentAdapter;
import com.lorrilix.core.networking.image.CommonImageLoader;
import com.lorrilix.core.support.BaseFragment;
import com.lorrilix.core.support.ui.recyclerview_decorations.ItemSpacingDecoration;
import com.lorrilix.core.support.ui.tooltip.Tooltip;
import com.lorrilix.core.tracking.Track;
import com.lorrilix.core.tracking.TrackingEvent;
import com.lorrilix.core.tutorial.TutorialCoordinator;
import com.lorrilix.core.tutorial.TutorialEvent;
import com.lorrilix.core.tutorial.TutorialEventInfoKey;
import com.lorrilix.core.tutorial.TutorialSource;
import com.lorrilix.core.ui_datamodel.UIProduct;
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity;
import com.lorrilix.core.views.quantity.QuantityButton;
import com.lorrilix.util.animation.CommonAnimator;
import com.lorrilix.util.image.LorrilixImage;
import com.lorrilix.util.image.LorrilixImageProviderKt;
import com.lorrilix.util.resource.Resource;
import com.lorrilix.util.resource.ResourceStatus;
import com.lorrilix.util.util.TextUtils;
import com.lorrilix.util.util.ViewUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@Deprecated
public class ProductDetailFragment extends BaseFragment implements TutorialSource {

    public enum UIMode {
        NORMAL, REDUCED_INTERACTION
    }

    /**
     * Returns the inflated root, so it is only usable between onCreateView and onDestroyView,
     * while binding is non-null.
     */
    @Override
    public View getRootView() {
        return binding.getRoot();
    }

    /**
     * Holds the views from onCreateView until onDestroyView clears it; every method that touches
     * binding depends on running inside that window.
     */
    protected ScFragmentProductDetailBinding binding;
    private ProductDetailsListener mProductDetailsListener;
    private ProductDetailViewModel mViewModel;

    /**
     * Given by newInstance and used both to seed the view model factory and to build the
     * screen-view tracking event.
     */
    public UIProduct mProduct;
    private UIMode mUIMode = UIMode.NORMAL;

    /**
     * Null means no distance is shown; it is read only when details are applied in
     * setProductDetails.
     */
    private Double mDistance = null;

    private ProductCarouselHomeContentAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Registered with the fragment lifecycle in onCreateView and removed in onDestroy;
     * setProductDetails binds it to the quantity button for the current product id.
     */
    private final CartQuantityObserver mQuantityObserver = new CartQuantityObserver();

    /**
     * Assigns the product and listener straight onto the instance, so both are set before
     * onCreateView builds the view model and before any click handler forwards to the listener.
     */
    public static ProductDetailFragment newInstance(UIProduct uiProduct, ProductDetailsListener productDetailsListener) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        fragment.mProduct = uiProduct;
        fragment.mProductDetailsListener = productDetailsListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScFragmentProductDetailBinding.inflate(inflater, container, false);

        // The factory seeds the view model with mProduct; a provider scoped to this fragment
        // returns the same view model when the view is recreated.
        ProductDetailViewModelFactory factory = new ProductDetailViewModelFactory(mProduct);
        mViewModel = new ViewModelProvider(this, factory).get(ProductDetailViewModel.class);

        // Added first, so when the view lifecycle starts the availability flag is delivered before
        // the product resource whose handler reads it.
        mViewModel.getRecommendationsAvailable().observe(getViewLifecycleOwner(), this::onRecommendationsAvailabilityChanged);
        mViewModel.getProduct().observe(getViewLifecycleOwner(), this::onDetailsResourceChanged);
        mViewModel.getIsProductOnShoppingList().observe(getViewLifecycleOwner(), this::applyShoppingListState);
        mViewModel.getProductActionState().observe(getViewLifecycleOwner(), this::onProductActionStateChanged);

        LorrilixImageProviderKt.setLorrilixImage(binding.closeButton, LorrilixImage.CLOSE_ROUND_BACKGROUND);
        LorrilixImageProviderKt.setLorrilixImage(binding.tryAgainLayout.icon, LorrilixImage.SEARCH_EMPTY);

        setStatusBarColor(binding.getRoot());
        setupToolbar();

        // Raises or lowers the header elevation as the content leaves or returns to the top.
        binding.scrollView.setOnScrollChangeListener(this::onContentScrollChanged);

        // A horizontal carousel with medium spacing between items for related products.
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.recommendationsList.addItemDecoration(new ItemSpacingDecoration(getContext(), LinearLayoutManager.HORIZONTAL, ItemSpacingDecoration.Spacing.MEDIUM));
        binding.recommendationsList.setLayoutManager(mLinearLayoutManager);

        // Item clicks forward the tapped related product to the details listener; URL clicks have
        // no effect on this screen.
        HomeContentItemListener listener = new HomeContentItemListener() {
            @Override
            public void onItemClick(@NotNull UIProduct product) {
                mProductDetailsListener.onShowRelatedProduct(product);
            }

            @Override
            public void onURLClick(@org.jetbrains.annotations.Nullable String title, @NotNull String action) {
                // nothing to do here
            }
        };

        mAdapter = new ProductCarouselHomeContentAdapter(listener);
        binding.recommendationsList.setAdapter(mAdapter);

        // Tied to the fragment lifecycle rather than the view lifecycle, which is why its removal
        // happens in onDestroy.
        getLifecycle().addObserver(mQuantityObserver);

        binding.addToShoppingListHorizontalButton.setOnClickListener(v -> onShoppingListToggleClick(v));
        binding.tryAgainLayout.retryButton.setOnClickListener(v -> onReloadClick(v));
        binding.productImage.setOnClickListener(v -> onProductImageClick(v));
        binding.closeButton.setOnClickListener(v -> onClearDetailsStackClick(v));
        binding.addToShoppingListButton.setOnClickListener(v -> onAddToShoppingListButtonClick(v));

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        getLifecycle().removeObserver(mQuantityObserver);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references; observers are bound to the view lifecycle owner, so they stop
        // before this runs.
        binding = null;
    }

    @Override
    public void onTrackScreen() {
        Track.screenView(new TrackingEvent.ScreenView.ProductDetails(mProduct));
    }

    /**
     * A false value hides the whole recommendations container; a true value changes nothing yet,
     * and later resource states pick which child is shown.
     */
    private void onRecommendationsAvailabilityChanged(Boolean isRecommendationsAvailable) {
        mRecommendationsAvailable = isRecommendationsAvailable;

        if (!isRecommendationsAvailable) {
            // recommendations are not relevant at all
            hideRecommendationProducts();
        }
    }

    private void hideRecommendationProducts() {
        new CommonAnimator()
                .hideViews(true, binding.recommendationsContainer)
                .start();
    }

    /**
     * SUCCESS fills every view. LOADING only changes the recommendations area, and only if it
     * applies. ERROR swaps the try-again icon set in onCreateView for the generic error image,
     * sets the message, and shows the retry layout in place of the list. Any other status is
     * ignored.
     */
    private void onDetailsResourceChanged(Resource<? extends UIProductWithQuantity> productResource) {
        if (productResource.getStatus() == ResourceStatus.SUCCESS) {
            setProductDetails(productResource.getValue());
        } else if (productResource.getStatus() == ResourceStatus.LOADING) {
            if (mRecommendationsAvailable) {
                showRecommendationLoading();
            }
        } else if (productResource.getStatus() == ResourceStatus.ERROR) {
            LorrilixImageProviderKt.setLorrilixImage(binding.tryAgainLayout.icon, LorrilixImage.GENERIC_ERROR);
            binding.tryAgainLayout.messageText.setText(R.string.sc_error_unexpected);

            if (mRecommendationsAvailable) {
                showRecommendationError();
            }
        }
    }

    private void applyShoppingListState(Boolean isProductOnShoppingList) {
        // The second argument animates the change of the toggle's look.
        binding.addToShoppingListHorizontalButton.setIsInShoppingList(isProductOnShoppingList, true);
    }

    /**
     * WISH_LIST shows only the shopping list button, WISH_LIST_AND_ADD_TO_CART shows both buttons,
     * and any other state hides both.
     */
    private void onProductActionStateChanged(ProductDetailViewModel.ProductActionState productActionState) {
        if (productActionState == ProductDetailViewModel.ProductActionState.WISH_LIST) {
            binding.addToShoppingListHorizontalButton.setVisibility(View.VISIBLE);
            binding.quantityButton.setVisibility(View.GONE);
        } else if (productActionState == ProductDetailViewModel.ProductActionState.WISH_LIST_AND_ADD_TO_CART) {
            binding.addToShoppingListHorizontalButton.setVisibility(View.VISIBLE);
            binding.quantityButton.setVisibility(View.VISIBLE);

            // Cloning first copies the container's current constraints, so applying the set
            // changes only the one edge: the shopping list button's end is linked to the quantity
            // button's start with an sc_margin_h2 gap.
            ConstraintSet set = new ConstraintSet();
            int newSpacing = getResources().getDimensionPixelSize(R.dimen.sc_margin_h2);
            set.clone(binding.actionsContainer);
            set.connect(binding.addToShoppingListHorizontalButton.getId(), ConstraintSet.END, binding.quantityButton.getId(), ConstraintSet.START, newSpacing);
            set.applyTo(binding.actionsContainer);
        } else {
            binding.addToShoppingListHorizontalButton.setVisibility(View.GONE);
            binding.quantityButton.setVisibility(View.GONE);
        }
    }

    /**
     * Animates only when the scroll position crosses zero. For example, 0 to 15 raises the header
     * to sc_elevation_1 over 200 ms, 15 to 40 does nothing, and 40 to 0 drops it back to 0.
     */
    private void onContentScrollChanged(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > 0 && oldScrollY == 0) {
            AdditiveAnimator.animate(binding.headerContainer, 200)
                    .elevation(getResources().getDimensionPixelSize(R.dimen.sc_elevation_1))
                    .start();
        } else if (scrollY == 0 && oldScrollY > 0) {
            AdditiveAnimator.animate(binding.headerContainer, 200)
                    .elevation(0)
                    .start();
        }
    }

    private void onShoppingListToggleClick(View view) {
        mViewModel.toggleShoppingListState();
    }

    private void onReloadClick(View v) {
        mViewModel.reloadProductDetailsIfNecessary();
    }

    private void onProductImageClick(View v) {
        mProductDetailsListener.onShowProductImage(binding.productImage);
    }

    private void onClearDetailsStackClick(View v) {
        mProductDetailsListener.onClearDetailsStack();
    }

    private void onAddToShoppingListButtonClick(View v) {
        onAddToShoppingListClick(binding.addToShoppingListButton);
    }

    private void onNavigationClick(View v) {
        mProductDetailsListener.onGoBack();
    }

    /**
     * The message is picked from the state before the toggle: a product already on the list gets
     * the removal text, otherwise the added text. That is why the value is read before
     * toggleShoppingListState is called.
     */
    private void onAddToShoppingListClick(final View anchorView) {
        String tooltipMessageText = mViewModel.getIsProductOnShoppingList().getValue() ? getString(R.string.sc_shopping_list_remove) : getString(R.string.sc_shopping_list_manual_alert_added);
        mViewModel.toggleShoppingListState();

        // With no activity (fragment detached) the toggle still happens but no tooltip is shown.
        if (getActivity() != null) {
            Tooltip tooltip = new Tooltip.Builder(getActivity())
                    .anchorView(anchorView)
                    .text(tooltipMessageText)
                    .build();
            tooltip.show();
        }
    }

    private void setProductDetails(UIProductWithQuantity product) {
        binding.nameText.setText(product.getProductName());

        // Uses whatever distance was set before this resource arrived.
        showUnitAndDistance(product.getUnit(), mDistance);

        binding.badgesLayout.setBadgeHashes(product.getAgeRestricted(), product.getBadges());
        binding.badgesLayout.setTooltipPosition(Tooltip.Position.BELOW);

        binding.priceLayout.updateUI(product.getPrice(), product.getBasePrice(), product.getPriceDescription(), product.getPricePerUnit(), true);

        binding.quantityButton.setAlwaysUseExpandedWidth(true);
        // With DECREASE, removing the last piece is handled as a normal decrease.
        binding.quantityButton.setup(product, false, QuantityButton.RemoveLastPieceMode.DECREASE);
        binding.quantityButton.setQuantityButtonListener(new QuantityButton.QuantityButtonListener() {
            @Override
            public void onDecreaseClick() {
                // Each quantity change goes to the view model first, then is reported to the
                // tutorial coordinator with this fragment as the source.
                mViewModel.onDecreaseClick();

                TutorialCoordinator.getInstance().handleEvent(ProductDetailFragment.this,
                        TutorialEvent.DECREASED_QUANTITY);
            }

            @Override
            public void onIncreaseClick() {
                mViewModel.onIncreaseClick();

                Map<TutorialEventInfoKey, Object> infoMap = new HashMap<>();
                infoMap.put(TutorialEventInfoKey.QUANTITY_BUTTON, binding.quantityButton);

                // The age badge view goes into the event info only when the product is age
                // restricted and the badges layout actually has that badge.
                if (product.getAgeRestricted() && binding.badgesLayout.getAgeVerificationBadge() != null) {
                    infoMap.put(TutorialEventInfoKey.AGE_VERIFICATION_BADGE, binding.badgesLayout.getAgeVerificationBadge());
                }

                TutorialCoordinator.getInstance().handleEvent(ProductDetailFragment.this,
                        TutorialEvent.INCREASED_QUANTITY, infoMap);
            }
        });

        // Clears any earlier binding of this button before binding it to the current product id,
        // since details can be applied more than once.
        mQuantityObserver.stopObservingQuantity(binding.quantityButton);
        mQuantityObserver.observeQuantity(product.getProductId(), binding.quantityButton);

        // The description is HTML. When its extracted text is empty, both the title and the text
        // are hidden instead of showing an empty section.
        CharSequence productDescription = TextUtils.extractHTMLText(product.getDescription());

        List<View> descriptionViews = Arrays.asList(binding.descriptionTitle, binding.descriptionText);
        if (productDescription.length() > 0) {
            for (View descriptionView : descriptionViews) {
                descriptionView.setVisibility(View.VISIBLE);
            }
            binding.descriptionText.setText(productDescription);
        } else {
            for (View descriptionView : descriptionViews) {
                descriptionView.setVisibility(View.GONE);
            }
        }


        // If recommendations apply and the related list has items, the list is shown and fed. If
        // they apply but the list is null or empty, the spinner stays. If they do not apply, the
        // whole container is hidden.
        if (mRecommendationsAvailable) {
            if (product.getRelatedProducts() != null && !product.getRelatedProducts().isEmpty()) {
                showRecommendationList();
                mAdapter.setUiProducts(product.getRelatedProducts());
            } else {
                showRecommendationLoading();
            }
        } else {
            hideRecommendationProducts();
        }

        // Loads the detail image with the thumbnail alongside it; without a main image, both
        // arguments are null.
        CommonImageLoader.loadProductImage(binding.productImage, product.getMainImage() != null ? product.getMainImage().getDetail() : null, product.getMainImage() != null ? product.getMainImage().getThumbnail() : null);
    }

    private void setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
    }

    /**
     * Only stores the value; the unit line is updated the next time setProductDetails runs.
     */
    public void setDistance(Double distance) {
        mDistance = distance;
    }

    public void setUIMode(UIMode uiMode) {
        mUIMode = uiMode;
    }

    /**
     * Each of the three recommendation states shows exactly one of the list, the spinner and the
     * retry container, hiding the other two.
     */
    private void showRecommendationError() {
        new CommonAnimator()
                .hideViews(true, binding.recommendationsList, binding.recommendationsProgress)
                .showViews(binding.tryAgainLayout.container)
                .start();
    }

    private void showRecommendationList() {
        new CommonAnimator()
                .hideViews(true, binding.recommendationsProgress, binding.tryAgainLayout.container)
                .showViews(binding.recommendationsList)
                .start();
    }

    private void showRecommendationLoading() {
        new CommonAnimator()
                .hideViews(true, binding.recommendationsList, binding.tryAgainLayout.container)
                .showViews(binding.recommendationsProgress)
                .start();
    }

    /**
     * Four cases. Unit "500 g" with distance 1.2 uses the combined format with both. A null unit
     * with 1.2 uses the unknown-unit format. A unit with null distance shows the unit text as-is.
     * Both null hides the line.
     */
    private void showUnitAndDistance(@Nullable String unit, @Nullable Double distance) {
        if (unit == null && distance == null) {
            binding.unitText.setVisibility(View.GONE);
        } else {
            binding.unitText.setVisibility(View.VISIBLE);
            if (unit == null) {
                binding.unitText.setText(getResources().getString(R.string.sc_product_detail_format_on_way_to_unknown_unit, distance));
            } else if (distance == null) {
                binding.unitText.setText(unit);
            } else {
                binding.unitText.setText(getResources().getString(R.string.sc_product_detail_format_on_way_to, unit, distance));
            }
        }
    }

    public void setNavigationButtonState(ProductDetailViewModel.NavigationButtonState state) {
    }

    @Override
    public void setStatusBarColor(View rootView) {
        // Uses a light status bar over this screen's root.
        ViewUtils.setLightStatusBar(rootView);
    }

    /**
     * Written by the availability observer and read by the resource handler and setProductDetails
     * to decide what the recommendations area shows.
     */
    private Boolean mRecommendationsAvailable;
}
