/*
 * Runs a place search for the query of an ACTION_SEARCH intent and lists the results; tapping a
 * place opens the stores near it. The injected StoreManager performs the search on the io
 * scheduler. Results come back on the main thread, where showPlaces either fills the list or falls
 * back to showError. Taps from the adapter arrive through a second subscription. Both
 * subscriptions and the adapter's observer are released in onDestroy.
 */
package de.ralmetra.app.android.profile.store;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.ui.view.LoadingView;
import de.ralmetra.app.android.webservices.model.Place;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PlacesActivity extends BaseActivity {

    public static final int EMPTY_FLAGS = 0;

    @BindView(R.id.loading_view)
    LoadingView loadingView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.errorView)
    View errorView;

    @BindView(R.id.places_header)
    TextView placesHeader;

    @Inject
    StoreManager storeManager;

    @Inject
    NetworkMonitor networkMonitor;

    private PlacesAdapter adapter;

    private Disposable clickSubscription;

    private Disposable searchDisposable;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.places_activity);
        setToolbarTitleRes(R.string.regular_store);

        // Injection and view binding must come before the adapter setup and handleSearchIntent,
        // which use storeManager and the bound views.
        Injector.getAppComponent().injectPlacesActivity(this);
        ButterKnife.bind(this, getWindow().getDecorView());

        adapter = new PlacesAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Handles the intent that started the screen; later search intents arrive through
        // onNewIntent.
        handleSearchIntent(getIntent());

        // Taps are delivered on the main thread because PlacesListConsumer starts an activity.
        // Errors are only logged, and completion and subscription are ignored.
        clickSubscription = adapter.observeItems()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PlacesListConsumer(this), ErrorLogConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        handleSearchIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the adapter's click forwarding and both subscriptions so that no callback
        // reaches a destroyed activity.
        adapter.disposeObserver();
        RxUtils.disposeQuietly(clickSubscription);
        RxUtils.disposeQuietly(searchDisposable);
    }

    private void handleSearchIntent(final Intent intent) {
        // Intents with any other action are ignored and leave the current list untouched.
        if (!Intent.ACTION_SEARCH.equals(intent.getAction())) {
            return;
        }

        final String query = intent.getStringExtra(SearchManager.QUERY);
        setToolbarTitle(query);

        loadingView.setVisibility(View.VISIBLE);
        // Cancels a search still in flight, so a slower result for an older query cannot overwrite
        // the list for the newer one.
        RxUtils.disposeQuietly(searchDisposable);
        // The request runs on the io scheduler. Its result or error is handled on the main thread,
        // where the views may be changed.
        searchDisposable = storeManager.searchPlaces(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showPlaces,
                error -> {
                    Timber.e(error, "could not load places:  %s", error.getMessage());
                    showError();
                });
    }

    private void showError() {
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        placesHeader.setVisibility(View.GONE);

        // The toast appears only when offline, adding a connection hint to the generic error view.
        if (!networkMonitor.isOnline()) {
            Toast.makeText(this, R.string.no_connection_error, Toast.LENGTH_SHORT).show();
        }
    }

    public void showPlaces(List<Place> places) {
        // A false result from replaceItems is treated as a failure and shows the error view
        // instead of the list.
        if (adapter.replaceItems(places)) {
            // The header appears only for two or more places. For example, one result hides it,
            // and three results show it.
            if (places != null && places.size() > 1) {
                placesHeader.setVisibility(View.VISIBLE);
            } else {
                placesHeader.setVisibility(View.GONE);
            }
            loadingView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        } else {
            showError();
        }
    }

    /**
     * A tapped place opens the stores around it, passing on the "return intent" this screen was
     * started with.
     */
    static class PlacesListConsumer implements Consumer<Place> {
        private final PlacesActivity activity;

        PlacesListConsumer(PlacesActivity activity) {
            this.activity = activity;
        }

        @Override
        public void accept(Place place) {
            // The coordinates and the display label come from the tapped place, and the label is
            // formatted with this activity as context.
            activity.startActivity(StoresActivity.createIntent(activity,
                activity.getIntent().getParcelableExtra("return intent"),
                place.getLatitude(), place.getLongitude(), place.getPlaceString(activity)));
        }
    }

    /**
     * Errors of the tap stream are only logged.
     */
    static class ErrorLogConsumer implements Consumer<Throwable> {
        /**
         * One shared instance is enough because the consumer holds no state.
         */
        static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

        @Override
        public void accept(Throwable throwable) {
            Timber.e(throwable, "place click failed");
        }
    }
}
