/*
 * Lists the stores near a latitude and longitude and opens details for a tapped one. createIntent
 * packs the coordinates, an optional title and a return intent. onCreate reads these, sets up the
 * list and subscribes to the adapter's item stream, so a tap starts the details screen. Each
 * onResume fetches the stores off the main thread, maps them to display models and shows either
 * the list or the error view. onPause cancels that fetch, so every return to the screen loads
 * again.
 */
package de.ralmetra.app.android.profile.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.util.ListUtils;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.webservices.model.profile.Store;
import de.ralmetra.app.android.ui.view.LoadingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class StoresActivity extends BaseActivity {
  public static final int ZERO = 0;
  @BindView(R.id.errorView)
  View errorView;
  @BindView(R.id.loading_view)
  LoadingView loadingView;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @Inject
  StoreManager storeManager;

  /**
   * Tap subscription, alive from onCreate until onDestroy.
   */
  private Disposable loadDisposable;
  /**
   * Current fetch, replaced on each onResume and disposed on each onPause.
   */
  private Disposable locationDisposable;
  private StoresAdapter adapter;
  /**
   * These stay null when the screen is started without extras, and are read in onResume for the
   * fetch.
   */
  private Double latitude;
  private Double longitude;

  /**
   * The title may be null; onCreate then uses the default regular store title.
   */
  public static Intent createIntent(Context context, Intent returnIntent,
      Double latitude, Double longitude, String title) {
    final Intent intent = BaseActivity.createIntent(context,
        "de.ralmetra.app.android.profile.stores");
    intent.putExtra("latitude", latitude);
    intent.putExtra("longitude", longitude);
    intent.putExtra("title", title);
    intent.putExtra("return intent", returnIntent);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.places_activity);
    if (getIntent().getStringExtra("title") != null) {
      setToolbarTitle(getIntent().getStringExtra("title"));
    }
    else {
      setToolbarTitleRes(R.string.regular_store);
    }
    // Injection happens before binding, and storeManager is first used in onResume.
    Injector.getAppComponent().injectStoresActivity(this);
    ButterKnife.bind(this, getWindow().getDecorView());
    adapter = new StoresAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    if (getIntent().getExtras() != null) {
      // Bundle.getDouble reads a missing key as 0.0.
      latitude = getIntent().getExtras().getDouble("latitude");
      longitude = getIntent().getExtras().getDouble("longitude");
    }

    // Taps reach ShowStoresConsumer and errors are only logged; completion and subscription need
    // no action.
    loadDisposable = adapter.observeItems().subscribe(new ShowStoresConsumer(this),
        StoresErrorLogger.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops click forwarding from every holder, then disposes the tap subscription.
    adapter.disposeObserver();
    RxUtils.disposeQuietly(loadDisposable);
  }

  @Override
  protected void onPause() {
    super.onPause();
    RxUtils.disposeQuietly(locationDisposable);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The spinner shows again on every resume, because the list is fetched anew each time.
    loadingView.setVisibility(View.VISIBLE);
    // Fetching and mapping run on the io scheduler; results and errors are delivered on the main
    // thread, where the views may be changed.
    locationDisposable = storeManager.fetchStores(latitude, longitude)
        .map(StoreResponseMapper.INSTANCE)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::showStores, new StoresErrorConsumer(this));
  }

  /**
   * A null list, or one with no valid store, shows the error view; otherwise the new list replaces
   * the old one and the error view is hidden.
   */
  public void showStores(List items) {
    loadingView.setVisibility(View.GONE);
    if (!adapter.replaceItems(items)) {
      loadingView.setVisibility(View.GONE);
      recyclerView.setVisibility(View.GONE);
      errorView.setVisibility(View.VISIBLE);
    }
    else {
      recyclerView.setVisibility(View.VISIBLE);
      errorView.setVisibility(View.GONE);
    }
  }

  /**
   * A tapped store opens its details, which can hand it back through the "return intent" this
   * screen was started with.
   */
  static class ShowStoresConsumer implements Consumer<StoreDisplayModel> {
    private final StoresActivity activity;

    ShowStoresConsumer(StoresActivity activity) {
      this.activity = activity;
    }

    @Override
    public void accept(StoreDisplayModel store) {
      // The details screen receives the store as a parcelable, along with the same return intent
      // this screen received.
      final Intent detailsIntent = BaseActivity.createIntent(activity, "de.ralmetra.app.android.profile.storedetails");
      detailsIntent.putExtra("store", store.toParcelable());
      detailsIntent.putExtra("return intent", (Intent) activity.getIntent().getParcelableExtra("return intent"));
      activity.startActivity(detailsIntent);
    }
  }

  /**
   * Errors of the tap stream are only logged.
   */
  static class StoresErrorLogger implements Consumer<Throwable> {
    static final StoresErrorLogger INSTANCE = new StoresErrorLogger();

    @Override
    public void accept(Throwable throwable) {
      Timber.e(throwable, "store click failed");
    }
  }

  /**
   * The web stores become display models, one for one.
   */
  static class StoreResponseMapper implements Function<List<Store>, List<StoreDisplayModel>> {
    static final StoreResponseMapper INSTANCE = new StoreResponseMapper();

    @Override
    public List<StoreDisplayModel> apply(List<Store> stores) {
      return ListUtils.mapAll(stores, StoreDisplayModel::fromWeb);
    }
  }

  /**
   * A failed load is logged and shows the error view instead of the list.
   */
  static class StoresErrorConsumer implements Consumer<Throwable> {
    private final StoresActivity activity;

    StoresErrorConsumer(StoresActivity activity) {
      this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
      Timber.e(throwable, "could not load stores:  %s", throwable.getMessage());
      activity.loadingView.setVisibility(View.GONE);
      activity.recyclerView.setVisibility(View.GONE);
      activity.errorView.setVisibility(View.VISIBLE);
    }
  }
}
