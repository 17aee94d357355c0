/*
 * Shows one store's address, opening hours and map position, and lets the user pick the store for
 * whoever launched this screen. The store comes from loadStore, which builds a cached stream from
 * the launch intent; onCreate subscribes to fill the views, and onMapReady, triggered once the
 * store has loaded, subscribes again to place the marker, reusing the cached result instead of
 * loading twice. When the launch intent carries a "return intent", a change or confirm button
 * sends the store back through it. Every MapView lifecycle call is forwarded, and all
 * subscriptions live in one CompositeDisposable disposed in onDestroy.
 */
package de.ralmetra.app.android.ui.profile.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.databinding.StoreDetailsActivityBinding;
import de.ralmetra.app.android.ui.shared.RxStreamsKt;
import de.ralmetra.app.android.ui.shared.controller.LegacyActivity;
import de.ralmetra.app.android.ui.system.DIComponentKt;
import de.ralmetra.app.android.ui.view.LoadingView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableCache;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleJust;

import java.util.Objects;

import org.parceler.Parcels;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Displays store details such as opening times and address.
 */
public class StoreDetailsActivity extends LegacyActivity implements OnMapReadyCallback {

    public static final int DEFAULT_STATE = 0;
    @Inject
    ProfileManager profileManager;
    private MapView mapView;
    private Button changeStoreButton;
    private Button confirmStoreButton;
    private LoadingView loadingView;
    private RecyclerView openingHoursView;
    private OpeningHoursAdapter openingHoursAdapter;
    private TextView cityView;
    private TextView streetView;
    private CompositeDisposable disposables;
    /**
     * Cached store stream; null until the first loadStore call.
     */
    private Observable<StoreDisplayModel> storeObservable = null;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final StoreDetailsActivityBinding binding =
                StoreDetailsActivityBinding.inflate(getLayoutInflater());
        changeStoreButton = binding.firstButton;
        confirmStoreButton = binding.secondButton;
        loadingView = binding.loadingView.loadingView;
        mapView = binding.mapView;
        openingHoursView = binding.recyclerView;
        cityView = binding.titleText;
        streetView = binding.subtitleText;
        setContentView(binding.getRoot());
        setToolbarTitle(getString(R.string.regular_store_title));

        // Injection must precede loadStore, whose stream passes profileManager to the loading
        // function.
        DIComponentKt.getInjector().injectStoreDetailsActivity(this);

        // A launch without extras, or without either the "store" or the "store id" key, fails fast
        // with IllegalStateException instead of showing an empty screen.
        if (getIntent().getExtras() == null) {
            throw new IllegalStateException("No extras passed to StoreDetailsActivity."
                    + " Extras with storeId is required."
            );
        }

        if (!getIntent().hasExtra("store id") && !getIntent().hasExtra("store")) {
            throw new IllegalStateException("No store or store id passed with intent.");
        }

        // On a first launch the bundle stays null; after recreation the map's own state comes back
        // from the key written in onSaveInstanceState.
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey");
        }
        // MapView must receive the activity's lifecycle calls. They are forwarded here and in
        // onStart, onStop, onPause, onResume, onDestroy, onSaveInstanceState and onLowMemory.
        mapView.onCreate(mapViewBundle);
        openingHoursAdapter = new OpeningHoursAdapter();
        openingHoursView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        openingHoursView.setAdapter(openingHoursAdapter);
        loadingView.setLoading(true);

        // disposables is null on a fresh instance; any earlier set is disposed before a new one is
        // made.
        if (disposables != null) {
            RxStreamsKt.disposeQuietly(disposables);
        }
        // Must exist before loadStore runs, since loadStore reads disposables.isDisposed().
        disposables = new CompositeDisposable();

        final Disposable viewDisposable = loadStore(getIntent())
                .subscribe(
                        store -> onStoreLoaded(this, store),
                        error -> onStoreLoadError(this, error),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                );
        // Registered so onDestroy can end the load if the screen closes before it finishes.
        disposables.add(viewDisposable);
    }

    @Override

    public void onMapReady(@NonNull final GoogleMap googleMap) {
        // Subscribes to the same cached stream as onCreate, so the marker uses the store already
        // loaded; the subscription joins the shared set so onDestroy ends it.
        final Disposable disposable = loadStore(getIntent())
                .subscribe(
                        store -> googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(store.getLatitude(), store.getLongitude()))),
                        Throwable::printStackTrace,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                );
        disposables.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onDestroy() {
        // The map is torn down before the activity's own onDestroy and before the subscriptions
        // are disposed.
        mapView.onDestroy();
        super.onDestroy();
        RxStreamsKt.disposeQuietly(disposables);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Reuses a bundle already stored under the key, else creates and attaches one, so MapView
        // always writes into the bundle saved with the activity.
        Bundle mapViewBundle = outState.getBundle("MapViewBundleKey");
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle("MapViewBundleKey", mapViewBundle);
        }

        mapView.onSaveInstanceState(mapViewBundle);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    public static void onStoreLoaded(final StoreDetailsActivity activity, final StoreDisplayModel store) {
        // hide loading spinner
        activity.loadingView.setLoading(false);

        // no store provided
        if (store == null) {
            // The spinner is already hidden, so a null store leaves the address, buttons and map
            // untouched.
            return;
        }

        // store address
        activity.cityView.setText(activity.getString(R.string.regular_store_place_zipcode_city,
                store.getZipCode(), store.getCity()
        ));
        activity.streetView.setText(store.getStreet());

        // handle selecting stores
        final Intent intent = activity.getIntent();
        // The launching screen's intent to return to; its own "can change store" flag picks which
        // button is shown.
        final Intent returnIntent = intent.getParcelableExtra("return intent");

        if (returnIntent == null) {
            // no return intent: the store cannot be selected
            activity.confirmStoreButton.setVisibility(View.GONE);
        } else {
            // show the button matching the selection mode
            final boolean store1SelectionModus = returnIntent.getBooleanExtra("can change store", false);
            // true shows only the change button, false (also the default when the flag is absent)
            // only the confirm button; both call selectStore with the same arguments.
            if (store1SelectionModus) {
                activity.confirmStoreButton.setVisibility(View.GONE);
                activity.changeStoreButton.setVisibility(View.VISIBLE);
                activity.changeStoreButton.setOnClickListener(v -> selectStore(activity, returnIntent, store));
            } else {
                activity.confirmStoreButton.setVisibility(View.VISIBLE);
                activity.changeStoreButton.setVisibility(View.GONE);
                activity.confirmStoreButton.setOnClickListener(v -> selectStore(activity, returnIntent, store));
            }
        }

        // opening hours
        activity.openingHoursAdapter.setItems(store.getOpeningDays());

        // location on map
        activity.mapView.getMapAsync(activity);
    }

    /**
     * The picked store goes back to the screen that asked for it (the profile reads "selected
     * store" on its next resume); that screen is brought to front and this one closes.
     */
    static void selectStore(final StoreDetailsActivity activity, final Intent returnIntent, final StoreDisplayModel store) {
        returnIntent.putExtra("selected store", store);
        // CLEAR_TOP together with SINGLE_TOP returns to the target activity when it is already in
        // the task, closing the screens above it and handing it the intent through onNewIntent
        // instead of creating a new instance.
        returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(returnIntent);
        activity.finish();
    }

    public static void onStoreLoadError(final StoreDetailsActivity activity, final Throwable t) {
        activity.loadingView.setLoading(false);
        // Only logs; the screen keeps its empty views and shows no error to the user.
        Timber.e(t, "Error loading store::  %s", t.getMessage());
    }

    /**
     * synchronized so that two callers cannot both see a null field and build two separate
     * streams.
     */
    private synchronized Observable<StoreDisplayModel> loadStore(final Intent intent) {
        // the cached stream is reused until the subscriptions are disposed
        if (storeObservable != null && !disposables.isDisposed()) {
            return storeObservable;
        }
        // A null intent fails here with NullPointerException carrying the message "item is null".
        Objects.requireNonNull(intent, "item is null");
        final SingleJust<Intent> just = new SingleJust<>(intent);
        // The store handed over as "store", else the user's regular store named by "store id".
        final Observable<StoreDisplayModel> observable =
                new SingleFlatMap<>(just,
                        (Intent storeIntent) -> StoreDisplayModelKt.loadStoreDisplayModel(profileManager, storeIntent))
                        .toObservable();
        ObjectHelper.verifyPositive(16, "initialCapacity");
        // ObservableCache subscribes upstream once, on its first subscriber, and replays the
        // loaded store and completion to later subscribers, so the profile lookup runs once; 16 is
        // only the initial buffer capacity, which the line above requires to be positive.
        storeObservable = new ObservableCache<>(observable, 16);
        return storeObservable;
    }
}
