/*
 * RecyclerView adapter for the promotions list. Row 0 is always the catalog row; row 1 is a banner
 * row when at least one banner can be displayed, and each later row shows one category.
 * updateContent replaces categories, catalogs and banners and creates one ProductSliderAdapter per
 * category, so sliderAdapters and categories share indexes for toggleEan. Catalog taps reach the
 * host through PromotionOverviewViewControl, while a category's show-all link swaps the hosting
 * fragment for a product list. getItemCount and getItemViewType recompute hasBanners on every
 * call.
 */
package de.ralmetra.app.android.ui.promotion;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.persistence.content.Content;
import de.ralmetra.app.android.databinding.PromotionBannerListItemBinding;
import de.ralmetra.app.android.databinding.PromotionCatalogViewHolderBinding;
import de.ralmetra.app.android.databinding.PromotionCategoryListItemBinding;
import de.ralmetra.app.android.domain.shopping.Catalog;
import de.ralmetra.app.android.ui.banner.BannerDisplayModel;
import de.ralmetra.app.android.ui.banner.BannerView;
import de.ralmetra.app.android.ui.banner.BannerViewController;
import de.ralmetra.app.android.ui.filter.FilterItem;
import de.ralmetra.app.android.ui.shared.PixelConverter;
import de.ralmetra.app.android.ui.shared.PixelConverterKt;
import de.ralmetra.app.android.ui.system.DIComponentKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

@SuppressWarnings("ConstantConditions")
public class PromotionOverviewAdapter extends RecyclerView.Adapter {

    /**
     * One slider adapter per category, at the same index as in categories; rebuilt together with
     * them in updateContent.
     */
    private final List<ProductSliderAdapter> sliderAdapters = new ArrayList<>();
    private final Context context;
    private final LayoutInflater inflater;
    private final PromotionOverviewViewControl viewControl;
    /**
     * Null until updateContent runs; the catalog row treats null like an empty list.
     */
    private List<Catalog> catalogs;
    /**
     * Both start empty, so before the first updateContent the list holds just the catalog row.
     */
    private List<BannerDisplayModel> banners = new ArrayList<>();
    private List<CategoryDisplayModel> categories = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view types match getItemViewType: 1 is the catalog row, 2 the banner row, and any
        // other value a category row.
        if (viewType == 1) {
            return new CatalogViewHolder(PromotionCatalogViewHolderBinding.inflate(inflater, parent, false));
        } else if (viewType == 2) {
            return new PromotionBannerViewHolder(PromotionBannerListItemBinding.bind(
                    inflater.inflate(R.layout.promotion_banner_list_item, parent, false)));
        } else {
            return new PromotionCategoryViewHolder(PromotionCategoryListItemBinding.inflate(inflater, parent, false));
        }
    }

    /**
     * For each category, every item whose shopping-list position carries the EAN has its in-list
     * flag flipped, and then that category's slider is asked to toggle the same EAN, so an EAN
     * found in two categories flips in both. An item whose EAN lookup throws
     * UnsupportedOperationException is logged and skipped. A ClassCastException stops the whole
     * walk, and categories already handled stay toggled.
     */
    void toggleEan(@NonNull String ean) {
        try {
            for (int i = 0; i < categories.size(); i++) {
                final List<ProductListItem> items = categories.get(i).getItems();

                for (int j = 0; j < items.size(); j++) {
                    final ProductListItem item = items.get(j);

                    try {
                        if (Objects.equals(ean, item.getShoppingListPosition().getEan())) {
                            // The value returned by withInShoppingList replaces the old item in
                            // place, so the category's item list has to accept set.
                            items.set(j, item.withInShoppingList(!item.isInShoppingList()));
                        }
                    } catch (UnsupportedOperationException exception) {
                        Timber.w(exception, "Item %s has no ean.", item);
                    }
                }

                // Relies on sliderAdapters holding an entry for every category index, as
                // updateContent creates them.
                final ProductSliderAdapter slider = sliderAdapters.get(i);
                slider.toggleItemsByEan(ean);
            }
        } catch (ClassCastException e) {
            Timber.w(e, "Items in list have a wrong type?!");
        }
    }

    PromotionOverviewAdapter(@NonNull Context context, @NonNull PromotionOverviewViewControl viewControl) {
        DIComponentKt.getDiComponent().injectPromotionOverviewAdapter(this);

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.viewControl = viewControl;
    }

    private boolean hasBanners() {
        // The banners are copied into a new list before the check.
        return BannerViewController.Companion.hasDisplayableBanner(new ArrayList<>(banners),
                NoPromotionsWeekView.bannerViewControllerFactory(context));
    }

    @Override
    public int getItemCount() {
        // Example: 3 categories with a displayable banner give 3 + 1 + 1 = 5 rows; without one, 4.
        return categories.size() + 1 + (hasBanners() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the catalog row even when there are no catalogs; position 1 is the banner
        // row only when a banner can be displayed, and otherwise it is the first category.
        if (position == 0) {
            return 1;
        } else if (hasBanners() && position == 1) {
            return 2;
        } else {
            return 0;
        }
    }

    public void updateContent(
            final List<CategoryDisplayModel> categories,
            final List<Catalog> catalogs,
            final List<Content> promotionBannerContent
    ) {
        // A null category list leaves everything unchanged, catalogs and banners included.
        if (categories != null) {
            this.banners = BannerDisplayModel.Companion.fromContents(
                    NoPromotionsWeekView.toContentModels(promotionBannerContent));
            this.categories = categories;
            this.catalogs = catalogs;

            // Rebuilt alongside the categories so that index i in both lists refers to the same
            // category.
            sliderAdapters.clear();
            for (int i = 0; i < categories.size(); i++) {
                sliderAdapters.add(new ProductSliderAdapter(context, false));
            }

            // A full refresh, because the row count and the row types may all have changed.
            notifyDataSetChanged();
        }
    }

    /**
     * Base of all three row kinds; onBindViewHolder casts every holder to it, so each holder
     * created here must extend it.
     */
    public abstract static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        abstract void bind(int position);
    }

    class PromotionCategoryViewHolder extends PromotionOverviewAdapter.ViewHolder {

        public static final int DEFAULT_VALUE = 0;

        /**
         * The category this row shows, set when the row is bound.
         */
        private CategoryDisplayModel category;

        PromotionCategoryViewHolder(
                @NonNull PromotionCategoryListItemBinding binding
        ) {
            super(binding.getRoot());

            ProductSlider slider = binding.slider;
            // The listener keeps this holder and reads its category at click time, so a recycled
            // row opens the category it was last bound to.
            slider.setOnClickShowAllListener(new MoreClickListener(this));
        }

        /**
         * Category rows take no data from their position here, beyond the category that their
         * "show all" link opens (the catalog row and any banner row come first).
         */
        @Override
        void bind(final int position) {
            // Maps the adapter position back to a category index. With a banner row, position 3
            // gives 3 - 1 - 1 = 1, the second category; without one it gives 2.
            category = categories.get(position - 1 - (hasBanners() ? 1 : 0));
        }
    }

    /**
     * Opens the row's category as a full product list, in place of the promotions tab, with back
     * navigation to it (the older overview opened the same list for the row's category).
     * GUESS: shown by a fragment transaction in the tab's container (the older host added such
     * lists as stand-alone fragments; the current navigation has no route to the list).
     */
    static final class MoreClickListener implements View.OnClickListener {

        private final PromotionCategoryViewHolder holder;

        MoreClickListener(PromotionCategoryViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // Null until the row has been bound once; a click before that does nothing.
            final CategoryDisplayModel category = holder.category;
            if (category == null) {
                return;
            }
            // The category's title and id form the filter handed to the product list under the key
            // filter.
            final FilterItem filter = new FilterItem();
            filter.title = category.getTitle();
            filter.value = category.getId();
            final Bundle args = new Bundle();
            args.putParcelable("filter", filter);
            final ProductListFragment list = new ProductListFragment();
            list.setArguments(args);
            // findFragment walks up from the clicked view to its owning fragment. Replacing by
            // that fragment's id swaps it for the list in the same container, and the back stack
            // entry lets back return to it.
            final Fragment tab = FragmentManager.findFragment(view);
            tab.getParentFragmentManager().beginTransaction()
                    .replace(tab.getId(), list)
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * A catalog count of zero hides both widgets, exactly one shows the single card, and more than
     * one shows a horizontal paging list. On attach, the row also sets how far the outer list
     * overlaps the app bar.
     */
    class CatalogViewHolder extends PromotionOverviewAdapter.ViewHolder implements View.OnAttachStateChangeListener {

        private final RecyclerView catalogList;
        private final BlaetterkatalogCardView singleCatalogCard;

        @Override
        void bind(final int position) {
            if ((catalogs == null) || (catalogs.isEmpty())) {
                // There are no catalogs at all.
                singleCatalogCard.setVisibility(View.GONE);
            } else if (catalogs.size() == 1) {
                // There exists exactly one catalog.
                singleCatalogCard.bind(catalogs.get(0));
                singleCatalogCard.setVisibility(View.VISIBLE);
            } else {
                // There are multiple catalogs.
                final RecyclerView.Adapter<?> adapter = new BlaetterkatalogListAdapter(
                        catalogs,
                        PromotionOverviewAdapter.this.viewControl
                );
                // A new list adapter is built on every bind from the current catalogs; its taps go
                // to the same viewControl as the single card.
                catalogList.setAdapter(adapter);
                singleCatalogCard.setVisibility(View.GONE);
                catalogList.setVisibility(View.VISIBLE);
                // Returns early so the line after the branches does not hide the list just shown.
                return;
            }

            // Reached for zero or one catalog, where the horizontal list is not used.
            catalogList.setVisibility(View.GONE);
        }

        CatalogViewHolder(
                @NonNull PromotionCatalogViewHolderBinding binding
        ) {
            super(binding.getRoot());
            catalogList = binding.recyclerView;
            singleCatalogCard = binding.catalogCard;

            // Listening for attach lets the overlay be set once the row is inside its parent
            // RecyclerView.
            itemView.addOnAttachStateChangeListener(this);
            catalogList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // With nested scrolling off, scrolling this inner list is not dispatched as nested
            // scroll to its parents.
            catalogList.setNestedScrollingEnabled(false);
            final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            // The snap helper settles the horizontal list on one card at a time.
            pagerSnapHelper.attachToRecyclerView(catalogList);
            // A tap on the single card passes its id straight to viewControl.onItemClicked.
            singleCatalogCard.setClickHandler(viewControl::onItemClicked);
        }

        @Override
        public void onViewAttachedToWindow(final View view) {
            final PixelConverter pixelConverter = PixelConverterKt.forView(view);
            // Expects the row's parent to be a RecyclerView laid out in a CoordinatorLayout; the
            // casts throw otherwise.
            final Object params = ((RecyclerView) view.getParent()).getLayoutParams();
            final AppBarLayout.ScrollingViewBehavior scrollingViewBehavior =
                    (AppBarLayout.ScrollingViewBehavior) ((CoordinatorLayout.LayoutParams) params).getBehavior();

            // A parent without a scrolling behavior is left as it is.
            if (scrollingViewBehavior != null) {
                final int pixels;

                // The overlap is 20 dp when any catalog exists and 0 otherwise; dpToPx converts it
                // to pixels for setOverlayTop.
                if ((catalogs == null) || (catalogs.isEmpty())) {
                    pixels = 0;
                } else {
                    pixels = 20;
                }

                scrollingViewBehavior.setOverlayTop(pixelConverter.dpToPx(pixels));
            }
        }

        @Override
        public void onViewDetachedFromWindow(final View view) {
            // Nothing to do.
        }
    }

    /**
     * Banner row: bound visible while a banner can be displayed, and hidden once the gallery
     * reports that none is left.
     */
    class PromotionBannerViewHolder extends PromotionOverviewAdapter.ViewHolder {
        public static final int DEFAULT_VALUE = 0;

        /**
         * The category this row shows, set when the row is bound.
         */
        private CategoryDisplayModel category;

        ViewGroup rootView;
        ViewGroup bannerGallery;

        PromotionBannerViewHolder(@NonNull PromotionBannerListItemBinding binding) {
            super(binding.getRoot());
            rootView = (ViewGroup) binding.getRoot();
            bannerGallery = binding.bannerContainer;
        }

        @Override
        void bind(int position) {
            // Visibility is recomputed on each bind, because hasBanners can change between binds.
            if (hasBanners()) {
                rootView.setVisibility(View.VISIBLE);
            } else {
                rootView.setVisibility(View.GONE);
            }

            // All banners go into bannerGallery in gallery mode. Visibility reports come back
            // through setBannerRowVisible, with the same controller factory as hasBanners and an
            // empty per-view callback.
            BannerView.Companion.displayAll(
                    PromotionOverviewAdapter.this.banners,
                    bannerGallery,
                    isVisible -> setBannerRowVisible(isVisible),
                    new BannerView.Mode.Gallery(),
                    NoPromotionsWeekView.bannerViewControllerFactory(context),
                    bannerView -> { }
            );
        }

        /**
         * The gallery reports false once its banners are gone; the row is then hidden.
         */
        void setBannerRowVisible(Boolean isVisible) {
            // A true report does not show a row that bind has hidden.
            if (!isVisible) {
                rootView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callback through which the single catalog card and the catalog list report a tapped catalog
     * id; PromotionOverview implements it.
     */
    interface PromotionOverviewViewControl {

        void onItemClicked(final Long itemId);
    }
}
