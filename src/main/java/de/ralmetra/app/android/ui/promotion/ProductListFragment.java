/*
 * Shows product list items in a grid, in one of three modes picked when the view is created: a
 * filter's promotions with pull-to-refresh and endless paging, a coupon's products, or a shopping
 * list handed over as JSON in shared preferences. With none of these it shows a general error
 * placeholder. onCreate injects preferences and gson and reads the filter and coupon EAN
 * arguments; onViewCreated then binds the views, builds the adapter and tells the
 * ProductListPresenter which load to start. The presenter answers through the ProductListDisplay
 * methods, which drive the adapter, swipe layout and placeholder.
 */
package de.ralmetra.app.android.ui.promotion;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.Subscribe;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.persistence.promotion.PromotionV2;
import de.ralmetra.app.android.databinding.PromotionCategoryActivityBinding;
import de.ralmetra.app.android.ui.filter.FilterItem;
import de.ralmetra.app.android.ui.shared.EndlessRecyclerOnScrollListener;
import de.ralmetra.app.android.ui.shared.EventsKt;
import de.ralmetra.app.android.ui.shared.PlaceholderViewController;
import de.ralmetra.app.android.ui.shared.RxStreamsKt;
import de.ralmetra.app.android.ui.shared.controller.LegacyFragment;
import de.ralmetra.app.android.ui.shared.controller.Presenter;
import de.ralmetra.app.android.ui.system.DIComponentKt;

import java.util.List;

import javax.inject.Inject;

public class ProductListFragment extends LegacyFragment implements ProductListDisplay {

    public static final int INITIAL_STATE = 0b0;

    @Inject
    SharedPreferences preferences;

    @Inject
    Gson gson;

    private ProductListAdapter adapter;

    /**
     * Read from the arguments in onCreate; used only when no filter was given.
     */
    private String couponEan;
    /**
     * A non-null filter turns on refresh and paging in onViewCreated and takes precedence over
     * both the coupon and the cached list.
     */
    private FilterItem filter;

    private PlaceholderViewController placeholderController;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private Toolbar toolbar;

    /**
     * Created only in filter mode; it stays null otherwise, which setRefreshing checks.
     */
    private EndlessRecyclerOnScrollListener scrollListener;

    /**
     * Filled lazily by getCachedItems and kept after the preference entry is removed, so the
     * repeated calls in onViewCreated all see the same list.
     */
    private List<ProductListItem> cachedItems;

    @Override
    public Presenter createPresenter() {
        return new ProductListPresenter();
    }

    @Override
    public void showPlaceholder() {
        // Strings come from the activity, so nothing happens while detached; placeholderController
        // is created in onViewCreated, so this must not run before it.
        Activity activity = getActivity();
        if (activity != null) {
            PlaceholderViewController.Config.Builder builder = new PlaceholderViewController.Config.Builder();
            builder.setTitle(activity.getString(R.string.error_message_title_general));
            builder.setMessage(activity.getString(R.string.error_message_body_general));
            PlaceholderViewController.Config config = builder.build();

            placeholderController.applyConfig(config);
            placeholderController.show();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        FragmentActivity activity = getActivity();
        Toolbar toolbar = this.toolbar;
        // When the fragment is shown again after being hidden, its toolbar is made the action bar
        // again.
        if (!hidden && toolbar != null && activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        }

        // The back-navigation listener is set whether the fragment is hidden or shown.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(view -> requireActivity().onBackPressed());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PromotionCategoryActivityBinding binding = PromotionCategoryActivityBinding.bind(view);

        recyclerView = binding.recyclerView;
        swipeRefreshLayout = binding.swipeRefreshLayout;
        toolbar = binding.toolbar.toolbar;

        int columns = getResources().getInteger(R.integer.promotion_categories_columns);
        // The column count comes from a resource, so it can differ by configuration; the same
        // count is passed to the adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columns));

        adapter = new ProductListAdapter(getActivity(),
                PromotionV2.Origin.SHOPPING_LIST, true, columns);

        recyclerView.setAdapter(adapter);

        // The placeholder layout's root must be a RelativeLayout, or this cast fails.
        placeholderController = new PlaceholderViewController((android.widget.RelativeLayout) binding.placeholderView.getRoot());

        if (filter != null) {
            swipeRefreshLayout.setOnRefreshListener(() -> reloadPromotions(this));

            // This cast works because GridLayoutManager extends LinearLayoutManager.
            scrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
                @Override
                public void onLoadMore(int page) {
                    // Paging starts only after the first load has put rows in the adapter, so
                    // scrolling an empty list never calls loadPromotions.
                    if (adapter.getItemCount() > 0) {
                        ((ProductListPresenter) getPresenter()).loadPromotions(filter);
                    }
                }
            };

            recyclerView.addOnScrollListener(scrollListener);
        } else {
            // Without a filter there is nothing to reload, so pull-to-refresh is switched off.
            swipeRefreshLayout.setEnabled(false);
        }

        recyclerView.setItemAnimator(null);

        final String title;

        if (filter != null) {
            title = filter.title;
        } else {
            // This first call to getCachedItems reads the preference entry and clears it. The
            // title is then the shopping list when cached items were found, and favorites
            // otherwise.
            title = getString(getCachedItems() != null
                    ? R.string.shopping_list
                    : R.string.favorites);
        }


        toolbar.setTitle(title);

        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }

        toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());

        // The load follows a fixed precedence: filter, then a non-empty coupon EAN, then cached
        // items, else the placeholder. For example, arguments holding both a filter and a
        // couponEan load only the filter.
        if (filter != null) {
            ((ProductListPresenter) getPresenter()).loadFilteredPromotions(filter, false);
        } else if (!TextUtils.isEmpty(couponEan)) {
            ((ProductListPresenter) getPresenter()).loadCoupon(couponEan);
        } else if (getCachedItems() != null) {
            ((ProductListPresenter) getPresenter()).loadShoppingList(getCachedItems());
        } else {
            showPlaceholder();
        }
    }

    @Override
    public void appendItems(List<ProductListItem> items) {
        adapter.appendItems$app_release(items);
    }

    @Override
    public boolean hasMore() {
        // Tells whether the adapter holds items; the presenter forces a refresh of filtered
        // promotions when this is false.
        return adapter.hasItems$app_release();
    }

    /**
     * Reads the JSON list stored under "items" and deserialises each element as a
     * PromotionDisplayModel. It then removes the entry so later screens do not see it again. If
     * the entry is missing or empty, the field stays null and later calls find nothing either.
     */
    List<ProductListItem> getCachedItems() {
        if (cachedItems == null) {
            final String jsonString = preferences.getString("items", null);

            if (!TextUtils.isEmpty(jsonString)) {
                cachedItems = gson.fromJson(jsonString, new TypeToken<List<PromotionDisplayModel>>() {
                }.getType());
            }

            preferences.edit().remove("items").apply();
        }
        return cachedItems;
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        // The layout is null before onViewCreated, so earlier calls are ignored.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);

            // Starting a refresh resets the endless-scroll listener so its paging starts over with
            // the reloaded list.
            if (refreshing && scrollListener != null) {
                scrollListener.reset();
            }
        }
    }

    @Override
    public void showError() {
        // Every error reported by the presenter shows this same invalid-token toast.
        Toast.makeText(getActivity(), getString(R.string.invalid_token_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showContent(@NonNull ProductListContainer result, boolean clear) {

        // The result is always submitted. The placeholder is hidden only when the items are
        // non-empty and clear is true, so an empty list, or a result the presenter marks with
        // clear false, shows the placeholder.
        adapter.submitContainer(result);

        if (!result.getItems().isEmpty() && clear) {
            placeholderController.hide();
        } else {
            showPlaceholder();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onViewCreated, which uses preferences and gson through
        // getCachedItems.
        DIComponentKt.getDiComponent().injectProductListFragment(this);

        setHasOptionsMenu(true);

        Bundle args = getArguments();
        if (args != null) {
            filter = args.getParcelable("filter");
            couponEan = args.getString("couponEan");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.promotion_category_activity, container, false);
    }

    @Subscribe
    public void onEvent(@NonNull TogglePromotionOnShoppingListEvent event) {
        // A toggle without an EAN (a removal) names no row to flip.
        String ean = event.getEan();
        if (ean != null) {
            adapter.toggleFavorite$app_release(ean);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the register call in onResume, so events are handled only while the
        // fragment is resumed.
        EventsKt.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventsKt.register(this);
    }

    @Override
    public void setLoadingMore(final boolean loading) {
        // This can be reached from onLoadMore inside a scroll callback, so the adapter change is
        // posted to run after that pass. It needs recyclerView, so it only works after
        // onViewCreated.
        recyclerView.post(() -> applyLoadingState(this, loading));
    }

    public static void applyLoadingState(@NonNull ProductListFragment fragment,
                                         final boolean loading) {
        // Shows or hides the adapter's loading row; the adapter must already exist.
        fragment.adapter.setLoadingItem$app_release(loading);
    }

    /**
     * Pull-to-refresh lands here. The running load is disposed first, because each presenter load
     * method does nothing while its disposable is still live; the filtered load is then restarted
     * with refresh forced.
     */
    public static void reloadPromotions(@NonNull ProductListFragment fragment) {
        ProductListPresenter presenter = (ProductListPresenter) fragment.getPresenter();
        FilterItem filter = fragment.filter;
        RxStreamsKt.disposeQuietly(presenter.disposable);
        presenter.loadFilteredPromotions(filter, true);
    }
}
