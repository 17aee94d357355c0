/*
 * Shows nearby stores as a horizontal card slider over a Google map and keeps both in step with
 * the view model's state. Each emitted state goes through showStores. It compares the new list,
 * selection, position and consent against the last ones rendered, skips repeats, rebuilds the
 * cards and then calls updateMapFragment. That method adds a map child fragment when maps consent
 * is granted, or removes it and shows the unavailable group. Camera moves wait until the overlay
 * is laid out and the map is ready, and onDestroyView clears the cache so a new view renders from
 * scratch.
 */
package de.ralmetra.app.android.ui.stores

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.FragmentMapWithStoresSliderBinding
import de.ralmetra.app.android.databinding.StoreCardBinding
import de.ralmetra.app.android.domain.store.GetStoresByLatLng.StoreAndStock
import de.ralmetra.app.android.models.store.StoreId
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.fadeIn
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.SimpleAdapter
import de.ralmetra.app.android.ui.shared.view.ViewMeasuringHelper
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespect
import de.ralmetra.app.android.ui.view.createRespect
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.toolbox.android.view.DataDiffCallback
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MapWithStoresSliderFragment : Hilt_MapWithStoresSliderFragment() {

    @Inject
    lateinit var world: World

    @Inject
    lateinit var consentController: ConsentController

    /**
     * Built in onCreate with a callback that starts a store search at the reported coordinates; a
     * null location is ignored.
     */
    internal var userLocation: GetUserLocation? = null
    /**
     * These four fields hold the last values rendered by showStores and decide whether a new state
     * needs any work; onDestroyView resets them to null.
     */
    private var stores: List<StoreAndStock>? = null
    private var selectedIndex: Int? = null
    private var selectedLatLng: LatLng? = null
    internal var firstLoad = true
    /**
     * Holds the maps-consent flag of the last render.
     */
    private var sliderVisible: Boolean? = null
    internal var lastSelectedIndex: Int? = null
    internal var onDismiss: () -> Unit = {}
    // A clicked card selects its store, as a snap to it does.
    internal val onCardClick: (StoreCardData) -> Unit = { storeCardData ->
        stores?.indexOf(storeCardData.storeAndStock)?.takeIf { it >= 0 }?.let(viewModel::selectStoreByIndex)
    }
    @Suppress("UNCHECKED_CAST")
    internal val mViewMeasureHelper by lazy {
        MeasureHelperProvider(this, 0).invoke() as ViewMeasuringHelper<StoreCardData>
    }

    /**
     * Cards are diffed by their storeAndStock, so a card whose selection flag flips is matched to
     * the same item.
     */
    internal val mSliderAdapter = SimpleAdapter(
        StoreCardBinding::inflate,
        DataDiffCallback<StoreCardData> { it.storeAndStock },
        StoreSliderCallback(this, 1)
    )

    /**
     * Each new view starts with no map fragment, so a map attached to an earlier view is never
     * reused.
     */
    internal val mBinding by viewBinding(FragmentMapWithStoresSliderBinding::bind) {
        mapFragment = null
        // Wires the new view: toolbar, search field, slider list and its adapter, consent button.
        ViewBindingInitializer(this, 1).invoke(it)
    }

    internal val viewModel by viewModels<MapWithStoresViewModel>()

    private var mapFragment: SupportMapFragment? = null

    // Draws the stores once both the overlay view is laid out and the map is ready, whichever comes last.
    private fun showStoresOnMap(
        mapFragment: SupportMapFragment,
        selectedIndex: Int,
        selectedLatLng: LatLng,
        stores: List<StoreAndStock>
    ) {
        val mapOverlay = mBinding.mapOverlay
        // Bottom padding equal to the overlay height keeps the camera target in the part of the
        // map the overlay leaves visible. For example, a 600 px overlay leaves the selected store
        // centred above it.
        val onMapReady: (GoogleMap, View) -> Unit = { googleMap, overlay ->
            if (mapFragment.isAdded) {
                googleMap.setPadding(0, 0, 0, overlay.height)
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(selectedLatLng))
            }
        }
        // Whichever of layout and map readiness comes second sees the other's flag set and runs
        // onMapReady. If the map arrives first, readyMap is stored and the layout callback uses
        // it. If the overlay is already laid out, isLaidOut is true before getMapAsync is even
        // called.
        var readyMap: GoogleMap? = null
        var isLaidOut = false
        mapOverlay.waitForLayout {
            isLaidOut = true
            readyMap?.let { onMapReady(it, mapOverlay) }
        }
        mapFragment.getMapAsync { googleMap ->
            readyMap = googleMap
            if (isLaidOut) {
                onMapReady(googleMap, mapOverlay)
            }
        }
    }

    /**
     * Runs the action at once if the view is already laid out. Otherwise the listener removes
     * itself before acting, so the action runs a single time.
     */
    private fun View.waitForLayout(action: () -> Unit) {
        if (isLaidOut) {
            action()
        } else {
            val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    action()
                }
            }
            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    /**
     * Fades the loading view in and enables its haptic feedback once the fade ends.
     */
    internal fun animateSliderIn(binding: FragmentMapWithStoresSliderBinding) {
        binding.loadingView.fadeIn {
            // The view can be recreated during the fade, so only the binding that is still
            // current is touched.
            if (isAdded && binding === mBinding) {
                binding.loadingView.isHapticFeedbackEnabled = true
            }
        }
    }

    private fun showStores(
        stores: List<StoreAndStock>,
        selectedIndex: Int,
        selectedLatLng: LatLng,
        isMapsConsentGranted: Boolean,
        userStoreId: StoreId?,
    ) {
        // Until the root has a size, nothing is cached, and the same arguments are replayed on the
        // next layout.
        if (!mBinding.root.isLaidOut) {
            mBinding.root.doOnNextLayout {
                showStores(stores, selectedIndex, selectedLatLng, isMapsConsentGranted, userStoreId)
            }
            return
        }

        // True when the list is unchanged and the same index was already selected. A null cached
        // index, as on the first render or after onDestroyView, makes it false.
        val isSelectionChange = stores == this.stores &&
                this.selectedIndex != null &&
                selectedIndex == this.selectedIndex

        // Nothing to do when position, list, selection and consent all match the last render.
        if (selectedLatLng == this.selectedLatLng &&
            isSelectionChange &&
            isMapsConsentGranted == this.sliderVisible
        ) return

        // Only a new list scrolls the slider. For example, with the same list and the selection
        // moving from 2 to 3, the cards are resubmitted with new flags but keep their scroll
        // position.
        val changed = stores != this.stores
        this.stores = stores
        this.selectedIndex = selectedIndex
        this.selectedLatLng = selectedLatLng
        this.sliderVisible = isMapsConsentGranted

        val storeCards = stores.mapIndexed { i: Int, it: StoreAndStock ->
            StoreCardData(it, i == selectedIndex, userStoreId)
        }

        // With list and selection unchanged, only the position or consent differs, so the cards
        // are left alone and just the map is updated.
        if (isSelectionChange) {
            updateMapFragment(stores, selectedIndex, selectedLatLng, isMapsConsentGranted)
        } else {
            // The scroll and map update wait for the diff to be applied, so the target position
            // exists in the slider.
            mSliderAdapter.submitList(storeCards) {
                if (changed) {
                    mBinding.storeSlider.scrollToPosition(selectedIndex)
                }
                updateMapFragment(stores, selectedIndex, selectedLatLng, isMapsConsentGranted)
            }
        }
    }

    internal fun updateMapFragment(
        stores: List<StoreAndStock>,
        selectedIndex: Int,
        selectedLatLng: LatLng,
        show: Boolean
    ) {
        // Copied into a local so the null checks below apply to a stable value.
        val mapFragment = mapFragment
        if (mapFragment == null) {
            if (!show) {
                mBinding.mapUnavailableGroup.isVisible = true
                animateSliderIn(mBinding)
                return
            }

            val newFragment = SupportMapFragment()
            // Readiness handlers are registered before the add is committed; getMapAsync delivers
            // the map once the new fragment creates it.
            showStoresOnMap(newFragment, selectedIndex, selectedLatLng, stores)
            childFragmentManager.commit {
                add(mBinding.mapContainer.id, newFragment, null)
            }
            this.mapFragment = newFragment
            mBinding.mapPlaceholder.isVisible = false
            mBinding.mapPlaceholderImage.isVisible = false
            mBinding.mapUnavailableGroup.isVisible = false

        } else if (show) {
            showStoresOnMap(mapFragment, selectedIndex, selectedLatLng, stores)
            mBinding.mapUnavailableGroup.isVisible = false

        } else if (mapFragment.isAdded) {
            childFragmentManager.commit {
                remove(mapFragment)
            }
            this.mapFragment = null
            mBinding.mapUnavailableGroup.isVisible = true
            animateSliderIn(mBinding)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userLocation = GetUserLocation(
            this,
            world.permission,
            { location -> location?.let { viewModel.findStores(LatLng(it.latitude, it.longitude)) } }
        )
    }

    override fun onDestroyView() {
        StorePickerFragment.findStorePicker(this).attachDragBlocker("MapWithStores", null)
        // Clearing the cache makes the first state on a recreated view take the full render path.
        stores = null
        selectedIndex = null
        selectedLatLng = null
        sliderVisible = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reading the binding creates it, running its initializer before state collection starts.
        mBinding

        // render every state emitted by the view model
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state
                .collectLatest { combinedState: MapWithStoresViewModel.State ->

                    val data = combinedState.data
                    // The request is consumed before navigating, so the same event does not
                    // navigate again on a later state.
                    if (data.navigateAfterSearch is StateEvent.DataEvent.Triggered) {
                        viewModel.consumeNavigateRequest()
                        data.navigateAfterSearch.data?.let { findNavController().navigateSafely(it) }
                    }

                    if (data.googleMapConsentGrantFailed is StateEvent.SimpleEvent.Triggered) {
                        ErrorHandler.showSnackbar(requireView(), AnchorView.None)
                        viewModel.consumeGoogleMapsConsentGrantFailed()
                    }

                    if (data.changeFailed == StateEvent.SimpleEvent.Triggered) {
                        ErrorHandler.showSnackbar(requireView(), AnchorView.None)
                        viewModel.consumeChangeFailed()
                    }

                    showStores(
                        data.stores,
                        data.selectedIndex,
                        data.queriedLatLng,
                        combinedState.isMapsConsentGranted,
                        combinedState.userStoreId,
                    )
                }
        }
        // When insets are available, the slider gets them as a bottom margin.
        systemInsets?.let {
            mBinding.storeSlider.applyRespect(createRespect(RespectSafeSpaceStrategy.MarginBottom, it))
        }
    }

    companion object
}
