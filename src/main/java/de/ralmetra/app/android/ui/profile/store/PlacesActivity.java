/*
 * Shows the result list of a store search. A search intent, at launch or delivered later through
 * onNewIntent, starts StoreManager.searchStores with the query; the result either fills the
 * adapter and reveals the list or, when nothing is shown or the search fails, switches to the
 * empty view and warns with a toast when there is no internet connection. Tapping a row opens
 * StoreDetailsActivity with the tapped store in the "store" extra. The two subscriptions are held
 * in fields and disposed in onDestroy.
 */
package de.ralmetra.app.android.ui.profile.store;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.profile.store.StoreManager;
import de.ralmetra.app.android.databinding.PlacesActivityBinding;
import de.ralmetra.app.android.ui.shared.RxStreamsKt;
import de.ralmetra.app.android.ui.shared.controller.LegacyActivity;
import de.ralmetra.app.android.ui.system.DIComponentKt;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.android.ui.view.LoadingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Searches and displays stores.
 */
public class PlacesActivity extends LegacyActivity {

    public static final int DEFAULT_STATE = 0;

    @Inject
    StoreManager storeManager;
    @Inject
    World world;

    /**
     * Subscription to the adapter's click stream, alive from onCreate to onDestroy.
     */
    private Disposable listDisposable;

    /**
     * Current search; replaced on every new search intent so only the latest query's result
     * reaches the views.
     */
    private Disposable searchDisposable;

    private LoadingView loadingView;
    private RecyclerView recyclerView;
    private View emptyView;
    private PlacesAdapter adapter;
    private TextView resultCountView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PlacesActivityBinding binding =
                PlacesActivityBinding.inflate(getLayoutInflater());
        emptyView = binding.container;
        loadingView = binding.loadingView.loadingView;
        resultCountView = binding.textView;
        recyclerView = binding.recyclerView;
        setContentView(binding.getRoot());
        setToolbarTitle(getString(R.string.regular_store));

        // Injection follows view binding and must precede handleSearchIntent, which uses
        // storeManager.
        DIComponentKt.getInjector().injectPlacesActivity(this);

        adapter = new PlacesAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false
        ));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL
        ));

        // Only ACTION_SEARCH intents start a search; any other launch leaves the views as the
        // layout defines them.
        handleSearchIntent(getIntent());

        // a clicked store opens its details
        listDisposable = adapter.clickEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(store -> {
                    // Sent under the "store" key, one of the two keys StoreDetailsActivity
                    // accepts.
                    final Intent detailsIntent = new Intent(this, StoreDetailsActivity.class);
                    detailsIntent.putExtra("store", store);
                    startActivity(detailsIntent);
                }, Throwable::printStackTrace, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.clear();
        RxStreamsKt.disposeQuietly(listDisposable);
        RxStreamsKt.disposeQuietly(searchDisposable);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        handleSearchIntent(intent);
    }

    private void handleSearchIntent(final Intent intent) {
        if (!Intent.ACTION_SEARCH.equals(intent.getAction())) {
            return;
        }

        final String query = intent.getStringExtra(SearchManager.QUERY);
        setToolbarTitle(query);

        loadingView.setLoading(true);
        // Disposes the previous search first so a slower earlier request cannot overwrite the
        // newer result.
        RxStreamsKt.disposeQuietly(searchDisposable);
        searchDisposable = RxStreamsKt.subscribeSingle(
                storeManager.searchStores(query),
                places -> onPlacesLoaded(this, places),
                error -> onPlacesLoadError(this, error)
        );
    }

    public static void onPlacesLoaded(final PlacesActivity activity, final List<StoreDisplayModel> places) {
        // When updateItems returns false the empty state is shown instead of the list. The count
        // line appears only for two or more places: 1 place hides it, 3 show it.
        if (activity.adapter.updateItems(places)) {
            activity.resultCountView.setVisibility(
                    places != null && places.size() > 1 ? View.VISIBLE : View.GONE
            );
            activity.loadingView.setLoading(false);
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
        } else {
            activity.showEmptyState();
        }
    }

    private void showEmptyState() {
        loadingView.setLoading(false);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        resultCountView.setVisibility(View.GONE);

        // Checked after the empty view is set, whether the search returned nothing or failed; the
        // toast appears only when the connection reports no internet.
        if (!world.getConnection().isInternetAvailable()) {
            Toast.makeText(this, R.string.no_connection_error, Toast.LENGTH_SHORT).show();
        }
    }

    public static void onPlacesLoadError(final PlacesActivity activity, final Throwable t) {
        Timber.e(t, "could not load places:  %s", t.getMessage());
        activity.showEmptyState();
    }
}
