/*
 * Lists the promotions of one filter category in a grid, with pull-to-refresh and paging.
 * createIntent puts the filter in the intent, and onCreate reads it back and sets up the adapter,
 * grid, scroll listener and placeholder. onStart loads the first page. loadMoreSubscription is
 * shared by the first load, refresh and paging, so a new request starts only when no earlier one
 * is still running. Both subscriptions are disposed in onStop.
 */
package de.ralmetra.app.android.promotion;

import rx.Subscription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.filter.FilterItem;
import de.ralmetra.app.android.util.DisposableUtils;
import de.ralmetra.app.android.util.EndlessScrollListener;
import de.ralmetra.app.android.util.PlaceholderViewController;

import h.bl;

import java.util.List;

import org.parceler.cv;

public class PromotionCategoryActivity extends BaseActivity {
  @BindView(R.id.placeholder_view)
  ViewGroup placeholderContainer;
  @BindView(R.id.list)
  RecyclerView recyclerView;
  @BindView(R.id.swipe_refresh_container)
  SwipeRefreshLayout refreshLayout;
  FilterItem filter;
  PromotionListAdapter adapter;
  PromotionRepository promotionRepository;
  Subscription loadMoreSubscription;
  private Subscription favoritesSubscription;
  private EndlessScrollListener scrollListener;
  private PlaceholderViewController placeholderController;

  public static Intent createIntent(Context context, FilterItem filterItem) {
    Intent createIntent =
        BaseActivity.buildIntent(context, "de.ralmetra.app.android.promotion.category");
    // Stored under the key "filter", which onCreate reads back.
    createIntent.putExtra("filter", cv.a(filterItem));
    return createIntent;
  }

  private void onLoadCompleted() {
    if (refreshLayout != null) {
      refreshLayout.setRefreshing(false);
    }
  }

  private void onLoadMoreCompleted() {
    adapter.setLoadingMore(false);
  }

  /**
   * Disposing first clears the guard in loadPromotions, so a refresh is not skipped while a page
   * load is running. It then loads with refresh set to true.
   */
  private void onRefresh() {
    DisposableUtils.dispose(loadMoreSubscription);
    loadPromotions(true);
  }

  private void onFavoritesError(Throwable exception) {
    com.c.a.a.a_2.a(this, "something went wrong for empty favorites", exception);
  }

  private void showLoadError() {
    Toast.makeText(this, getString(R.string.could_not_load_promotions), Toast.LENGTH_LONG).show();
  }

  private void showEmptyPlaceholder() {
    placeholderController.show(PlaceholderModelFactory.forEmptyState(getApplicationContext()).build());
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.promotion_category_activity);
    Injector.get().inject(this);
    filter = cv.a(getIntent().getParcelableExtra("filter"));
    setToolbarTitle(filter.getText());
    adapter = new PromotionListAdapter(this);
    adapter.setFilter(filter);
    recyclerView.setAdapter(adapter);
    // The column count comes from a resource, so it can differ by device configuration.
    recyclerView.setLayoutManager(new GridLayoutManager(this,
        getResources().getInteger(R.integer.column_count_promotion)));
    // The cast works because GridLayoutManager extends LinearLayoutManager.
    scrollListener =
        new LinearPagingScrollListener(this, (LinearLayoutManager) recyclerView.getLayoutManager());
    recyclerView.addOnScrollListener(scrollListener);
    refreshLayout.setOnRefreshListener(PromotionCategoryActivity.this::onRefresh);
    placeholderController = new PlaceholderViewController(placeholderContainer);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.promotion_category_menu, menu);
    return true;
  }

  @Override
  protected void onStart() {
    super.onStart();
    loadPromotions(false);
    // Only for filter id "-2" does the activity also subscribe to getFavorites. Each value it
    // emits clears the list and shows the favorites placeholder.
    if ("-2".equals(filter.getFilterId())) {
      favoritesSubscription = promotionRepository.getFavorites().a(h.a.b.a_2.a())
          .a(PromotionCategoryActivity.this::onFavoritesEmpty, PromotionCategoryActivity.this::onFavoritesError);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    DisposableUtils.dispose(loadMoreSubscription);
    DisposableUtils.dispose(favoritesSubscription);
  }

  private void loadPromotions(boolean refresh) {
    // Skips when a load is still running. Otherwise it shows the spinner, resets the scroll
    // listener and subscribes with loaded, failed and completed handlers.
    if (loadMoreSubscription == null || loadMoreSubscription.isUnsubscribed()) {
      setRefreshing(true);
      scrollListener.reset();
      loadMoreSubscription =
          promotionRepository.getPromotions(filter, refresh).a(h.a.b.a_2.a())
              .a(PromotionCategoryActivity.this::onPromotionsLoaded, PromotionCategoryActivity.this::onLoadFailed,
                  PromotionCategoryActivity.this::onLoadCompleted);
    }
  }

  // Appends the next page of promotions unless a load is still running.
  static void loadMore(PromotionCategoryActivity activity) {
    // Shares loadMoreSubscription with loadPromotions, so a page is requested only when no first
    // load or other page is in flight. The adapter's loading flag is cleared on completion or
    // failure.
    if (activity.loadMoreSubscription == null || activity.loadMoreSubscription.isUnsubscribed()) {
      com.c.a.a.a_2.a(activity, "load more data");
      activity.adapter.setLoadingMore(true);
      activity.loadMoreSubscription = activity.promotionRepository.loadNextPage(activity.filter)
          .a(h.a.b.a_2.a())
          .a(activity::onMoreLoaded, activity::onLoadMoreFailed, activity::onLoadMoreCompleted);
    }
  }

  private void setRefreshing(boolean refreshing) {
    if (refreshLayout != null) {
      refreshLayout.setRefreshing(refreshing);
    }
  }

  private void onPromotionsLoaded(android.support.design.j_2 result) {
    adapter.setResult(result);
    // If either part is empty, the result counts as no content and the empty-state placeholder is
    // shown.
    if (!result.b().isEmpty() && PromotionRepository.isNotEmpty(result.a())) {
      placeholderController.hide();
    } else {
      showEmptyPlaceholder();
    }
  }

  private void onLoadFailed(Throwable exception) {
    // The spinner is stopped here as well as in onLoadCompleted, so it does not keep spinning
    // after an error. The user then sees a toast and the empty placeholder.
    setRefreshing(false);
    showLoadError();
    com.c.a.a.a_2.a(this, "error while loading promotions", exception);
    showEmptyPlaceholder();
  }

  private void onMoreLoaded(List list) {
    adapter.addAll(list);
  }

  private void onFavoritesEmpty(Void ignored) {
    adapter.clear();
    placeholderController.show(
        PlaceholderModelFactory.forFavorites(getApplicationContext()).build());
  }

  private void onLoadMoreFailed(Throwable exception) {
    // Unlike a failed first load, a failed page keeps the loaded items and shows no placeholder,
    // only the toast.
    adapter.setLoadingMore(false);
    showLoadError();
    com.c.a.a.a_2.a(this, "load more data failed", exception);
  }
}
