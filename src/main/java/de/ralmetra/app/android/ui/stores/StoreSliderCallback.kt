/*
 * One callback for three jobs chosen by type: type 0 reacts to the slider snapping by selecting
 * the store at the snapped index, type 1 fills a store card binding from StoreCardData, and any
 * other type binds a row of the ambiguous place search list. Type 1 attaches a
 * StoreSearchClickListener of type 2 to the card's action button, and the last type attaches one
 * of type 1 to the row. Type 0 needs the fragment to be a MapWithStoresSliderFragment; the other
 * types read strings from it and pass it on to the click listener.
 */
package de.ralmetra.app.android.ui.stores

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentAmbiguousStoreSearchListItemBinding
import de.ralmetra.app.android.databinding.StoreCardBinding
import de.ralmetra.app.android.ui.product.StockDisplayStringFlavor
import de.ralmetra.app.android.ui.product.StockInStoreUiModel
import de.ralmetra.app.android.ui.product.StockLights
import de.ralmetra.app.android.ui.product.getStockLabel
import de.ralmetra.app.android.ui.product.toUiModel
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.toolbox.android.text.HtmlCompat
import de.ralmetra.toolbox.android.view.setThrottledClickListener

class StoreSliderCallback(
    val fragment: Fragment,
    val type: Int
) : (Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any) {
        when (type) {
            0 -> {
                // The slider snapped to a new card: select the store at that index
                val mapWithStores = fragment as MapWithStoresSliderFragment
                // p1 is the snapped position; p2 is not used here.
                val index = p1 as Int
                mapWithStores.viewModel.selectStoreByIndex(index)
            }

            1 -> {
                // Binds a store card: address, opening days, stock state and action button
                val binding = p1 as StoreCardBinding
                val storeCardData = p2 as StoreCardData
                // matchesUserStore drives both the stock label flavor and whether the action
                // button is enabled.
                val isSelected = storeCardData.matchesUserStore
                val storeAndStock = storeCardData.storeAndStock
                val store = storeAndStock.store

                // A missing street falls back to the label_gastgeber string.
                binding.addressText.text = store.street ?: fragment.getString(R.string.label_gastgeber)
                // Null parts become empty and the result is trimmed, so a null zip with city Bonn
                // shows Bonn, and both null show an empty text.
                binding.phoneText.text =
                    "${store.zipCode.orEmpty()} ${store.city.orEmpty()}".trim()
                // Shown only when isPickupStation is true; null counts as not a pickup station.
                binding.distanceText.visibility = if (store.isPickupStation == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.openingDaysView.setOpeningDays(store.openingDays)

                // Without stockInfo there is no ui model, and the whole hours layout is hidden.
                val uiModel = storeAndStock.stockInfo?.toUiModel(store)
                val displayModel = uiModel
                if (displayModel != null) {
                    binding.hoursLayout.visibility = View.VISIBLE

                    // The divider tint follows the stock light for the model's state.
                    binding.bottomDivider.backgroundTintList =
                        StockLights.getLightTint(binding.root.context, displayModel)

                    binding.nameText.text = when (displayModel) {
                        is StockInStoreUiModel.Listed -> {
                            // Listed stock uses the YOUR_STORE wording for the user's store and
                            // THIS_STORE otherwise, and the label is parsed as HTML.
                            val flavor = if (isSelected) {
                                StockDisplayStringFlavor.YOUR_STORE
                            } else {
                                StockDisplayStringFlavor.THIS_STORE
                            }
                            HtmlCompat.fromHtml(
                                displayModel.getStockLabel(binding.context, flavor)
                            )
                        }
                        is StockInStoreUiModel.NoData,
                        is StockInStoreUiModel.NoStore,
                        is StockInStoreUiModel.Hidden -> {
                            // NoData, NoStore and Hidden share one fixed text.
                            fragment.getString(R.string.pickup_station_not_available)
                        }
                        is StockInStoreUiModel.NotListed -> {
                            HtmlCompat.fromHtml(fragment.getString(R.string.article_delisted_in_this_store))
                        }
                        is StockInStoreUiModel.Offline -> {
                            fragment.getString(R.string.delivery)
                        }
                    }
                } else {
                    binding.hoursLayout.visibility = View.GONE
                }

                val actionButton = binding.actionButton
                // The user's current store gets a disabled button with no icon; any other store
                // gets an enabled choose button with a checkmark icon.
                if (isSelected) {
                    actionButton.text = fragment.getString(R.string.alert_deliver_to_this_store)
                    actionButton.icon = null
                    actionButton.isEnabled = false
                } else {
                    actionButton.text = fragment.getString(R.string.action_abholstation_waehlen)
                    actionButton.setIconResource(R.drawable.selector_ic_checkmark)
                    actionButton.isEnabled = true
                }

                // Action button clicks go to StoreSearchClickListener type 2 with this card's
                // store and stock.
                actionButton.setThrottledClickListener(
                    StoreSearchClickListener(
                        2,
                        fragment,
                        storeAndStock
                    )
                )
            }

            else -> {
                // Binds one row of the ambiguous store search result list
                val view = p1 as LinearLayout
                val place = p2 as PlaceModel

                // The row is given full width and wrapped height before it is bound.
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                val binding = FragmentAmbiguousStoreSearchListItemBinding.bind(view)
                val context = view.context
                var label = place.city
                val zipCode = place.zipCode
                val district = place.district
                // TextUtils.isEmpty treats null as empty. With no district, the label is the city
                // alone unless a zip exists, in which case the city-zip format is used; with a
                // district, the district-zip-city format is used even when the zip is empty.
                if (TextUtils.isEmpty(district)) {
                    if (!TextUtils.isEmpty(zipCode)) {
                        label = context.getString(R.string.label_store_search_city_zip).format(
                            zipCode,
                            place.city
                        )
                    }
                } else {
                    label = context.getString(R.string.label_store_search_city_district_zip)
                        .format(district, zipCode, place.city)
                }
                binding.titleText.text = label

                // Row clicks go to StoreSearchClickListener type 1 with this place.
                view.setThrottledClickListener(
                    StoreSearchClickListener(
                        1,
                        place,
                        fragment
                    )
                )
            }
        }
    }
}
