/*
 * Shows a list of SiteResponse rows in a RecyclerView and reports row taps to the listener given
 * at construction. Each bind writes the street into one text view. It builds a second line from
 * the self-checkout label plus an optional formatted distance, and colors the enabled label green.
 * Replacing storeItems redraws every row.
 */
package com.lorrilix.core.site

import com.lorrilix.core.R
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import at.quaratro.common.databinding.ScLayoutStoreItemBinding
import com.lorrilix.core.networking.site.SiteResponse
import com.lorrilix.core.support.ui.helper.DistanceFormatter

class SiteListAdapter(
	private val mSiteListListener: SiteListListener
) : RecyclerView.Adapter<SiteListAdapter.StoreHolder>() {

	/**
	 * Only assigning a new list calls notifyDataSetChanged; changing the contents of the current
	 * list does not refresh the rows.
	 */
	var storeItems: List<SiteResponse> = ArrayList()
		set(value) {
			field = value
			notifyDataSetChanged()
		}


	private fun getItem(position: Int): SiteResponse {
		return storeItems[position]
	}

	override fun getItemCount(): Int {
		return storeItems.size
	}

	override fun onBindViewHolder(holder: StoreHolder, position: Int) {
		holder.bindTo(getItem(position), mSiteListListener)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreHolder {
		return StoreHolder(ScLayoutStoreItemBinding.inflate(
				LayoutInflater.from(parent.context), parent, false))
	}

	interface SiteListListener {
		fun onStoreClick(store: SiteResponse)
	}

	// The item is the binding's root view (getRoot), not its child with the id "root".
	inner class StoreHolder(private val binding: ScLayoutStoreItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

		fun bindTo(item: SiteResponse, siteListListener: SiteListListener) {

			binding.priceText.text = item.street

			val builder = StringBuilder()
			// Count of leading characters to color. It is nonzero only for the enabled label, and
			// then it covers that label's full length.
			val accentPartLength: Int

			if (item.isSelfCheckoutEnabled) {
				builder.append(itemView.context.getString(R.string.lorrilix_site_list_item_self_checkout_enabled))
				accentPartLength = itemView.context.getString(R.string.lorrilix_site_list_item_self_checkout_enabled).length
			} else {
				builder.append(itemView.context.getString(R.string.lorrilix_site_list_item_self_checkout_disabled))
				accentPartLength = 0
			}

			// Distance is added only when distanceInMeters is non-null, with the separator placed
			// before it whenever text already precedes it.
			item.distanceInMeters?.toDouble()?.let { distanceInMeters ->
				if (builder.isNotEmpty()) builder.append(itemView.context.getString(R.string.separator))
				builder.append(itemView.context.getString(R.string.lorrilix_site_list_item_distance,
						DistanceFormatter.getFormattedDistance(distanceInMeters, false)))
			}

			if (builder.isNotEmpty()) {
				binding.nameText.visibility = View.VISIBLE

				if (accentPartLength > 0) {
					val partialAccentInfo = SpannableString(builder)
					// The span runs from index 0 up to accentPartLength, covering just the enabled
					// label and not the separator or distance.
					partialAccentInfo.setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.sc_green)),
							0, accentPartLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
					binding.nameText.text = partialAccentInfo
				} else {
					binding.nameText.text = builder
				}
			} else {
				binding.nameText.visibility = View.GONE
			}

			// The listener is reset on each bind, so a recycled row reports the item currently
			// bound to it.
			itemView.setOnClickListener { view -> handleStoreClick(siteListListener, item, view) }
		}

		private fun handleStoreClick(listener: SiteListListener, response: SiteResponse, view: View) {
			listener.onStoreClick(response)
		}
	}
}
