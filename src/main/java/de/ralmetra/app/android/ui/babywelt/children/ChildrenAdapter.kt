/*
 * Shows the children list with three kinds of row: one row per child, a shortcut button row and a
 * newsletter box. createViewHolder picks the holder from the item's view type. Each holder's bind
 * casts the item to its own subclass and fills in its views. A child row turns the stored birth
 * date into a local date in the provider's time zone, and its edit icon opens the edit screen. The
 * newsletter row passes switch changes and policy-link clicks to the optional
 * NewsletterSwitchControl.
 */
package de.ralmetra.app.android.ui.babywelt.children

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding

import de.ralmetra.android.ui.datetime.RsmDateFormat
import de.ralmetra.android.ui.datetime.formatDate
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.BabyweltChildrenListGotobabyweltItemBinding
import de.ralmetra.app.android.databinding.BabyweltChildrenListNewsletterBoxBinding
import de.ralmetra.app.android.databinding.BabyworldChildrenListChildItemBinding
import de.ralmetra.app.android.models.newsletter.NewsletterSubscription
import de.ralmetra.app.android.ui.newsletter.NewsletterUtils
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.toolbox.datetime.toLocalDate

import kotlin.time.Instant

import kotlinx.datetime.LocalDate

/**
 * newsletterControl may be null, and every call to it goes through ?., so a null control quietly
 * drops switch toggles and policy-link clicks.
 */
class ChildrenAdapter(
    val newsletterControl: NewsletterSwitchControl?,
    timeProvider: TimeProvider
) : GenericAdapter<ChildrenListItem>(0) {

    private val timeProvider: TimeProvider = timeProvider

    interface NewsletterSwitchControl {
        fun onSwitchStateChanged(isOn: Boolean)
        fun onPolicyTextClicked()
    }

    override fun createViewHolder(
        viewType: Int,
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): GenericViewHolder<out ListItem> {
        // The view types are the companion constants of ChildrenListItem; any other value throws
        // UnsupportedOperationException.
        when (viewType) {
            ChildrenListItem.CHILD_VIEW_TYPE -> {
                return ChildViewHolder(BabyworldChildrenListChildItemBinding.inflate(layoutInflater, parent, false))
            }
            ChildrenListItem.BUTTON_VIEW_TYPE -> {
                val binding = BabyweltChildrenListGotobabyweltItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                val holder = GoToBabyweltButtonViewHolder(binding)
                // The listener is set once when the holder is created, not in bind, because the
                // shortcut row carries no per-item data.
                binding.button.setOnClickListener(GoToBabyweltClickListener())
                return holder
            }
            ChildrenListItem.NEWSLETTER_BOX_VIEW_TYPE -> {
                return NewsletterBoxViewHolder(
                    BabyweltChildrenListNewsletterBoxBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
            else -> {
                throw UnsupportedOperationException("ViewType $viewType not implemented")
            }
        }
    }

    inner class ChildViewHolder(
        bindingRoot: BabyworldChildrenListChildItemBinding
    ) : GenericViewHolder<ChildrenListItem.Child>(bindingRoot) {

        private val dateView: TextView = bindingRoot.textBirthday
        private val nameView: TextView = bindingRoot.textFirstname

        /**
         * bind replaces this on every call, so a recycled holder's edit icon always acts on the
         * child it shows now. Before the first bind it is null and a tap does nothing.
         */
        var pendingClickBinding: (() -> Unit)? = null

        init {
            // runs the action bound for the child currently shown
            bindingRoot.imageEdit.setOnClickListener { pendingClickBinding?.invoke() }
        }

        override fun bind(listItem: ListItem) {
            val child = listItem as ChildrenListItem.Child
            val model = child.child
            // TextUtils.isEmpty is true for both null and "", so a missing first name hides the
            // view instead of leaving an empty gap.
            nameView.visibility = if (!TextUtils.isEmpty(model.firstName)) View.VISIBLE else View.GONE
            nameView.text = model.firstName
            // The stored birth time is in epoch milliseconds and becomes a calendar day in the
            // provider's zone. The same instant can fall on different days in different zones.
            val birthDate: LocalDate? = model.birthDate?.let {
                Instant.fromEpochMilliseconds(it.time).toLocalDate(timeProvider.timeZone)
            }
            // A null birth date sets the text to null, which clears any date left over from an
            // earlier bind.
            dateView.text = birthDate?.let {
                it.formatDate(context, RsmDateFormat.NUMERIC)
            }
            // The edit state is built at tap time, not at bind time, so the born or expected
            // decision in createEditState uses the clock at the moment of the tap.
            pendingClickBinding = {
                val editState = ChildrenPresenter.createEditState(child.child, timeProvider)
                context.startActivity(EditChildActivity.createIntent(context, editState))
            }
        }
    }

    inner class NewsletterBoxViewHolder(
        bindingRoot: BabyweltChildrenListNewsletterBoxBinding
    ) : GenericViewHolder<ChildrenListItem.NewsletterBox>(bindingRoot) {

        private val switchView: SwitchCompat = bindingRoot.newsletterSwitch
        private val policyTextView: TextView = bindingRoot.newsletterTextView

        override fun bind(listItem: ListItem) {
            val item = listItem as ChildrenListItem.NewsletterBox
            val subscription = item.subscription
            // PENDING counts as on, so a subscription still waiting to be confirmed shows the
            // switch as checked.
            val isOn = (subscription == NewsletterSubscription.SUBSCRIBED ||
                subscription == NewsletterSubscription.PENDING)
            // This clears the listener left from an earlier bind, so the isChecked assignment
            // below does not trigger it.
            switchView.setOnCheckedChangeListener(null)
            switchView.isChecked = isOn
            // Attached after the checked state is set, so setting it on a bind does not report a
            // change as if the user had toggled it.
            switchView.setOnCheckedChangeListener { _, isChecked ->
                newsletterControl?.onSwitchStateChanged(isChecked)
            }
            // The policy text is rebuilt on every bind, and its link goes to onPolicyTextClicked.
            NewsletterUtils.setHtmlDescription(
                itemView.context,
                policyTextView,
                R.string.babywelt_onboarding_newsletter_text,
                ::onPolicyTextClicked
            )
        }

        private fun onPolicyTextClicked() {
            newsletterControl?.onPolicyTextClicked()
        }
    }

    class GoToBabyweltButtonViewHolder(
        bindingRoot: ViewBinding
    ) : GenericViewHolder<ChildrenListItem.BabyweltShortcut>(bindingRoot) {
        /**
         * This row has nothing to fill in. The cast only checks that the item is a
         * BabyweltShortcut and throws ClassCastException for any other kind.
         */
        override fun bind(listItem: ListItem) {
            val item = listItem as ChildrenListItem.BabyweltShortcut
        }
    }
}
