/*
 * Keeps the state for a map of stores near a location. A search by coordinates or by free text
 * fills a Data snapshot, which is merged with a consent flag and the user's store id into one
 * State flow for the screen. The consume functions reset one-shot events after the screen has
 * handled them, and selectStoreByIndex and grantGoogleMapsConsent change the selection and the
 * consent. Updates read dataState.value, copy it and emit the copy, so every update except a
 * findStores result does nothing until Data exists.
 */
package de.ralmetra.app.android.ui.stores

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import arrow.core.Either
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.domain.store.GetPlacesByTextQuery
import de.ralmetra.app.android.domain.store.GetStoresByLatLng
import de.ralmetra.app.android.models.product.ProductDan
import de.ralmetra.app.android.models.store.Store
import de.ralmetra.app.android.models.store.StoreId
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.core.consent.Consent
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.app.core.consent.isGranted
import de.ralmetra.toolbox.di.IoDispatcher
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
internal class MapWithStoresViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val storesByLatLng: GetStoresByLatLng,
    private val placesByTextQuery: GetPlacesByTextQuery,
    userProfileRepository: UserProfileRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val consentController: ConsentController,
) : ViewModel() {

    data class State(
        val data: Data,
        val isMapsConsentGranted: Boolean,
        val userStoreId: StoreId?,
    )

    /**
     * Null until the first search result; state filters out nulls, so nothing reaches the screen
     * before then.
     */
    private val dataState = MutableStateFlow<Data?>(null)
    /**
     * combine emits only once each of the three flows has a value, then again whenever any of them
     * changes. The consent flag is the granted check on the state for the fixed key given to
     * getStateFor. userStoreId is null when there is no profile or the profile has no store.
     */
    val state = combine(
        dataState.filterNotNull(),
        consentController.state.map { it.getStateFor("TbSDBnyL4C_Y_L").isGranted() },
        userProfileRepository.userProfile.map { userProfile -> userProfile?.store?.id },
    ) { data, isMapsConsentGranted, storeId ->
        State(
            data = data,
            isMapsConsentGranted = isMapsConsentGranted,
            userStoreId = storeId,
        )
    }
    /**
     * Optional code from the navigation arguments; when present it filters the store search as a
     * ProductDan and is forwarded to the ambiguous-search destination.
     */
    private val danCode = savedStateHandle.get<String>("dan")

    init {
        // Starts a search at once when the arguments carry a starting position; otherwise
        // dataState stays null until findStores is called.
        savedStateHandle.get<LatLng>("initialLatLng")?.let { latLng ->
            findStores(latLng)
        }
    }

    /**
     * One search result with the selected position in stores and the one-shot events; every event
     * defaults to Consumed, so a fresh Data raises none.
     */
    data class Data(
        val stores: List<GetStoresByLatLng.StoreAndStock>,
        val selectedIndex: Int,
        val queriedLatLng: LatLng,
        val changeFailed: StateEvent.SimpleEvent = StateEvent.SimpleEvent.Consumed,
        val navigateAfterSearch: StateEvent.DataEvent<NavDirections> = StateEvent.DataEvent.Consumed(),
        val googleMapConsentGrantFailed: StateEvent.SimpleEvent = StateEvent.SimpleEvent.Consumed,
    )

    /**
     * Searches stores near the coordinates, filtered by danCode when present, then replaces or
     * flags the current Data depending on the outcome.
     */
    fun findStores(latLng: LatLng) {
        viewModelScope.launch {
            danCode?.let(ProductDan::validate)
            val result = storesByLatLng.findStoresNear(danCode?.let(::ProductDan), latLng.latitude, latLng.longitude)
            // On failure, null Data counts as index -1, so even the first failed search produces
            // the empty list below.
            when (result) {
                is Either.Left -> {
                    // Without a selected store the previous results are replaced by an empty list
                    if ((dataState.value?.selectedIndex ?: -1) < 0) {
                        dataState.emit(
                            Data(
                                stores = emptyList(),
                                selectedIndex = -1,
                                queriedLatLng = latLng,
                                changeFailed = StateEvent.SimpleEvent.Triggered,
                            ),
                        )
                    } else {
                        // A selected store, e.g. index 0 after a success, keeps the old stores and
                        // queriedLatLng; only changeFailed is raised.
                        dataState.value?.let { data ->
                            dataState.emit(data.copy(changeFailed = StateEvent.SimpleEvent.Triggered))
                        }
                    }
                }

                is Either.Right -> {
                    // A success always selects index 0, even for an empty list, and clears any
                    // pending events because a new Data starts with them Consumed.
                    dataState.emit(
                        Data(
                            stores = result.value,
                            selectedIndex = 0,
                            queriedLatLng = latLng
                        )
                    )
                }
            }
        }
    }

    /**
     * Resets the consent-failure event once the screen has shown it, so later copies of Data don't
     * raise it again.
     */
    fun consumeGoogleMapsConsentGrantFailed() {
        viewModelScope.launch {
            dataState.value?.let { data ->
                dataState.emit(
                    data.copy(
                        googleMapConsentGrantFailed = StateEvent.SimpleEvent.Consumed,
                    ),
                )
            }
        }
    }

    /**
     * Resets changeFailed after the screen handled it; this is a no-op while Data is null.
     */
    fun consumeChangeFailed() {
        viewModelScope.launch {
            // Later copies of Data would carry the failure on, so it is cleared here.
            dataState.value?.let { data ->
                dataState.emit(
                    data.copy(
                        changeFailed = StateEvent.SimpleEvent.Consumed,
                    ),
                )
            }
        }
    }

    /**
     * Resets navigateAfterSearch so that a navigation already handled is not repeated when State
     * is collected again.
     */
    fun consumeNavigateRequest() {
        viewModelScope.launch {
            dataState.value?.let { data ->
                dataState.emit(
                    data.copy(
                        navigateAfterSearch = StateEvent.DataEvent.Consumed(),
                    ),
                )
            }
        }
    }

    fun findStoreByTextQuery(query: String) {
        viewModelScope.launch {
            // The place lookup runs on the injected IO dispatcher, and its result is handled back
            // in the viewModelScope context.
            withContext(dispatcher) { placesByTextQuery(query) }
                .fold(
                    {
                        // A failed lookup only raises changeFailed; the stores shown and the
                        // queried position stay as they were.
                        dataState.value?.let { data ->
                            dataState.emit(
                                data.copy(
                                    changeFailed = StateEvent.SimpleEvent.Triggered,
                                ),
                            )
                        }
                    },
                    { places ->
                        when (places.size) {
                            // With no matching place, the screen is asked to navigate to the
                            // empty-result destination.
                            0 -> {
                                val directions =
                                    MapWithStoresSliderFragmentDirections.toStoreSelectionEmptyFragment()
                                dataState.value?.let { data ->
                                    dataState.emit(
                                        data.copy(
                                            navigateAfterSearch = StateEvent.DataEvent.Triggered(directions),
                                        ),
                                    )
                                }
                            }

                            // A single match searches stores at its coordinates, exactly as a
                            // direct findStores call would.
                            1 -> {
                                val place = places.first()
                                findStores(LatLng(place.latitude, place.longitude))
                            }

                            else -> {
                                // With several matches, each is converted to a PlaceModel and
                                // passed with the query and danCode to the disambiguation screen;
                                // for example, three places give an array of three.
                                val directions =
                                    MapWithStoresSliderFragmentDirections.toAmbiguousStoreSearchFragment(
                                        query,
                                        places
                                            .map {
                                                PlaceModel(
                                                    city = it.city,
                                                    district = it.district,
                                                    latitude = it.latitude,
                                                    longitude = it.longitude,
                                                    street = it.street,
                                                    zipCode = it.zipCode,
                                                )
                                            }
                                            .toTypedArray(),
                                    )
                                        .setDan(danCode)
                                // Like every event here, the navigation request is dropped if no
                                // Data exists yet.
                                dataState.value?.let { data ->
                                    dataState.emit(
                                        data.copy(
                                            navigateAfterSearch = StateEvent.DataEvent.Triggered(directions),
                                        ),
                                    )
                                }
                            }
                        }
                    }
                )
        }
    }

    /**
     * Only a failure changes Data here. A granted consent can reach State only through
     * consentController.state, which state maps.
     */
    fun grantGoogleMapsConsent() {
        viewModelScope.launch {
            try {
                consentController.setState(Consent.State.GRANTED)
            } catch (failure: Exception) {
                // Cancellation is rethrown so the coroutine still stops when viewModelScope is
                // cleared, instead of being logged as a failure.
                if (failure is CancellationException) {
                    throw failure
                }
                // Any other failure is logged and raised as an event; if there is no Data yet, the
                // event is dropped.
                Timber.e(failure, "Failed to grant Google Maps consent")
                dataState.value?.let { data ->
                    dataState.emit(
                        data.copy(
                            googleMapConsentGrantFailed = StateEvent.SimpleEvent.Triggered,
                        ),
                    )
                }
            }
        }
    }

    /**
     * The index is not checked against stores, so callers must pass a valid position. This is a
     * no-op before the first result.
     */
    fun selectStoreByIndex(index: Int) {
        viewModelScope.launch {
            dataState.value?.let { data ->
                dataState.emit(
                    data.copy(
                        selectedIndex = index,
                    ),
                )
            }
        }
    }

    companion object
}
