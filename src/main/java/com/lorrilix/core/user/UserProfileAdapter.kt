/*
 * Renders a flat list of profile entries in a RecyclerView, using each entry's type as its view
 * type. Name, email and section rows show the entry title, while every other type gets a regular
 * row whose icon, title and subtitle come from resources chosen by that type. Regular rows forward
 * taps to the listener with the entry type, and each assignment of content redraws the whole list.
 */
package com.lorrilix.core.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutUserProfileItemBinding

import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

open class UserProfileAdapter(
    var userProfileListener: UserProfileListener
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Only assigning a new list notifies the adapter, and it always triggers a full rebind with no
     * diffing.
     */
    var content: List<UserProfileContent> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class UserNameHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sc_layout_profile_username_item, parent, false)) {
        fun bindTo(item: UserProfileContent) {
            (itemView as AppCompatTextView).text = item.title
        }
    }

    class UserEmailHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sc_layout_profile_email_item, parent, false)) {
        fun bindTo(item: UserProfileContent) {
            (itemView as AppCompatTextView).text = item.title
        }
    }

    class SectionHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sc_layout_section_header, parent, false)) {
        fun bindTo(item: UserProfileContent) {
            (itemView as AppCompatTextView).text = item.title
        }
    }

    open class RegularHolder(private val binding: ScLayoutUserProfileItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        /**
         * Icon, title and subtitle come from resources picked by item.type, not from item.title;
         * the arrow image is set on every bind.
         */
        open fun bindTo(item: UserProfileContent, userProfileListener: UserProfileListener, first: Boolean) {
            binding.lupiArrowImg.setLorrilixImage(LorrilixImage.CHEVRON_GRAY)

            when (item.type) {
                UserProfileContentType.RECEIPT_TYPE -> {
                    binding.lupiIconImg.setLorrilixImage(LorrilixImage.PROFILE_RECEIPTS)
                    binding.lupiTitleTxt.setText(R.string.sc_receipts)
                    // The subtitle depends on enabled: a recent-receipt hint when true, a
                    // tap-to-enable prompt when false.
                    binding.lupiSubtitleTxt.setText(if (item.enabled) R.string.sc_profile_recent_receipt else R.string.sc_tap_to_enable)
                }
                UserProfileContentType.PAYMENT_METHOD_TYPE -> {
                    binding.lupiIconImg.setLorrilixImage(LorrilixImage.PROFILE_PAYMENT_METHODS)
                    binding.lupiTitleTxt.setText(R.string.sc_payment_methods)
                    binding.lupiSubtitleTxt.setText(R.string.sc_profile_manage_payment_methods)
                }
                UserProfileContentType.SHIPPING_ADDRESS_TYPE -> {
                    binding.lupiIconImg.setLorrilixImage(LorrilixImage.PROFILE_SHIPPING_ADDRESSES)
                    binding.lupiTitleTxt.setText(R.string.sc_shipping_addresses)
                    binding.lupiSubtitleTxt.setText(R.string.sc_profile_manage_shipping_addresses)
                }
                UserProfileContentType.MORE_TYPE -> {
                    binding.lupiIconImg.setLorrilixImage(LorrilixImage.PROFILE_MISC)
                    binding.lupiTitleTxt.setText(R.string.sc_about_us)
                    binding.lupiSubtitleTxt.setText(R.string.sc_about_us_description)
                }
            }
            // The divider is hidden on the first row of a section
            binding.lupiTopDivider.visibility = if (first) View.GONE else View.VISIBLE
            // Disabled rows are dimmed to half opacity; the click listener is attached either way
            // and reports item.type, which the activity maps to a screen.
            binding.root.also {
                it.isEnabled = item.enabled
                it.alpha = if (item.enabled) 1f else 0.5f
                it.setOnClickListener {
                    userProfileListener.onOptionClick(item.type)
                }
            }
        }
    }

    override fun getItemCount() = content.size

    /**
     * Content types double as view types, so onCreateViewHolder picks a holder by the entry's type
     * constant; any value other than name, email or section falls to RegularHolder.
     */
    override fun getItemViewType(position: Int) = content[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        UserProfileContentType.USER_NAME_TYPE -> UserNameHolder(parent)
        UserProfileContentType.USER_EMAIL_TYPE -> UserEmailHolder(parent)
        UserProfileContentType.SECTION_TYPE -> SectionHolder(parent)
        else -> RegularHolder(ScLayoutUserProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder having built the holder from the same view type, so
        // both when blocks must list the same cases.
        when (getItemViewType(position)) {
            UserProfileContentType.USER_NAME_TYPE -> (holder as UserNameHolder).bindTo(content[position])
            UserProfileContentType.USER_EMAIL_TYPE -> (holder as UserEmailHolder).bindTo(content[position])
            UserProfileContentType.SECTION_TYPE -> (holder as SectionHolder).bindTo(content[position])
            else -> (holder as RegularHolder).bindTo(content[position], userProfileListener, isFirstInSection(position))
        }
    }

    /**
     * A row counts as first when it opens the list or directly follows a section header; for
     * content types [1, 2, 3], position 1 is true and position 2 false.
     */
    fun isFirstInSection(position: Int): Boolean {
        if (position == 0) {
            return true
        }
        return content[position - 1].type == UserProfileContentType.SECTION_TYPE
    }

    /**
     * Implemented by UserProfileActivity; it receives the content type constant of the tapped row.
     */
    interface UserProfileListener {
        fun onOptionClick(option: Int)
    }
}
