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
import de.ralmetra.app.android.util.PlaceListFunctions;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.ui.view.LoadingView;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows stores near the coordinates passed to createIntent. Fetching starts on every resume and is
 * cancelled on pause.
 */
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

  private Disposable loadDisposable;
  private Disposable locationDisposable;
  private StoresAdapter adapter;
  private Double latitude;
  private Double longitude;

  /**
   * Latitude and longitude are boxed. returnIntent is stored under "return intent" so later
   * screens can read it.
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
    if (getIntent().hasExtra(Intent.EXTRA_TITLE)) {
      setToolbarTitle(getIntent().getStringExtra("title"));
    }
    else {
      setToolbarTitleRes(R.string.regular_store);
    }
    Injector.getAppComponent().injectStoresActivity(this);
    ButterKnife.bind(this, getWindow().getDecorView());
    adapter = new StoresAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    // Without extras both coordinates stay null. With extras, getDouble yields 0.0 for a missing
    // key.
    if (getIntent().getExtras() != null) {
      latitude = getIntent().getExtras().getDouble("latitude");
      longitude = getIntent().getExtras().getDouble("longitude");
    }

    // Tapped stores arrive through the adapter's item subject and go to ShowStoresConsumer.
    loadDisposable = adapter.observeItems().subscribe(new ShowStoresConsumer(this),
        StoresErrorLogger.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Ends row click forwarding before disposing the item subscription.
    adapter.disposeObserver();
    RxUtils.disposeQuietly(loadDisposable);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Cancelling here keeps a result from reaching a paused screen; onResume fetches again.
    RxUtils.disposeQuietly(locationDisposable);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Every resume shows the loading view and fetches again, so coming back to the screen
    // refreshes the list.
    loadingView.setVisibility(View.VISIBLE);
    locationDisposable = storeManager.fetchStores(latitude, longitude)
        .n(StoreResponseMapper.INSTANCE)
        .f(PlaceListFunctions.INSTANCE)
        .t(this::showStores, new StoresErrorConsumer(this));
  }

  public void showStores(List items) {
    loadingView.setVisibility(View.GONE);
    // replaceItems returns false for a null list or one with no valid stores, and the error view
    // then replaces the list.
    if (!adapter.replaceItems(items)) {
      loadingView.setVisibility(View.GONE);
      recyclerView.setVisibility(View.GONE);
      errorView.setVisibility(View.VISIBLE);
    }
  }
}
