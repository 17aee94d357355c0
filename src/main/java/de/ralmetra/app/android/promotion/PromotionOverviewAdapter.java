/*
 * RecyclerView adapter for the promotion overview list: position 0 is a catalog row, and each
 * later position shows one category as a horizontal product slider. setCategoriesAndCatalogs
 * replaces the data and builds one ProductSliderAdapter per category. Each category holder takes
 * the slider adapter at the same index, so an EAN passed to setSliderFilter reaches every slider.
 * Holders report slider scrolls and catalog selections back through PromotionOverviewViewControl,
 * and a tap on a slider posts an event that opens the product list for that category.
 */
package de.ralmetra.app.android.promotion;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.bottomnavigation.OpenFragmentEvent;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.dao.model.Catalog;
import de.ralmetra.app.android.filter.FilterItem;
import de.ralmetra.app.android.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class PromotionOverviewAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount gives 1 before any data arrives; setCategoriesAndCatalogs
     * later assigns the caller's list to this field.
     */
    private List<CategoryDisplayModel> categories = new ArrayList<>();
    /**
     * May stay null; the catalog holder then hides both of its views.
     */
    private List<Catalog> catalogs;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Kept index-aligned with categories: entry i is the slider adapter for category i, which
     * appears at list position i + 1.
     */
    private final List<ProductSliderAdapter> sliderAdapters = new ArrayList<>();
    private final PromotionOverviewViewControl viewControl;

    PromotionOverviewAdapter(@NonNull final Context context,
                             @NonNull final PromotionOverviewViewControl viewControl) {
        Injector.getAppComponent()
                .injectPromotionOverviewAdapter(this);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.viewControl = viewControl;
    }

    void setSliderFilter(@NonNull final String ean) {
        // Passes the EAN to every category's slider adapter, including those whose rows are not on
        // screen.
        for (ProductSliderAdapter sliderAdapter : sliderAdapters) {
            sliderAdapter.toggleItemByEan(ean);
        }
    }

    public void setCategoriesAndCatalogs(final List<CategoryDisplayModel> categoryDisplayModels,
                                         final List<Catalog> catalogs) {
        // A null list is ignored, and the previous categories, catalogs and slider adapters are
        // kept.
        if (categoryDisplayModels == null) {
            return;
        }
        this.categories = categoryDisplayModels;
        this.catalogs = catalogs;
        // Fresh slider adapters replace the old ones, one per category, so every holder bound
        // after this refresh gets a new adapter.
        sliderAdapters.clear();
        for (int i = 0; i < categoryDisplayModels.size(); ++i) {
            sliderAdapters.add(new ProductSliderAdapter(context, false));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the catalog row at position 0. For example, 3 categories give
        // 4 rows, and no categories still give 1.
        return categories.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Every holder this adapter creates extends ViewHolder, so this cast holds.
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // View type 1 comes only from position 0 (see getItemViewType); every other position
        // inflates a category row.
        if (viewType == 1) {
            final View view = inflater.inflate(R.layout.promotion_catalog_view_holder, parent, false);
            return new CatalogViewHolder(view);
        } else {
            final View view = inflater.inflate(R.layout.promotion_category_list_item_legacy, parent, false);
            return new PromotionCategoryViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(final int position) {
        if (position == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(final View itemView) {
            super(itemView);
        }

        abstract void bind(int position);
    }

    class PromotionCategoryViewHolder extends ViewHolder {
        private CategoryDisplayModel category;

        @BindView(R.id.slider)
        ProductSlider productSlider;

        PromotionCategoryViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Added once per holder. It reads the category field at scroll time, so a recycled
            // holder reports the row it is currently bound to.
            productSlider.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull final RecyclerView recyclerView,
                                       final int dx,
                                       final int dy) {
                    final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Without a LinearLayoutManager there is no last fully visible position to
                    // report, so the scroll is ignored.
                    if (!(layoutManager instanceof LinearLayoutManager)) {
                        return;
                    }
                    // Counts only slides that are fully in view; the result is
                    // RecyclerView.NO_POSITION (-1) when no slide is fully visible.
                    final int lastVisibleItemPosition =
                            ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                    viewControl.onCategoryScrolled(category.getTitle(), lastVisibleItemPosition);
                }
            });

            productSlider.setClickListener(this::openCategoryProducts);
        }

        @Override
        void bind(final int position) {
            // Shifts past the catalog row. For example, list position 3 binds category 2 and
            // slider adapter 2.
            final int productCollectionPosition = position - 1;

            productSlider.setAdapter(sliderAdapters.get(productCollectionPosition));
            category = categories.get(productCollectionPosition);
            productSlider.bind(category);
        }

        public void openCategoryProducts(final View view) {
            // The filter is parcelled under the key filter and posted in an OpenFragmentEvent
            // naming ProductListFragment; the adapter does not open the fragment itself.
            final FilterItem filter = new FilterItem(category.getTitle(),
                                               -1,
                                               category.getId(),
                                               false);
            final EventBus eventBus = EventBus.getDefault();
            final int zeroValue = ProductListFragment.ZERO_VALUE;
            final Bundle bundle = new Bundle();
            bundle.putParcelable("filter", Parcels.wrap(filter));
            eventBus.post(new OpenFragmentEvent(ProductListFragment.class, bundle));
        }
    }

    class CatalogViewHolder extends ViewHolder implements View.OnAttachStateChangeListener {
        @BindView(R.id.blaetterkatalog_list_view)
        RecyclerView recyclerView;
        @BindView(R.id.single_blaetterkatalog_view)
        BlaetterkatalogCardView singleCatalogView;

        CatalogViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder watches its own attach events, so the list's top overlay is set each time
            // this row enters the window.
            itemView.addOnAttachStateChangeListener(this);

            final LinearLayoutManager layoutManager =
                    new LinearLayoutManager(itemView.getContext(),
                            RecyclerView.HORIZONTAL,
                            false);
            recyclerView.setLayoutManager(layoutManager);
            // Nested scrolling is disabled, so this inner list does not dispatch nested scroll
            // events to the enclosing coordinator.
            recyclerView.setNestedScrollingEnabled(false);
            // PagerSnapHelper settles each fling or drag on a single catalog.
            new PagerSnapHelper().attachToRecyclerView(recyclerView);

            // Taps on the single catalog card go straight to the view control's catalog selection.
            singleCatalogView.setCatalogSelectionListener(viewControl::onCatalogIdSelected);
        }

        @Override
        void bind(final int position) {
            // Three cases: no catalogs (null or empty) hide both views; exactly one uses the card;
            // two or more fill the swipeable list, with a new adapter on each bind.
            if (catalogs != null && !catalogs.isEmpty()) {
                if (catalogs.size() == 1) {
                    singleCatalogView.setCatalog(catalogs.get(0));
                    singleCatalogView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    final BlaetterkatalogListAdapter adapter =
                            new BlaetterkatalogListAdapter(catalogs, viewControl);
                    recyclerView.setAdapter(adapter);
                    singleCatalogView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                singleCatalogView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onViewAttachedToWindow(final View v) {
            // The casts require this row to sit in a RecyclerView whose layout params are
            // CoordinatorLayout params; a null behavior passes the cast and is handled below.
            final AppBarLayout.ScrollingViewBehavior behavior =
                    (AppBarLayout.ScrollingViewBehavior)
                            ((CoordinatorLayout.LayoutParams) ((RecyclerView) v.getParent()).getLayoutParams()).getBehavior();

            // When catalogs are present, the list overlaps the app bar by 20dp; otherwise the
            // overlap is set back to 0.
            if (behavior != null && catalogs != null && !catalogs.isEmpty()) {
                behavior.setOverlayTop(ViewUtils.dpToPx(v.getContext(), 20.0F));
            } else if (behavior != null) {
                behavior.setOverlayTop(ViewUtils.dpToPx(v.getContext(), 0.0F));
            }
        }

        @Override
        public void onViewDetachedFromWindow(final View v) {
        }
    }

    /**
     * Callbacks from the rows to the hosting view: slider scroll progress per category, and
     * catalog ids chosen from the card or from the list adapter, which also receives this control.
     */
    interface PromotionOverviewViewControl {
        void onCategoryScrolled(@NonNull String categoryTitle, int lastVisiblePosition);

        void onCatalogIdSelected(Long catalogId);
    }
}
