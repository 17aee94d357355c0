/*
 * Shows one store's address, opening hours and map position, and lets the calling screen pick that
 * store. onCreate binds the views and subscribes to loadStore, which resolves the store from the
 * intent on an io thread and caches the result. showStore then fills the texts, the opening-hours
 * list and the buttons, and requests the map. Once the map is ready, onMapReady subscribes to the
 * same cached stream to place a marker. Both subscriptions sit in storeDisposables, which
 * onDestroy disposes, and the MapView gets its lifecycle calls and saved state from the activity.
 */
package de.ralmetra.app.android.profile.store

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback

import de.ralmetra.app.android.R
import de.ralmetra.app.android.account.ProfileManager
import de.ralmetra.app.android.core.BaseActivity
import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.util.RxUtils
import de.ralmetra.app.android.ui.view.LoadingView

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import timber.log.Timber
import org.parceler.Parcels
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.LatLng

open class StoreDetailsActivity : BaseActivity(), OnMapReadyCallback {

    companion object {
        const val REQUEST_CODE = 0

        /**
         * Hands the chosen store's id back to the calling screen (GUESS: the extra's name; no reader
         * of it was found).
         */
        fun Intent.putStoreFilterExtra(storeId: String): Intent = putExtra("store filter", storeId)
    }

    @BindView(R.id.store_city)
    lateinit var storeCity: TextView

    @BindView(R.id.store_street)
    lateinit var storeStreet: TextView

    @BindView(R.id.map_view)
    lateinit var mapView: MapView

    @BindView(R.id.store_opening_hours)
    lateinit var openingHoursRecyclerView: RecyclerView

    @BindView(R.id.choose_store_button)
    lateinit var chooseStoreButton: Button

    @BindView(R.id.change_store_button)
    lateinit var changeStoreButton: Button

    @BindView(R.id.loading_view)
    lateinit var loadingView: LoadingView

    private lateinit var openingHoursAdapter: OpeningHoursAdapter

    @Inject
    lateinit var profileManager: ProfileManager

    /**
     * Holds the subscriptions from onCreate and onMapReady. It must be assigned before loadStore
     * runs, because loadStore reads its disposed flag through a non-null assertion.
     */
    private var storeDisposables: CompositeDisposable? = null

    // Builds the store stream once and shares it until the subscriptions are disposed.
    @Synchronized
    private fun loadStore(intent: Intent): Observable<StoreDisplayModel> {
        var storeList: Observable<StoreDisplayModel>? = cachedStore

        // A stream is built on the first call, or again once the subscriptions were disposed.
        // Every other call returns the cached stream and ignores its intent argument.
        if (storeList == null || storeDisposables!!.isDisposed) {
            val observable = Single.just(intent)
                .flatMap { storeIntent -> loadStoreDisplayModel(storeIntent) }
                .toObservable()
            // subscribeOn runs the intent lookup and the preferred-store query on an io thread,
            // and observeOn delivers the result on the main thread for the views. cache() replays
            // the single result, so the subscriber in onMapReady receives the store without a
            // second query.
            storeList = Observable.wrap(observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()))
                .cache()

            cachedStore = storeList
        }
        return storeList
    }

    private var cachedStore: Observable<StoreDisplayModel>? = null

    /**
     * The store handed over as "store", else the user's regular store, which is the one the
     * callers pass as "store id" (profile screen and its regular-store row).
     */
    private fun loadStoreDisplayModel(intent: Intent): Single<StoreDisplayModel> {
        // A parcelled "store" extra takes precedence and needs no query; "store id" is read only
        // when that extra is missing.
        intent.getParcelableExtra<Parcelable>("store")?.let {
            return Single.just(Parcels.unwrap<StoreDisplayModel>(it))
        }
        val storeId = intent.getStringExtra("store id")
        // The stored regular store is accepted only when its id equals the requested one. For
        // example, asking for "42" while "7" is stored throws IllegalStateException. The error
        // handler in onCreate receives it, so showStore never runs.
        return profileManager.getPreferredStore().map { store ->
            StoreDisplayModel.fromEntity(store.orElse(null))?.takeIf { it.storeId() == storeId }
                ?: throw IllegalStateException("Store $storeId is not the stored regular store")
        }
    }


    /**
     * A null model only hides the loading view and leaves everything else on the screen as it is.
     */
    fun showStore(storeDisplayModel: StoreDisplayModel?) {
        loadingView.visibility = View.GONE

        if (storeDisplayModel != null) {
            storeCity.text = getString(
                R.string.regular_store_place_zipcode_city,
                storeDisplayModel.zipCode(), storeDisplayModel.city()
            )
            storeStreet.text = storeDisplayModel.street()
            // Without a "return intent" the store can only be viewed: the choose button is hidden
            // and the change button keeps its layout visibility.
            val callingIntent = intent.getParcelableExtra<Intent?>("return intent")
            if (callingIntent == null) {
                chooseStoreButton.visibility = View.GONE
            } else {
                // With "can change store" set, the change button relaunches the caller with the
                // store as its filter, but it neither uploads the store nor closes this screen.
                if (callingIntent.getBooleanExtra("can change store", false)) {
                    chooseStoreButton.visibility = View.GONE
                    changeStoreButton.visibility = View.VISIBLE
                    changeStoreButton.setOnClickListener {
                        callingIntent.putStoreFilterExtra(storeDisplayModel.storeId())
                        startActivity(callingIntent)
                    }
                } else {
                    chooseStoreButton.visibility = View.VISIBLE
                    changeStoreButton.visibility = View.GONE
                    chooseStoreButton.setOnClickListener {
                        // Choosing persists the store id, adds it to the caller as a filter and as
                        // "store id", relaunches the caller, and closes this screen.
                        // Not tied to this screen's disposables: it finishes right after.
                        profileManager.uploadStore(storeDisplayModel.storeId())
                            .subscribeOn(Schedulers.io())
                            .subscribe({ }, Timber::e)
                        callingIntent.putStoreFilterExtra(storeDisplayModel.storeId())
                        callingIntent.putExtra("store id", storeDisplayModel.storeId())
                        startActivity(callingIntent)
                        finish()
                    }
                }
            }

            // The opening days go to the adapter that onCreate creates before anything is loaded.
            openingHoursAdapter.setOpeningDays(storeDisplayModel.openingDays())

            mapView.getMapAsync(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.store_details_activity)
        setToolbarTitleRes(R.string.regular_store_title)

        Injector.getAppComponent().injectStoreDetailsActivity(this)

        ButterKnife.bind(this, window.decorView)

        // Both checks throw IllegalStateException when the caller supplied no extras, or neither a
        // "store" nor a "store id" extra.
        checkNotNull(intent.extras) { "No extras passed to StoreDetailsActivity. Extras with storeId is required." }
        check(intent.hasExtra("store id") || intent.hasExtra("store")) { "No store or store id passed with intent." }

        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey")
        }
        // Restores the map from the bundle that onSaveInstanceState wrote, or passes null on a
        // first launch. This call has to precede the other calls forwarded to the MapView.
        mapView.onCreate(mapViewBundle)

        openingHoursAdapter = OpeningHoursAdapter()
        openingHoursRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        openingHoursRecyclerView.adapter = openingHoursAdapter

        loadingView.visibility = View.VISIBLE

        // Disposes a leftover composite before replacing it; on a fresh instance the field is
        // still null, so nothing happens.
        storeDisposables?.let { disposables ->
            RxUtils.disposeQuietly(disposables)
        }

        storeDisposables = CompositeDisposable()
        // On error the loading view is hidden and the failure is logged, and the screen stays open
        // without store data.
        val disposable = loadStore(intent)
            .subscribe(
                this@StoreDetailsActivity::showStore,
                { error ->
                    loadingView.visibility = View.GONE
                    Timber.e(error, "Error loading store")
                },
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )

        storeDisposables!!.add(disposable)
    }

    override fun onDestroy() {
        // Disposing after the teardown drops any load that is still pending, so showStore cannot
        // reach the destroyed views.
        mapView.onDestroy()
        super.onDestroy()
        RxUtils.disposeQuietly(storeDisposables)
    }

    /**
     * MapView needs the host activity to forward its lifecycle calls, as done here and in onStart,
     * onStop, onPause, onResume and onDestroy.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onMapReady(map: GoogleMap) {
        // This second subscriber to the cached stream gets the same store as showStore and adds
        // one marker at its latitude and longitude.
        val disposable = loadStore(intent)
            .subscribe(
                { store -> map.addMarker(MarkerOptions().position(LatLng(store.latitude(), store.longitude()))) },
                { error -> Timber.e(error) },
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )

        storeDisposables!!.add(disposable)
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Reuses a bundle already stored under the key, or creates and registers one. The MapView
        // then writes into that same object, which onCreate reads back.
        var mapViewBundle = outState.getBundle("MapViewBundleKey")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MapViewBundleKey", mapViewBundle)
        }

        mapView.onSaveInstanceState(mapViewBundle)
    }
}
