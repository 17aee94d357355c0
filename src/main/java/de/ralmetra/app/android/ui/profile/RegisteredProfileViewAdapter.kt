/*
 * Builds the view holders for the registered user's profile list from view-type codes, with one
 * holder class per kind of row: header, address, store, confirm, Babywelt status and footer. Each
 * holder casts the bound ListItem to its own item type, so a row whose item does not match its
 * view type throws ClassCastException. Click listeners are attached once, when a holder is
 * created, and not on every bind. The confirm holder shares state with the adapter through
 * confirmListener, which it sets to reveal its error text.
 */
package de.ralmetra.app.android.ui.profile

import de.ralmetra.app.android.ui.shared.view.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.databinding.ProfileAddressViewHolderBinding
import de.ralmetra.app.android.databinding.ProfileBabyweltViewHolderBinding
import de.ralmetra.app.android.databinding.ProfileConfirmViewHolderBinding
import de.ralmetra.app.android.databinding.ProfileFooterViewHolderBinding
import de.ralmetra.app.android.databinding.ProfileHeaderViewHolderBinding
import de.ralmetra.app.android.ui.account.BirthdayHelper
import de.ralmetra.app.android.ui.lottery.claim.NavigationClickListener
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.toolbox.datetime.TimeProvider

class RegisteredProfileViewAdapter(
    val world: World,
    val profileManager: ProfileManager,
    val timeProvider: TimeProvider
) : GenericAdapter<ProfileItem>(0) {

    /**
     * This must be assigned before anything reads it, or the read throws
     * UninitializedPropertyAccessException; no code in this class reads it.
     */
    lateinit var viewModel: ProfileViewModel
    /**
     * This is null until a confirm holder is created. Each new confirm holder replaces it with a
     * callback that makes that holder's error text visible.
     */
    var confirmListener: (() -> Unit)? = null

    override fun createViewHolder(
        type: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GenericViewHolder<*> = when (type) {
        // The view types are 0 address, 1 header, 2 confirm, 3 store, 4 footer and 5 Babywelt; any
        // other value throws UnsupportedOperationException.
        ProfileAddressViewHolder.TYPE -> ProfileAddressViewHolder.create(
            inflater,
            parent
        )

        HEADER_TYPE -> ProfileHeaderViewHolder(
            ProfileHeaderViewHolderBinding.inflate(inflater, parent, false)
        )

        CONFIRM_TYPE -> ProfileConfirmViewHolder(
            ProfileConfirmViewHolderBinding.inflate(inflater, parent, false)
        )

        ProfileStoreViewHolder.STORE_TYPE -> ProfileStoreViewHolder.create(
            inflater,
            parent
        )

        FOOTER_TYPE -> {
            val binding = ProfileFooterViewHolderBinding.inflate(inflater, parent, false)
            val holder = ProfileFooterViewHolder(binding)

            // The delete button's listener receives both the holder and this adapter, while the
            // logout handler receives only the holder.
            binding.deleteButton.setOnClickListener(ProfileClickListener(1, holder, this))
            binding.logoutButton.setOnClickListener(ProfileClickHandler(holder, 3))
            holder
        }

        BABYWELT_TYPE -> ProfileBabyweltViewHolder(
            ProfileBabyweltViewHolderBinding
                .inflate(inflater, parent, false)
        )

        else -> throw UnsupportedOperationException("View type $type not supported")
    }

    /**
     * The address and store codes live in their holders' companions and must stay distinct from
     * these values, because createViewHolder dispatches on one shared set of codes.
     */
    companion object {
        private const val HEADER_TYPE = 1
        private const val CONFIRM_TYPE = 2

        private const val FOOTER_TYPE = 4
        private const val BABYWELT_TYPE = 5
    }

    inner class ProfileHeaderViewHolder(
        binding: ProfileHeaderViewHolderBinding,
    ) : GenericViewHolder<ProfileHeaderItem>(binding) {

        /**
         * Keeps the last bound item so that listeners given this holder can reach it; it is null
         * before the first bind.
         */
        var item: ProfileHeaderItem? = null

        /**
         * Gives ProfileHeaderClickListener, which receives only this holder and a code, a way to
         * reach the outer adapter.
         */
        val adapter: RegisteredProfileViewAdapter
            get() = this@RegisteredProfileViewAdapter

        private val titleText: TextView = binding.titleText
        private val subtitleText: TextView = binding.subtitleText
        private val detailText: TextView = binding.detailText
        private val birthdayText: TextView = binding.birthdayText
        private val editRow: LinearLayout = binding.editRow
        private val nameText: TextView = binding.nameText
        private val nameRow: LinearLayout = binding.nameRow

        override fun bind(item: ListItem) { item as ProfileHeaderItem
            val zipCode = item.zipCode
            val dayOfBirth = item.dayOfBirth

            this.item = item

            titleText.text = item.name

            val amountSaved = itemView.context.getString(
                R.string.profile_amount_saved_format,
                item.amountSaved
            )
            subtitleText.text = amountSaved

            // A null email is shown as empty text.
            detailText.text = item.email.orEmpty()

            BirthdayHelper.bindBirthday(dayOfBirth, birthdayText, R.string.profile_birthday_hint, timeProvider)
            // allow click only if birthday is not set yet
            editRow.isClickable = dayOfBirth == null

            // The zip code is shown in nameText. Its row is hidden only when the zip code is null,
            // so an empty string still shows the row.
            nameText.text = zipCode

            nameRow.visibility = if (zipCode == null) View.GONE else View.VISIBLE
        }

        init {
            // Both listeners share this holder and are told apart only by their codes, 0 for the
            // edit row and 1 for the header row.
            editRow.setOnClickListener(ProfileHeaderClickListener(this, 0))
            binding.headerRow.setOnClickListener(ProfileHeaderClickListener(this, 1))
        }
    }

    /**
     * This is a nested class, not an inner one, so it has no access to the adapter's fields.
     */
    class ProfileAddressViewHolder(
        binding: ProfileAddressViewHolderBinding
    ) : GenericViewHolder<ProfileAddressItem>(binding) {

        private val addressText = binding.nameText

        override fun bind(item: ListItem) { item as ProfileAddressItem
            val title = item.address
            // A null address shows the not-set text in the secondary style; any non-null text,
            // even an empty one, uses the primary style.
            if (title != null) {
                addressText.text = title
                addressText.setTextAppearance(R.style.TextAppearance_App_Body1_Color_Primary)
            } else {
                addressText.text = itemView.context.getString(R.string.profile_list_item_not_set)
                addressText.setTextAppearance(R.style.TextAppearance_App_Body1_Color_Secondary)
            }
        }

        companion object {
            internal const val TYPE = 0

            fun create(
                inflater: LayoutInflater,
                parent: ViewGroup
            ): ProfileAddressViewHolder = ProfileAddressViewHolder(
                ProfileAddressViewHolderBinding.inflate(inflater, parent, false)
            )
        }

        init {
            binding.contentLayout.setOnClickListener(NavigationClickListener(4))
        }
    }

    class ProfileStoreViewHolder(
        binding: ProfileAddressViewHolderBinding,
    ) : GenericViewHolder<ProfileStoreItem>(binding) {

        var item: ProfileStoreItem? = null

        /**
         * Reuses the address layout and gives its text view the store_title id, so the store row's
         * text can be found by that id.
         */
        private val storeText = binding.nameText.apply { id = R.id.store_title }

        override fun bind(item: ListItem) { item as ProfileStoreItem
            this.item = item

            val title = item.address
            if (title != null) {
                storeText.text = title
                storeText.setTextAppearance(R.style.TextAppearance_App_Body1_Color_Primary)
            } else {
                storeText.text = itemView.context.getString(R.string.profile_store_not_set)
                storeText.setTextAppearance(R.style.TextAppearance_App_Body1_Color_Secondary)
            }
        }

        companion object {
            internal const val STORE_TYPE = 3

            fun create(
                inflater: LayoutInflater,
                parent: ViewGroup
            ): ProfileStoreViewHolder = ProfileStoreViewHolder(
                ProfileAddressViewHolderBinding.inflate(inflater, parent, false)
            )
        }

        init {
            // Sets the details hint once, at creation; the address row uses the same layout but
            // never sets it.
            binding.detailsText.setText(R.string.store_field_details_hint)
            binding.contentLayout.setOnClickListener(ProfileClickHandler(this, 4))
        }
    }

    inner class ProfileBabyweltViewHolder(
        binding: ProfileBabyweltViewHolderBinding,
    ) : GenericViewHolder<ProfileBabyweltItem>(binding) {

        private val statusView: ProfileBabyworldStatusView = binding.statusView

        override fun bind(item: ListItem) { item as ProfileBabyweltItem
            // The status view takes the whole user profile and derives its own display from it.
            statusView.setBabyweltState(item.userProfile)
        }
    }

    inner class ProfileConfirmViewHolder(
        binding: ProfileConfirmViewHolderBinding,
    ) : GenericViewHolder<ProfileConfirmItem>(binding) {

        private val confirmButton: Button = binding.confirmButton
        private val errorText: TextView = binding.errorText

        /**
         * Nothing is bound here, because this row's only state is the error visibility controlled
         * in init.
         */
        override fun bind(item: ListItem) { item as ProfileConfirmItem
        }

        init {
            // INVISIBLE keeps the error text's space in the layout, so the row's height does not
            // change when the error appears.
            errorText.visibility = View.INVISIBLE

            // This sets the adapter-wide callback. If more than one confirm holder exists, only
            // the most recently created one responds.
            confirmListener = { errorText.visibility = View.VISIBLE }

            // The confirm handler receives the adapter rather than this holder.
            confirmButton.setOnClickListener(ProfileClickHandler(this@RegisteredProfileViewAdapter, 2))
        }
    }

    /**
     * This takes a plain ViewBinding because its buttons are wired in createViewHolder, where the
     * concrete footer binding is available.
     */
    inner class ProfileFooterViewHolder(binding: ViewBinding) :
        GenericViewHolder<ProfileFooterItem>(binding) {
        override fun bind(item: ListItem) { item as ProfileFooterItem
        }
    }
}
