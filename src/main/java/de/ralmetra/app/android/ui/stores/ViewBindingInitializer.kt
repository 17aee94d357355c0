/*
 * Sets up the map with stores slider screen, picking the job by type. Type 0 takes a location
 * lookup result and, while the fragment is resumed, either shows an error snackbar or searches
 * stores around the location. Any other type takes the fragment binding and wires the toolbar,
 * search input, locate and consent buttons, the snapping store slider, the compose cancel button
 * and the privacy link, then restores the saved list height and animates the slider in when this
 * is not the first load. Both types return Unit.
 */
package de.ralmetra.app.android.ui.stores

import android.location.Location
import android.view.KeyEvent
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import arrow.core.Either
import com.google.android.gms.maps.model.LatLng
import de.ralmetra.android.ui.designsystem.RsmOutlinedButton
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentMapWithStoresSliderBinding
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.ui.account.legalnotes.LoadStrategy
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.defaultBehavior
import de.ralmetra.app.android.ui.shared.TextLinkAction
import de.ralmetra.app.android.ui.shared.applyLinkActions
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.attachSnapping
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import androidx.recyclerview.widget.PagerSnapHelper

class ViewBindingInitializer(
    val fragment: MapWithStoresSliderFragment,
    val type: Int
) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        when (type) {
            0 -> {
                // Result of the user location lookup; only handled while the fragment is resumed
                val result = p1 as Either<*, *>
                // A result that arrives while the fragment is not resumed is dropped without any
                // feedback.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    when (result) {
                        is Either.Left -> {
                            ErrorHandler.showSnackbar(
                                fragment.requireView(),
                                AnchorView.None
                            )
                        }

                        is Either.Right -> {
                            // Right is expected to hold a Location; its latitude and longitude
                            // become the center of the store search.
                            val location = result.value as Location
                            fragment.viewModel.findStores(
                                LatLng(location.latitude, location.longitude)
                            )
                        }
                    }
                }

                return Unit
            }

            else -> {
                val binding = p1 as FragmentMapWithStoresSliderBinding
                val storePicker = StorePickerFragment.findStorePicker(fragment)
                // Registers the bottom sheet with the enclosing store picker under the
                // MapWithStores key.
                storePicker.attachDragBlocker(
                    "MapWithStores",
                    binding.bottomSheet
                )
                val toolbar = binding.toolbarLayout.toolbar
                toolbar.title = fragment.getString(R.string.label_article_map_title)
                toolbar.setNavigationOnClickListener(
                    MapClickListener(fragment, 1)
                )
                // The search end icon and the keyboard search action both get the binding, as type
                // 0 listeners.
                binding.searchInputLayout.setEndIconOnClickListener(
                    StoreSearchClickListener(0, fragment, binding)
                )

                val searchEditText = binding.searchEditText
                // The keyboard action is labelled with the search string and bound to the enter
                // key code.
                searchEditText.setImeActionLabel(
                    fragment.getString(R.string.action_suche),
                    KeyEvent.KEYCODE_ENTER
                )
                searchEditText.setOnEditorActionListener(
                    SearchEditorActionListener(fragment, binding, 0)
                )

                binding.locateButton.setThrottledClickListener(
                    MapClickListener(fragment, 2)
                )

                val list = binding.storesList
                // Without an item animator, rebinding cards shows no change animation.
                list.itemAnimator = null
                val adapter = fragment.mSliderAdapter
                list.adapter = adapter

                val mapWithStores = fragment
                val positionCallback = StoreSliderCallback(mapWithStores, 0)
                // PagerSnapHelper snaps to one card at a time; each snapped position goes to
                // StoreSliderCallback type 0, which selects that store, and the other two lambda
                // arguments are ignored.
                list.attachSnapping(
                    PagerSnapHelper(),
                    defaultBehavior,
                    { position, _, _ -> positionCallback(position, list) }
                )

                // lastSelectedIndex holds the list height measured by ListLayoutUpdater; when it
                // is set, it is applied at once so a recreated view keeps the same height, and
                // when it is null the layout's own height stays.
                mapWithStores.lastSelectedIndex?.let {
                    val params = list.layoutParams as ConstraintLayout.LayoutParams
                    params.height = it
                    list.layoutParams = params
                }

                // The compose cancel button dismisses through the fragment's onDismiss.
                binding.sliderCompose.setContent {
                    RsmOutlinedButton(
                        text = stringResource(R.string.label_product_cancel_reservation),
                        onClick = { fragment.onDismiss() },
                        shape = RoundedCornerShape(16)
                    )
                }

                val legalText = binding.legalText
                val privacyDirection = MapWithStoresSliderFragmentDirections.toLegalNoteFragment()
                    .setCampaignId("374")
                    .setPolicyType(Legals.Type.PRIVACY_STATEMENT.value)
                    .setLoadStrategy(LoadStrategy.DB)
                // The link text is the important_note string from ValueMapper type 3, and tapping
                // it opens the privacy statement legal note loaded with the DB strategy.
                val linkAction = TextLinkAction.createNavigationAction({ ValueMapper(3)(it) as String }, privacyDirection)
                legalText.applyLinkActions(linkAction)

                binding.consentButton.setThrottledClickListener(
                    MapClickListener(fragment, 0)
                )

                // The slide-in animation runs only when firstLoad is false.
                if (!fragment.firstLoad) {
                    fragment.animateSliderIn(binding)
                }

                return Unit
            }
        }
    }
}
