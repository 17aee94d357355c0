/*
 * Lists stores near a latitude and longitude taken from the launching intent. onCreate binds the
 * views, injects the StoreManager and sets up the adapter; each onResume loads the stores again,
 * and onPause drops a load that is still running. Results go to showStores or showLoadError, which
 * switch between the list and the empty view. Tapping a store opens StoreDetailsActivity with the
 * caller's return intent. createIntent builds a launching intent with the extra keys this class
 * reads.
 */
package de.ralmetra.app.android.ui.profile.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.profile.store.StoreManager;
import de.ralmetra.app.android.business.util.ListUtilsLegacy;
import de.ralmetra.app.android.databinding.PlacesActivityBinding;
import de.ralmetra.app.android.ui.shared.IntentsKt;
import de.ralmetra.app.android.ui.shared.RxStreamsKt;
import de.ralmetra.app.android.ui.shared.controller.LegacyActivity;
import de.ralmetra.app.android.ui.system.DIComponentKt;
import de.ralmetra.app.android.ui.view.LoadingView;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class StoresActivity extends LegacyActivity {
    public static final int DEFAULT_FLAG = 0;

    @Inject StoreManager storeManager;

    private StoresAdapter adapter;
    private View emptyView;
    private LoadingView loadingView;
    private RecyclerView recyclerView;
    /**
     * Boxed so that they stay null when the intent has no extras; they are passed to getStores
     * unchanged.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Alive only between onResume and onPause.
     */
    private Disposable storesSubscription;
    private Disposable loadSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PlacesActivityBinding binding = PlacesActivityBinding.inflate(getLayoutInflater());

        emptyView = binding.container;
        loadingView = binding.loadingView.loadingView;
        recyclerView = binding.recyclerView;

        setContentView(binding.getRoot());

        final String title = getIntent().getStringExtra("title");
        if (title != null) {
            setToolbarTitle(title);
        } else {
            setToolbarTitle(getString(R.string.store_choose_title));
        }

        // Injection must happen before onResume, which calls storeManager.
        DIComponentKt.getInjector().injectStoresActivity(this);

        adapter = new StoresAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));

        // If the extras exist but lack these keys, getDouble returns 0.0 rather than null.
        if (getIntent().getExtras() != null) {
            latitude = getIntent().getExtras().getDouble("latitude");
            longitude = getIntent().getExtras().getDouble("longitude");
        }

        // A tapped store opens its details with the caller's return intent (as the older
        // version's tap consumer did). Errors on this stream are ignored, and the subscription
        // lasts until onDestroy.
        loadSubscription = adapter.clickEvents()
            .subscribe(
                store -> {
                    final Intent detailsIntent = new Intent(StoresActivity.this, StoreDetailsActivity.class);
                    detailsIntent.putExtra("store", store);
                    detailsIntent.putExtra("return intent", (Intent) getIntent().getParcelableExtra("return intent"));
                    startActivity(detailsIntent);
                },
                error -> { },
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer());
    }

    @Override
    public void onResume() {
        super.onResume();

        loadingView.setLoading(true);

        // Null entries are removed before the list reaches the adapter.
        Single storeSingle = storeManager.getStores(latitude, longitude)
            .map(stores -> kotlin.collections.CollectionsKt.filterNotNull((Iterable) stores));

        // A load starts on every resume, so coming back from store details refreshes the list.
        // Disposing in onPause keeps a late result from reaching a paused screen.
        storesSubscription = RxStreamsKt.subscribeSingle(
            storeSingle,
            store -> StoresActivity.showStores(StoresActivity.this, (List) store),
            e -> StoresActivity.showLoadError(StoresActivity.this, e)
        );
    }

    @Override
    public void onPause() {
        super.onPause();

        RxStreamsKt.disposeQuietly(storesSubscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        adapter.clear();

        // The click subscription is disposed only here, not in onPause, so taps keep working after
        // a resume.
        RxStreamsKt.disposeQuietly(loadSubscription);
    }

    /**
     * The title may be null, in which case onCreate shows the default store title; the return
     * intent is later handed on to StoreDetailsActivity.
     */
    public static Intent createIntent(Context context,
                                      Intent returnIntent,
                                      Double latitude,
                                      Double longitude,
                                      String title) {
        Intent intent = IntentsKt.createIntent(context, StoresActivity.class, null);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("title", title);
        intent.putExtra("return intent", returnIntent);
        return intent;
    }

    /**
     * Hides loading, then shows the empty view when updateItems returns false and the list
     * otherwise.
     */
    public static void showStores(StoresActivity activity, List storeViewModels) {
        activity.loadingView.setLoading(false);
        if (!activity.adapter.updateItems(storeViewModels)) {
            activity.loadingView.setLoading(false);

            activity.recyclerView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Logs the failure and shows the same empty view as an empty result.
     */
    public static void showLoadError(StoresActivity activity, Throwable throwable) {
        Timber.e(throwable, "could not load stores:  %s", throwable.getMessage());
        activity.loadingView.setLoading(false);

        activity.recyclerView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);
    }

}
