/*
 * Shows products in a grid and picks the content source from its arguments. With a filter it loads
 * promotions and offers pull-to-refresh and endless paging. With a coupon EAN it loads that
 * coupon's products; with items stored in SharedPreferences it shows those; otherwise it shows an
 * empty state. The ProductListPresenter does the loading and calls back through
 * ProductListDisplay. onCreate reads the arguments before onViewCreated uses them. The fragment
 * listens for shopping list toggle events only between onResume and onPause.
 */
package de.ralmetra.app.android.promotion;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.bottomnavigation.WithScreenName;
import de.ralmetra.app.android.core.CustomerCardFloatingActionButton;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.PresenterFragment;
import de.ralmetra.app.android.core.firebase.ScreenName;
import de.ralmetra.app.android.core.java.Function;
import de.ralmetra.app.android.dao.model.PromotionV2;
import de.ralmetra.app.android.filter.FilterItem;
import de.ralmetra.app.android.main.NoBackToScanAndGoFragment;
import de.ralmetra.app.android.main.WithBottomInset;
import de.ralmetra.app.android.ui.shared.EndlessRecyclerOnScrollListener;
import de.ralmetra.app.android.util.EventBusHelper;
import de.ralmetra.app.android.util.PlaceholderViewController;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.util.StringUtils;
import de.ralmetra.app.android.util.ToolbarUtils;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ProductListFragment extends PresenterFragment implements ProductListDisplay,
    WithScreenName,
    WithBottomInset,
    NoBackToScanAndGoFragment {

    /**
     * Used as the left, top and right padding in setBottomInset.
     */
    public static final int ZERO_VALUE = 0;

    /**
     * Unwrapped from the "filter" argument in onCreate. When non-null it enables refresh and
     * paging, sets the toolbar title and takes priority over every other content source.
     */
    private FilterItem filter;
    private String couponEan;

    /**
     * Created in onViewCreated, so showEmptyState and showContainer rely on the view having been
     * created first.
     */
    private PlaceholderViewController placeholderController;

    private ProductListAdapter adapter;

    @BindView(R.id.placeholder_view)
    ViewGroup placeholderContainer;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_container)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Only created when a filter is present; otherwise it stays null, which setRefreshing checks.
     */
    private EndlessRecyclerOnScrollListener scrollListener;

    @Inject
    SharedPreferences preferences;

    @Inject
    Gson gson;

    /**
     * Cache for getSavedItems; stays null until stored items have been read, and also when none
     * were stored.
     */
    private List<ProductListItem> items;

    public ProductListFragment() {
    }

    /**
     * loadPromotions returns early while the presenter's subscription is still active, so that
     * subscription is disposed first. Passing true then forces a fresh load. The swipe listener
     * that calls this is only set when filter is non-null.
     */
    public void reload() {
        final ProductListPresenter presenter = (ProductListPresenter) getPresenter();
        RxUtils.disposeQuietly(presenter.disposable);
        presenter.loadPromotions(filter, true);
    }

    void filterItems(@NonNull final String ean,
                     final Function<ProductListItem, Boolean> filter) {
        adapter.updateItemsByEan(ean, filter);
    }

    @Override
    public void showItems(final List<ProductListItem> items) {
        // Receives each page from the presenter's loadMore path, whereas showContainer hands the
        // adapter a whole container through setItems.
        adapter.addItems(items);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The view bindings are nulled on unbind, so a late presenter callback must not touch the
        // layout. Starting a refresh also resets the endless-scroll listener's state.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
            if (refreshing && scrollListener != null) {
                scrollListener.reset();
            }
        }
    }

    @Override
    public void showLoadError() {
        Toast.makeText(getActivity(), getString(R.string.could_not_load_promotions),
            Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEmptyState() {
        // getActivity is null while the fragment is detached, and then nothing is rendered.
        final Activity activity = getActivity();
        if (activity != null) {
            final PlaceholderViewController.Config.Builder builder = new PlaceholderViewController.Config.Builder();
            builder.setTitleText(activity.getString(R.string.no_promotions_for_filter_title));
            builder.setMessageText(activity.getString(R.string.no_promotions_for_filter_message));
            final PlaceholderViewController.Config config = builder.build();

            placeholderController.render(config);
            placeholderController.show();
        }
    }

    @Override
    public void setLoadingMore(final boolean loadingMore) {

        // Posting defers the adapter change out of the current call. For the true case that call
        // is the scroll listener's onLoadMore.
        recyclerView.post(() -> adapter.setLoadingVisible(loadingMore));
    }

    @Override
    public void showContainer(final ProductListContainer container,
                              final boolean itemsAvailable) {
        // The adapter always receives the items. The placeholder is hidden only when the list is
        // non-empty and itemsAvailable is true. For example, 5 items whose period is not visible
        // stay in the adapter, but the empty state is drawn.
        adapter.setItems(container);
        if (!container.getItems().isEmpty() && itemsAvailable) {
            placeholderController.hide();
        } else {
            showEmptyState();
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before getSavedItems reads preferences and gson.
        Injector.getAppComponent().injectProductListFragment(this);

        setHasOptionsMenu(true);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read here, before onViewCreated chooses the title and the load path from filter and
            // couponEan.
            filter = Parcels.unwrap(bundle.getParcelable("filter"));
            couponEan = bundle.getString("coupon_ean");
        }

        if (filter != null) {
            EventBus.getDefault().post(new PromotionCategoryOpenedEvent(filter.getText()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {

        // Only inflates the layout; ButterKnife binds the fields afterwards in onViewCreated.
        return inflater.inflate(R.layout.promotion_category_activity, container, false);
    }


    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(@NonNull final TogglePromotionOnShoppingListEvent event) {

        final String ean = event.getProductInfos().getEan();

        // Reached only while resumed, since registration is tied to onResume and onPause. The null
        // second argument passes no filter function to the adapter.
        adapter.updateItemsByEan(ean, null);
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        // Sets up the support action bar and navigation listener again on every visibility change.
        // toolbar is null when no view is bound.
        ToolbarUtils.setupSupportActionBar(getActivity(), hidden, toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new NavigateUpListener(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so events arrive only while the fragment is
        // resumed.
        EventBusHelper.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusHelper.register(this);
    }

    @Override
    public void onViewCreated(@NonNull final View view,
                              @Nullable final Bundle savedInstanceState) {
        // Must come first, because every @BindView field used below is null until bound.
        ButterKnife.bind(this, view);

        // The GridLayoutManager is also a LinearLayoutManager, which is why the cast for the
        // scroll listener below succeeds.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),
            getResources().getInteger(R.integer.column_count_promotion)));

        final PromotionV2.Origin origin;
        final boolean addSpaceForTitle;

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "origin" entry falls back to PROMOTIONS. origin is null only when there is
            // no arguments bundle at all.
            origin = PromotionV2.Origin.byValue(bundle.getInt(
                "origin",
                PromotionV2.Origin.PROMOTIONS.value()));
            addSpaceForTitle = bundle.getBoolean(
                "add_space_for_title", false);
        } else {
            origin = null;
            addSpaceForTitle = false;
        }

        adapter = new ProductListAdapter(this.getActivity(), origin, addSpaceForTitle);
        recyclerView.setAdapter(adapter);
        placeholderController = new PlaceholderViewController(placeholderContainer);

        if (filter != null) {
            refreshLayout.setOnRefreshListener(this::reload);

            scrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) recyclerView
                .getLayoutManager()) {
                @Override
                public void onLoadMore(final int current_page) {
                    // Paging waits until the adapter holds at least one item, leaving the first
                    // page to loadPromotions.
                    if (adapter.getItemCount() > 0) {
                        ((ProductListPresenter) getPresenter()).loadMore(filter);
                    }
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        } else {
            // Without a filter there is nothing to refresh or page, so pull-to-refresh is turned
            // off and no scroll listener is added.
            refreshLayout.setEnabled(false);
        }

        recyclerView.setAdapter(adapter);

        CustomerCardFloatingActionButton.Events.Companion.attachScrollObserver(recyclerView);

        final String title;
        // The first getSavedItems call reads the stored JSON and removes it from preferences.
        // Later calls, such as the one in the load choice below, return the cached field.
        if (filter != null) {
            title = filter.getText();
        } else if (getSavedItems() != null) {
            title = getString(R.string.tab_promotions);
        } else {
            title = getString(R.string.coupon_matching_products);
        }
        toolbar.setTitle(title);

        // setSupportActionBar exists only on AppCompatActivity, so other hosts keep their own
        // action bar.
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }

        toolbar.setNavigationOnClickListener(new NavigateUpListener(this));

        // The sources are checked in priority order: filter, coupon EAN, saved items, then empty
        // state. Arguments carrying both a filter and a coupon EAN therefore load promotions only.
        if (filter != null) {
            ((ProductListPresenter) getPresenter()).loadPromotions(filter, false);
        } else if (StringUtils.isNotNullOrEmpty(couponEan)) {
            ((ProductListPresenter) getPresenter()).loadCoupon(couponEan);
        } else if (getSavedItems() != null) {
            ((ProductListPresenter) getPresenter()).loadItems(getSavedItems());
        } else {
            showEmptyState();
        }
    }

    @Override
    public @NonNull
    ScreenName getScreenName() {
        return ScreenName.Angebotskategorie;
    }

    @Override
    protected Presenter createPresenter() {
        // Every getPresenter cast to ProductListPresenter in this class relies on this returning
        // that type.
        return new ProductListPresenter();
    }

    @Override
    public void setBottomInset(final int bottomInset) {
        // Only the bottom padding follows the inset; the other three sides are set to zero.
        recyclerView.setPadding(ZERO_VALUE, ZERO_VALUE, ZERO_VALUE, bottomInset);
    }

    // Items passed in via the shared preferences are read once and then removed from there.
    List<ProductListItem> getSavedItems() {

        // Preferences are read only while the cache is null. When nothing was stored, each call
        // reads again and removes the key again, and null is returned.
        if (items == null) {
            String json = preferences.getString("items", null);
            if (StringUtils.isNotNullOrEmpty(json)) {
                // The JSON must describe a list of PromotionDisplayModel. Those objects are
                // assigned into a List<ProductListItem> through the TypeToken's type.
                items = gson.fromJson(json, new TypeToken<List<PromotionDisplayModel>>() {
                }.getType());
            }

            // The key is removed even when its value was empty. apply updates the in-memory
            // preferences at once and writes to disk in the background.
            preferences.edit().remove("items").apply();
        }

        return items;
    }

    @Override
    public boolean hasItems() {
        // The presenter asks this in loadPromotions to decide whether a refresh must be forced.
        return adapter.hasItems();
    }

    /**
     * The toolbar's navigation button goes back, like the back button.
     */
    static final class NavigateUpListener implements View.OnClickListener {
        private final ProductListFragment fragment;

        NavigateUpListener(ProductListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // Does nothing when the fragment is no longer attached to an activity.
            if (fragment.getActivity() != null) {
                fragment.getActivity().onBackPressed();
            }
        }
    }
}
