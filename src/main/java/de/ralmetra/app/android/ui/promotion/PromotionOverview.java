/*
 * Shows the promotions overview: a collapsing toolbar above a vertical list driven by
 * PromotionOverviewAdapter. onFinishInflate binds the views and creates the adapter, so the other
 * methods need a fully inflated view. The fragment sends content through showContent and
 * shopping-list toggles through toggleItem, and both are passed on to the adapter. showTitle sets
 * the title, wires the toolbar menu to the app bar's offset, and installs the handler that
 * onItemClicked uses to open a catalog. Catalog clicks therefore have to arrive after showTitle
 * has run.
 */
package de.ralmetra.app.android.ui.promotion;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.AppBarLayout;

import de.ralmetra.app.android.MainNavDirections;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.persistence.content.Content;
import de.ralmetra.app.android.databinding.PromotionOverviewBinding;
import de.ralmetra.app.android.domain.shopping.Catalog;
import de.ralmetra.app.android.util.ViewUtils;
import de.ralmetra.app.android.core.java.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PromotionOverview extends CoordinatorLayout implements PromotionTabView, PromotionOverviewAdapter.PromotionOverviewViewControl {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Emptied through clearEanList each time the hosting fragment resumes.
     */
    private final List<String> eanList = new ArrayList<>();

    private PromotionOverviewBinding binding;
    private PromotionOverviewAdapter adapter;

    private Consumer<Long> idConsumer;

    public PromotionOverview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    public Toolbar getToolbar() {
        // binding is assigned in onFinishInflate, so calling this before inflation finishes fails.
        return binding.toolbar.toolbar;
    }

    void clearEanList() {
        eanList.clear();
    }

    public void showContent(
            final List<CategoryDisplayModel> categories,
            final List<Catalog> catalogs,
            final List<Content> promotionBannerContent
    ) {
        adapter.updateContent(categories, catalogs, promotionBannerContent);
    }

    void toggleItem(@NonNull String ean) {
        adapter.toggleEan(ean);
    }

    @Override
    public void showTitle(final String title, final PromotionFragment fragment) {
        final MaterialToolbar toolbar = binding.toolbar.toolbar;

        // Only a single catalog gets the catalog menu; ToolbarOffsetListener keeps its items
        // hidden until the app bar has collapsed.
        if (((PromotionPresenter) fragment.getPresenter()).hasSingleCatalog()) {
            toolbar.inflateMenu(R.menu.menu_single_catalog);
        }

        binding.toolbar.collapsingToolbar.setTitle(title);

        ViewUtils.applyInsetsListener(fragment.getView(), toolbar);

        // From here on, menu visibility follows the app bar's scroll offset.
        binding.toolbar.appBar.addOnOffsetChangedListener(new ToolbarOffsetListener(toolbar));

        // Captures the fragment so a later catalog click can reach its presenter and its
        // navigation controller.
        idConsumer = catalogId -> openCatalog(fragment, catalogId);
    }

    @Override
    public void onItemClicked(final Long itemId) {
        // The catalog card and the catalog list report the tapped id here; idConsumer is null
        // until showTitle has run.
        idConsumer.accept(itemId);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = PromotionOverviewBinding.bind(this);
        // The navigation icon gets an empty click listener, so tapping it does nothing.
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> { });
        // This view is passed in as the adapter's PromotionOverviewViewControl, which is how
        // catalog clicks come back to onItemClicked.
        adapter = new PromotionOverviewAdapter(getContext(), this);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * A selected catalog opens in the catalog viewer of the main navigation, by its URL.
     */
    static void openCatalog(final PromotionFragment fragment, final Long catalogId) {
        // The fully qualified models Catalog is needed because the domain Catalog is imported
        // here. An id that the repository does not know yields null, and then nothing happens.
        final de.ralmetra.app.android.models.shopping.Catalog catalog =
                ((PromotionPresenter) fragment.getPresenter()).catalogRepository.findById(catalogId);
        if (catalog != null) {
            NavHostFragment.findNavController(fragment)
                    .navigate(MainNavDirections.toBlaetterkatalog().setCatalogUrl(catalog.getUrl()));
        }
    }

    /**
     * Once the app bar has collapsed, the catalogs in it are out of sight, so the toolbar's menu
     * (the catalog button) is shown instead.
     */
    public static final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        private final Toolbar toolbar;

        public ToolbarOffsetListener(final Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        @Override
        public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
            // The offset is 0 when expanded and falls to minus the total scroll range when fully
            // collapsed. For example, with a range of 300 px, an offset of -300 gives collapsed
            // true, while -120 keeps the items hidden.
            final boolean collapsed = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
            // A toolbar with no inflated menu has size 0, so the loop does nothing for it.
            for (int i = 0; i < toolbar.getMenu().size(); i++) {
                toolbar.getMenu().getItem(i).setVisible(collapsed);
            }
        }
    }
}
