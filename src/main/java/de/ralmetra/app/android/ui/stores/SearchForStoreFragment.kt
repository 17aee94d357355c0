/*
 * Lets the user find a store either from the device location or from a typed place query, and
 * inflates one of two layouts depending on whether the arguments carry a preselected store. All
 * view setup runs inside a collector of the consent state, so each consent change rebinds the
 * views. For the preselected layout, that rebinding also adds or removes the map preview to match
 * the consent. The location request is built in onCreate, and its callback stores the last
 * location, which the enable button reads later. Text queries run on the IO dispatcher, and the
 * number of places returned picks the next destination.
 */
package de.ralmetra.app.android.ui.stores

import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentSearchForStoreBinding
import de.ralmetra.app.android.databinding.FragmentSearchForStorePreselectedBinding
import de.ralmetra.app.android.domain.store.GetPlacesByTextQuery
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.ui.account.legalnotes.LoadStrategy
import de.ralmetra.app.android.ui.dorrilia.DorriLiaViewUpdater
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.TextLinkAction
import de.ralmetra.app.android.ui.shared.applyLinkActions
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.runOnMainThread
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.RalmetraTextInputLayout
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespectWithOffset
import de.ralmetra.app.android.ui.view.createRespect
import de.ralmetra.app.android.ui.view.setInsetsListener
import de.ralmetra.app.core.consent.Consent
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.app.core.consent.isGranted
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Hilt injects the fields below before onCreate runs, so world is already set when userLocation is
 * built there.
 */
@AndroidEntryPoint
class SearchForStoreFragment : Hilt_SearchForStoreFragment() {

    // The picker's own arguments (its nested graph starts with none): ArgsOrPermissionAction reads them from the picker.
    internal val args : SearchForStoreFragmentArgs by lazy { ArgsOrPermissionAction(this, 1).invoke() as SearchForStoreFragmentArgs }

    @Inject
    lateinit var world : World

    @Inject
    lateinit var consentController : ConsentController

    @Inject
    lateinit var getPlacesByTextQuery : GetPlacesByTextQuery

    /**
     * Built in onCreate rather than injected because it needs this fragment and the injected
     * world; reading it before onCreate throws.
     */
    internal lateinit var userLocation : GetUserLocation

    /**
     * The last location the request delivered; a failed request keeps the previous one.
     */
    private var lastKnownUserLocation : Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback ignores null results, so only real fixes reach lastKnownUserLocation, which
        // the enable button reads.
        userLocation =
            GetUserLocation(
                this,
                world.permission,
                { location -> location?.let { lastKnownUserLocation = it } }
            )
    }

    /**
     * The layout depends only on whether selectedStore is null, and onViewCreated binds with the
     * matching binding class, so the two checks must stay in step.
     */
    override fun onCreateView(
        inflater : LayoutInflater,
        container : ViewGroup?,
        savedInstanceState : Bundle?
    ) = when (args.selectedStore) {
            null -> inflater.inflate(R.layout.fragment_search_for_store, container, false)
            else -> inflater.inflate(R.layout.fragment_search_for_store_preselected, container, false)
        }

    override fun onViewCreated(
        view : View,
        savedInstanceState : Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so collection stops when the view is destroyed. Every
        // emission reruns the whole block against the same view, so everything below is set again
        // on each consent change.
        viewLifecycleOwner.lifecycleScope.launch {
            consentController.state
                .map { it.getStateFor("TbSDBnyL4C_Y_L").isGranted() }
                .collectLatest { mapsConsentGranted ->
                    when {
                        // Without a preselected store the consent flag is not used; only the
                        // search screen and its insets are set up.
                        args.selectedStore == null -> {
                            val binding = FragmentSearchForStoreBinding.bind(view)
                            configureToolbarAndSearch(
                                binding.toolbar.toolbar,
                                binding.storeSelectionViaLocationServices.enableButton,
                                binding.inputLayout,
                                binding.editText
                            )
                            // When the insets are already known they are applied at once with a
                            // zero offset; otherwise a listener applies them once they arrive.
                            systemInsets?.let { insets ->
                                view.applyRespectWithOffset(
                                    createRespect(RespectSafeSpaceStrategy.PaddingBottom, insets),
                                    0
                                )
                            } ?: run {
                                view.setInsetsListener { insets ->
                                    view.applyRespectWithOffset(
                                        createRespect(RespectSafeSpaceStrategy.PaddingBottom, insets),
                                        0
                                    )
                                }
                            }
                        }
                        else -> {
                            val binding = FragmentSearchForStorePreselectedBinding.bind(view)
                            // Cannot fail, because this branch only runs when selectedStore is
                            // non-null and the lazy args always return the same instance.
                            val store = requireNotNull(args.selectedStore)
                            configureToolbarAndSearch(
                                binding.toolbar.toolbar,
                                binding.storeSelectionViaLocationServices.enableButton,
                                binding.inputLayout,
                                binding.editText
                            )
                            // In this layout the bottom padding goes on the scroll view instead of
                            // the root, so the scrolling content clears the system bars.
                            systemInsets?.let { insets ->
                                binding.scrollView.applyRespectWithOffset(
                                    createRespect(RespectSafeSpaceStrategy.PaddingBottom, insets),
                                    0
                                )
                            } ?: run {
                                binding.scrollView.setInsetsListener { insets ->
                                    binding.scrollView.applyRespectWithOffset(
                                        createRespect(RespectSafeSpaceStrategy.PaddingBottom, insets),
                                        0
                                    )
                                }
                            }

                            // The link in the privacy text opens the legal note screen with the
                            // privacy statement type and the DB load strategy.
                            binding.privacyStatementText.applyLinkActions(
                                TextLinkAction.createNavigationAction(
                                    { ValueMapper(3)(it) as String },
                                    SearchForStoreFragmentDirections.toLegalNoteFragment()
                                        .setCampaignId("374")
                                        .setPolicyType(Legals.Type.PRIVACY_STATEMENT.value)
                                        .setLoadStrategy(LoadStrategy.DB)
                                )
                            )
                            // Granting consent makes the state flow emit again, which reruns this
                            // block with mapsConsentGranted true and so adds the map preview. A
                            // failure is logged and shown as a snackbar instead of escaping the
                            // coroutine.
                            binding.enableButton.setThrottledClickListener {
                                viewLifecycleOwner.lifecycleScope.launch(
                                    CoroutineExceptionHandler { _, exception ->
                                        Timber.e(exception, "Failed to grant Google Maps consent")
                                        ErrorHandler.showSnackbar(requireView(), AnchorView.None)
                                    }
                                ) {
                                    grantMapsConsent()
                                }
                            }

                            // Handed to runOnMainThread together with the consent flag of this
                            // emission, so it sees the current value on every rerun.
                            runOnMainThread(
                                DorriLiaViewUpdater(this@SearchForStoreFragment, binding, mapsConsentGranted, 1)
                            )

                            binding.streetTextView.text = store.street
                            // The zip code and city are formatted into the subtitle string
                            // resource in that order.
                            binding.storeSubtitleTextView.text =
                                getString(R.string.store_subtitle, store.zipCode, store.city)
                            binding.openingDaysView.setOpeningDays(store.openingDays)
                            binding.pickupTextView.visibility =
                                if (store.isPickupStation) View.VISIBLE else View.GONE

                            // Registers the map preview container with the enclosing store picker
                            // under TAG; onDestroyView registers null under the same key.
                            StorePickerFragment.findStorePicker(this@SearchForStoreFragment).attachDragBlocker(
                                TAG,
                                binding.mapPreviewFragment
                            )

                            // The safe cast yields null both when no fragment exists yet and when
                            // the found fragment is of another type.
                            val mapFragment = childFragmentManager.findFragmentById(
                                R.id.map_preview_fragment
                            ) as? SupportMapFragment?

                            (
                                if (mapFragment == null && mapsConsentGranted) {
                                    binding.imagePlaceholder.visibility = View.GONE
                                    SupportMapFragment().also {
                                        childFragmentManager.commit {
                                            add(
                                                R.id.map_preview_fragment,
                                                it
                                            )
                                        }
                                    }
                                } else {
                                    if (mapFragment != null && !mapsConsentGranted) {
                                        childFragmentManager.commit {
                                            remove(mapFragment)
                                        }
                                        binding.imagePlaceholder.visibility = View.VISIBLE
                                        null
                                    } else {
                                        if (mapFragment == null) {
                                            binding.imagePlaceholder.visibility = View.VISIBLE
                                            null
                                        } else {
                                            binding.imagePlaceholder.visibility = View.GONE
                                            mapFragment
                                        }
                                    }
                                }
                                )?.getMapAsync(PreselectedStoreMapReadyCallback(store, binding, this@SearchForStoreFragment))
                        }
                    }
                }
        }
    }

    /**
     * Registering null under TAG clears the container given in onViewCreated, so the picker holds
     * no view of the destroyed hierarchy.
     */
    override fun onDestroyView() {
        StorePickerFragment.findStorePicker(this).attachDragBlocker(
            TAG, null
        )
        super.onDestroyView()
    }

    private fun configureToolbarAndSearch(
        toolbar : MaterialToolbar,
        enableButton : Button,
        inputLayout: RalmetraTextInputLayout,
        editText: TextInputEditText
    ) {
        toolbar.title = getString(R.string.store_search_title)
        // Removing the navigation icon leaves the toolbar without a back arrow on this screen.
        toolbar.navigationIcon = null

        // With a known location the map opens centred on it, and dan is passed through. Otherwise
        // the location request is started. The callback set in onCreate only stores the result, so
        // it is the next tap that navigates.
        enableButton.setThrottledClickListener {
            lastKnownUserLocation
                ?.let {
                    NavHostFragment.findNavController(this).navigateSafely(
                        SearchForStoreFragmentDirections.toMapWithStoresFragment(LatLng(it.latitude, it.longitude))
                            .setDan(args.dan)
                    )
                }
                ?: userLocation.locationRequest.run()
        }

        // The end icon submits the current text; null text is skipped, and navigateByTextInput
        // ignores blank text.
        inputLayout.setEndIconOnClickListener {
            editText.text?.let(Editable::toString)?.let(::navigateByTextInput)
        }

        // KEYCODE_ENTER is used as the action ID here, which is why the editor listener below
        // matches it as an action ID.
        editText.setImeActionLabel(
            getString(R.string.find_stores),
            KeyEvent.KEYCODE_ENTER
        )

        editText.setOnEditorActionListener { _, actionId, event ->
            // Only the key-down event counts, so that a search isn't started twice
            val submitted = when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> true
                // The labelled action button reports the action ID set above, often without a KeyEvent.
                KeyEvent.KEYCODE_ENTER -> event == null || event.action == KeyEvent.ACTION_DOWN
                else -> event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER
            }
            if (submitted) {
                // Returning true consumes the action so the editor does not handle it further;
                // false lets other handling go on.
                editText.text?.let(Editable::toString)?.let(::navigateByTextInput)
                true
            } else {
                false
            }
        }
    }

    /**
     * Returns false for a blank query without searching, and true once the search is launched,
     * whatever the search later finds.
     */
    fun navigateByTextInput(query : String): Boolean {
        if (query.isBlank()) return false
        viewLifecycleOwner.lifecycleScope.launch {
            // The lookup runs on the IO dispatcher, and the result is handled back in
            // lifecycleScope. The first fold lambda handles failure with a snackbar, the second
            // handles the list of places.
            withContext(Dispatchers.IO) { getPlacesByTextQuery(query) }.fold(
                {
                    ErrorHandler.showSnackbar(requireView(), AnchorView.None)
                },
                { places ->
                    when (places.size) {
                        0 -> findNavController().navigateSafely(
                            SearchForStoreFragmentDirections.toNoStoresFoundFragment()
                        )
                        1 -> NavHostFragment.findNavController(this@SearchForStoreFragment).navigateSafely(
                            places[0]
                                .let { place -> LatLng(place.latitude, place.longitude) }
                                .let(SearchForStoreFragmentDirections::toMapWithStoresFragment)
                                .setDan(args.dan)
                        )
                        else -> NavHostFragment.findNavController(this@SearchForStoreFragment).navigateSafely(
                            SearchForStoreFragmentDirections.toAmbiguousStoreSearchFragment(
                                query,
                                places.map { place ->
                                    PlaceModel(
                                        place.city,
                                        place.district,
                                        place.latitude,
                                        place.longitude,
                                        place.street,
                                        place.zipCode
                                    )
                                }.toTypedArray()
                            ).setDan(args.dan)
                        )
                    }
                }
            )
        }
        return true
    }

    /**
     * The new state flows back through consentController.state, which reruns the collector in
     * onViewCreated.
     */
    private suspend fun grantMapsConsent() {
        consentController.setState(Consent.State.GRANTED)
    }

    companion object {
        /**
         * The key under which the drag blocker is set and cleared; both calls must use the same
         * value.
         */
        private const val TAG = "SearchForStore"
    }
}
