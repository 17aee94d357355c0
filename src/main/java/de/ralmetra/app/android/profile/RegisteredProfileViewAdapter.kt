/*
 * Shows a registered user's profile as a RecyclerView list in which each ProfileItem's view type
 * chooses the view holder that renders it. Setting items refreshes the whole list, and each holder
 * fills its views from its item and turns clicks into screen starts, dialogs or calls on the
 * shared viewModel. Only one babywelt holder is built, in the constructor, so bindBabyweltStatus
 * can update it later without a rebind. The confirm holder's init stores a callback in
 * onConfirmSent that hides the resend button once the mail has gone out.
 */
package de.ralmetra.app.android.profile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import de.ralmetra.app.android.R
import androidx.fragment.app.FragmentActivity
import android.content.DialogInterface
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.account.BirthdayHelper
import de.ralmetra.app.android.account.ProfileManager
import de.ralmetra.app.android.core.BaseActivity
import de.ralmetra.app.android.core.BaseActivity_MembersInjector
import de.ralmetra.app.android.core.createConfirmDialogWithDefaults
import de.ralmetra.app.android.core.BirthdayUploader
import de.ralmetra.app.android.core.GenericViewHolder
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity
import de.ralmetra.app.android.profile.address.EditAddressActivity
import de.ralmetra.app.android.util.ErrorHandler

class RegisteredProfileViewAdapter(recyclerView: RecyclerView) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The footer and confirm holders call this through ?., so their clicks do nothing while it is
     * null.
     */
    var viewModel: ProfileViewModel? = null
    /**
     * Any assignment, including null or the same list, triggers notifyDataSetChanged and redraws
     * every row.
     */
    var items: List<ProfileItem>? = null
        set(items) {
            field = items
            notifyDataSetChanged()
        }
    /**
     * Stays null until a ProfileConfirmViewHolder is created, and each new confirm holder replaces
     * the previous callback with its own.
     */
    var onConfirmSent: (() -> Unit)? = null
        private set
    /**
     * Built eagerly with the RecyclerView as parent, so the same instance exists before any
     * binding.
     */
    private val babyweltViewHolder = ProfileBabyweltViewHolder(recyclerView)

    /**
     * A null list reports zero rows, so RecyclerView never asks for a position while items is
     * null.
     */
    override fun getItemCount() = items?.size ?: 0

    override fun getItemViewType(position: Int) = items!![position].getViewType()

    /**
     * The cast is unchecked, so it only works while the holder made for a view type accepts the
     * item that reports that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GenericViewHolder<ProfileItem>).bind(items!![position])
    }

    /**
     * Maps view types to holders: an item whose getViewType() returns 3 gets a new
     * ProfileStoreViewHolder, while 5 returns the single prebuilt babywelt holder; any other
     * number throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        5 -> babyweltViewHolder
        4 -> ProfileFooterViewHolder(parent)
        0 -> ProfileAddressViewHolder(parent)
        3 -> ProfileStoreViewHolder(parent)
        1 -> ProfileHeaderViewHolder(parent)
        2 -> ProfileConfirmViewHolder(parent)
        else -> throw UnsupportedOperationException("View type $viewType not supported")
    }

    /**
     * Works on the prebuilt holder's status view directly, passing a presenter made from the same
     * profile, with no adapter notification.
     */
    fun bindBabyweltStatus(userProfile: UserProfileEntity) {
        with(babyweltViewHolder.babyweltStatusView) {
            handleAccountStatus(
                userProfile,
                ProfileBabyworldStatusPresenter(userProfile)
            )
        }
    }

    class ProfileAddressViewHolder(parent: ViewGroup) :
        GenericViewHolder<ProfileAddressItem>(parent, R.layout.profile_address_view_holder) {
        @BindView(R.id.address)
        lateinit var addressView: TextView

        val addressText get() = addressView

        /**
         * A null address shows the hint string in the empty style, and a set address shows it in
         * the filled style.
         */
        override fun onBind(item: ProfileAddressItem) {
            if (item.formattedAddress != null) {
                addressText.text = item.formattedAddress
                addressText.setTextAppearance(R.style.ProfileItemStyle_Filled)
            } else {
                addressText.text = itemView.context.getString(R.string.profile_address_hint)
                addressText.setTextAppearance(R.style.ProfileItemStyle_Empty)
            }
        }

        @OnClick(R.id.addressContainer)
        fun onClick() {
            val context = BaseActivity_MembersInjector.unwrapContext(itemView.context)
            context.startActivity(EditAddressActivity.createIntent(context))
        }
    }

    class ProfileStoreViewHolder(parent: ViewGroup) :
        GenericViewHolder<ProfileStoreItem>(parent, R.layout.profile_address_view_holder) {

        @BindView(R.id.address)
        lateinit var addressView: TextView

        @BindView(R.id.addressLabel)
        lateinit var labelView: TextView

        val addressText get() = addressView
        private lateinit var item: ProfileStoreItem

        /**
         * Runs after GenericViewHolder's constructor, so the views must already be bound there or
         * these lateinit reads throw. It reuses the address layout, relabels it for the regular
         * store and gives the text view its own id.
         */
        init {
            labelView.setText(R.string.profile_my_regular_store)
            addressText.id = R.id.regularStore
        }

        /**
         * The item is kept because the click handler needs its address, storeId and displayName.
         */
        override fun onBind(item: ProfileStoreItem) {
            this.item = item

            if (item.address != null) {
                addressText.text = item.address
                addressText.setTextAppearance(R.style.ProfileItemStyle_Filled)
            } else {
                addressText.text = itemView.context.getString(R.string.profile_regular_store_hint)
                addressText.setTextAppearance(R.style.ProfileItemStyle_Empty)
            }
        }

        @OnClick(R.id.addressContainer)
        fun onClickRegularStore() {
            val context = itemView.context
            when {
                // With no store chosen, it opens the store search, passing displayName as the zip
                // code and an intent that returns to the profile.
                item.address == null -> {
                    val zipCode = item.displayName
                    val returnIntent = ProfileActivity.createIntent(context)
                    BaseActivity.createIntent(context, "de.ralmetra.app.android.profile.store.search")
                        .putExtra("zipCode", zipCode)
                        .putExtra("return intent", returnIntent)
                        .let { context.startActivity(it) }
                }
                else -> {
                    // With an address set, storeId must be non-null, or the !! throws before the
                    // details screen opens.
                    val storeId = item.storeId!!
                    val returnIntent =
                        ProfileActivity.createIntentWithOptions(context, false, true)
                    BaseActivity.createIntent(context, "de.ralmetra.app.android.profile.storedetails")
                        .putExtra("store id", storeId)
                        .putExtra("return intent", returnIntent)
                        .let { context.startActivity(it) }
                }
            }
        }
    }

    inner class ProfileFooterViewHolder(parent: ViewGroup) :
        GenericViewHolder<ProfileFooterItem>(parent, R.layout.profile_footer_view_holder) {
        override fun onBind(item: ProfileFooterItem) {}

        @OnClick(R.id.logout)
        fun onClickLogout() {
            val context = itemView.context
            // Logout happens only through the positive button, and a null viewModel makes that a
            // no-op.
            context.createConfirmDialogWithDefaults(
                R.string.logout_question,
                positiveListener = { _, _ ->
                    viewModel?.logout()
                },
                positiveRes = R.string.yes,
                negativeRes = R.string.no
            )
        }
    }

    class ProfileHeaderViewHolder(parent: ViewGroup) :
        GenericViewHolder<ProfileHeaderItem>(parent, R.layout.profile_header_view_holder) {

        @BindView(R.id.name)
        lateinit var nameView: TextView

        @BindView(R.id.amountSaved)
        lateinit var amountSavedView: TextView

        @BindView(R.id.email)
        lateinit var emailView: TextView

        @BindView(R.id.birthday)
        lateinit var birthdayView: TextView

        @BindView(R.id.birthdayContainer)
        lateinit var birthDayContainer: View

        @BindView(R.id.zipCode)
        lateinit var zipCodeView: TextView

        @BindView(R.id.zipCodeContainer)
        lateinit var zipCodeContainer: View

        private lateinit var item: ProfileHeaderItem

        override fun onBind(item: ProfileHeaderItem) {
            // The item is stored for the birthday click, which needs its profile and expiry date.
            this.item = item

            nameView.text = item.name
            amountSavedView.text = itemView.context.getString(R.string.amount, item.amountSaved)
            emailView.text = item.email
            BirthdayHelper.displayBirthday(
                item.dayOfBirth,
                birthdayView,
                R.string.registration_birthday_description
            )
            // The birthday row is clickable only while no day of birth is stored, so a set
            // birthday cannot be picked again here.
            birthDayContainer.isClickable = item.dayOfBirth == null
            zipCodeView.text = item.billingZipCode
            // Hides the whole zip code row when there is no billing zip code, rather than showing
            // an empty field.
            zipCodeContainer.visibility = if (item.billingZipCode == null) View.GONE else View.VISIBLE
        }

        @OnClick(R.id.birthdayContainer)
        fun onBirthdayClick() {
            // The updated profile reaches the profile screen's view model as an event.
            val babyworldUpload = BirthdayUploader.BirthdayUploaderCallback { profile ->
                EventBus.getDefault().post(BirthdayUploadedEvent(profile, true))
            }
            // The uploader acts as the date picker's callback, and its upload result is passed to
            // the event callback above.
            val birthdayUploadCallback =
                BirthdayUploader(itemView, item.userProfile, babyworldUpload)

            // The expiry check on the babywelt date is handed to the picker as its last argument.
            val dialog = BirthdayHelper.createBirthdayDatePickerDialog(
                itemView.context,
                null,
                birthdayUploadCallback,
                DialogInterface.OnDismissListener { },
                ProfileManager.BabyworldSubscription.hasExpiryDate(item.babyweltExpiryDate)
            )
            dialog.vibrate(true)

            // The picker needs a FragmentManager, so it is shown only when the unwrapped context
            // is a FragmentActivity, and the missing activity is reported otherwise.
            val context = BaseActivity_MembersInjector.unwrapContext(itemView.context)
            if (context is FragmentActivity) {
                dialog.show(context.supportFragmentManager, "Datepickerdialog")
            } else {
                ErrorHandler.reportMissingActivity(context)
            }
        }

        @OnClick(R.id.amountSavedContainer)
        fun onPurchaseClick() {
            val context = itemView.context
            context.startActivity(BaseActivity.createIntent(context, "de.ralmetra.app.android.purchase.purchases"))
        }

        companion object {
            const val ZERO = 0
        }
    }

    inner class ProfileBabyweltViewHolder(parent: ViewGroup) :
        GenericViewHolder<ProfileBabyweltItem>(parent, R.layout.profile_babywelt_view_holder) {

        @BindView(R.id.babyworld_view)
        lateinit var babyweltStatusView: ProfileBabyworldStatusView

        /**
         * Rebinds the status view from the item's profile each time the row is bound.
         */
        override fun onBind(item: ProfileBabyweltItem) {
            babyweltStatusView.bindAccountStatus(item.userProfile)
        }
    }

    inner class ProfileConfirmViewHolder(parent: ViewGroup) :
        GenericViewHolder<ProfileConfirmItem>(parent, R.layout.profile_confirm_view_holder) {

        @BindView(R.id.resend_mail)
        lateinit var button: Button

        @BindView(R.id.emailCheckText)
        lateinit var emailCheckText: View

        /**
         * Assigning the adapter's callback here works because the holder is an inner class.
         */
        init {
            // Once the mail is sent, replace the resend button with the check-mail hint
            onConfirmSent = {
                button.visibility = View.INVISIBLE
                emailCheckText.visibility = View.VISIBLE
            }
        }

        override fun onBind(item: ProfileConfirmItem) {}

        @OnClick(R.id.resend_mail)
        fun onButtonClicked() {
            // Only asks the view model to send the mail, and the button swap happens only if
            // onConfirmSent is invoked afterwards.
            viewModel?.sendConfirmMail()
        }
    }
}
