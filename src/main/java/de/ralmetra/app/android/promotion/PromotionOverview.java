/*
 * Custom CoordinatorLayout that shows the promotion tab: a collapsing app bar with toolbar above a
 * vertical list whose adapter renders a catalog row followed by one product slider per category.
 * After inflation it binds its child views and creates the adapter, and updateContent and
 * setCategoryFilter then pass data into that adapter. showPromotionFragment must run before any
 * catalog is selected, since it installs the consumer that onCatalogIdSelected forwards to. The
 * adapter calls back through PromotionOverviewViewControl, and scroll reports become one event per
 * category title until clearScrolledCategories resets the record.
 */
package de.ralmetra.app.android.promotion;

import de.ralmetra.app.android.R;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.CustomerCardFloatingActionButton;
import de.ralmetra.app.android.core.java.Consumer;
import de.ralmetra.app.android.dao.model.Catalog;
import de.ralmetra.app.android.main.MainActivity;
import de.ralmetra.app.android.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PromotionOverview extends CoordinatorLayout implements PromotionTabView,
        PromotionOverviewAdapter.PromotionOverviewViewControl {

    /**
     * Padding for the list's left, top and right edges in setBottomInset; only the bottom edge
     * takes the inset.
     */
    public static final int DEFAULT_PADDING = 0;

    /** Titles of the categories whose scroll event has already been posted. */
    private final List<String> scrolledCategories = new ArrayList<>();
    /**
     * Set by showPromotionFragment and null until then, so onCatalogIdSelected depends on that
     * call having happened first.
     */
    private Consumer<Long> clickConsumer;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.backdrop)
    ImageView backdropImage;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.blaetterkatalog_list_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created in onFinishInflate; updateContent and setCategoryFilter dereference it, so they must
     * not run before inflation has finished.
     */
    private PromotionOverviewAdapter adapter;

    public PromotionOverview(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Forgets which categories were reported, so onCategoryScrolled can post one more event for
     * each title afterwards.
     */
    void clearScrolledCategories() {
        scrolledCategories.clear();
    }

    public void updateContent(final List<CategoryDisplayModel> categories,
                              final List<Catalog> catalogs) {
        adapter.setCategoriesAndCatalogs(categories, catalogs);
    }

    void setCategoryFilter(@NonNull final String ean) {
        adapter.setSliderFilter(ean);
    }

    @Override
    public void showPromotionFragment(final String title, final PromotionFragment fragment) {
        // The fragment's activity is cast to MainActivity, so the fragment must be hosted there; a
        // detached fragment gives null, and then the toolbar is not installed as the action bar.
        final AppCompatActivity activity = (MainActivity) fragment.getActivity();

        if (activity != null) {
            activity.setSupportActionBar(toolbar);
        }

        collapsingToolbarLayout.setTitle(title);
        ViewUtils.applyInsetsListener(fragment.getView(), toolbar);
        // Every call registers an additional listener; the app bar keeps any listeners added by
        // earlier calls.
        appBarLayout.addOnOffsetChangedListener(new FragmentOffsetListener(fragment));
        clickConsumer = new CatalogSelectionConsumer(this, fragment);
    }

    /**
     * Called when a catalog is selected.
     * @param catalogId id of the selected catalog
     */
    @Override
    public void onCatalogIdSelected(final Long catalogId) {
        clickConsumer.accept(catalogId);
    }

    @Override
    public void hideLoading() {
        // Scrolling to the top and expanding the app bar brings the catalog row and the header
        // back into view once loading ends.
        recyclerView.smoothScrollToPosition(0);
        appBarLayout.setExpanded(true);
    }

    @Override
    public void onCategoryScrolled(@NonNull final String title, final int lastVisiblePosition) {
        // A category is reported only when the last fully visible slide is at position 2 or later,
        // and only the first time for each title. For example, positions -1, 0 and 1 post nothing,
        // while 2 posts the event and records the title, so later scrolls of that category stay
        // silent.
        if (!scrolledCategories.contains(title) && lastVisiblePosition >= 2) {
            final EventBus eventBus = EventBus.getDefault();
            final PromotionCategoryScrolledEvent event = new PromotionCategoryScrolledEvent(title);
            eventBus.post(event);
            scrolledCategories.add(title);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // ButterKnife fills the @BindView fields from this layout's children, and every line below
        // uses them, so binding must come first.
        ButterKnife.bind(this, this);

        // The overview itself acts as the adapter's view control and receives the category scroll
        // and catalog selection callbacks.
        adapter = new PromotionOverviewAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        CustomerCardFloatingActionButton.Events.Companion
                .attachScrollObserver(recyclerView);
    }

    @Override
    public void setBottomInset(final int inset) {
        // Only the bottom padding follows the inset. For example, an inset of 48 gives padding 0,
        // 0, 0, 48.
        recyclerView.setPadding(DEFAULT_PADDING, DEFAULT_PADDING, DEFAULT_PADDING, inset);
    }

    /**
     * Once the app bar has collapsed, the catalogs in it are out of sight, so the toolbar's catalog
     * button is shown instead.
     */
    static final class FragmentOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        private final PromotionFragment fragment;

        FragmentOffsetListener(PromotionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // getTotalScrollRange is the distance the bar can collapse, and the offset's magnitude
            // reaching it means the bar is fully collapsed. For example, with a range of 300, an
            // offset of -300 shows the button and -120 hides it.
            fragment.setCatalogButtonVisible(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange());
        }
    }

    /**
     * A selected catalog opens in the catalog viewer, as MainActivity opens one.
     */
    static final class CatalogSelectionConsumer implements Consumer<Long> {
        private final PromotionOverview overview;
        private final PromotionFragment fragment;

        CatalogSelectionConsumer(PromotionOverview overview, PromotionFragment fragment) {
            this.overview = overview;
            this.fragment = fragment;
        }

        @Override
        public void accept(Long catalogId) {
            // Builds an intent for the component named by this string and carries the catalog id
            // under intent_catalog_id; the fragment starts it, not the view.
            final Intent intent = BaseActivity.createComponentIntent(overview.getContext(),
                    "de.ralmetra.app.android.promotion.blaetterkatalog");
            intent.putExtra("intent_catalog_id", catalogId);
            fragment.startActivity(intent);
        }
    }
}
