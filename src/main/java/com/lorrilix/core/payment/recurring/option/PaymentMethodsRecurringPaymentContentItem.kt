/*
 * Shows recurring payment options as a horizontal carousel of cards, with a page indicator and a
 * separate indicator image for the page that holds addable methods. The view model's payment
 * method list flows through applyPaymentMethods into the adapter, indicator and scroll position.
 * Scrolling to a card reports its method back as the selection. Clicking the selected card runs
 * its payment action, and clicking any other card scrolls to it. init must run before getView,
 * because binding is only assigned there.
 */
package com.lorrilix.core.payment.recurring.option

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutRecurringOptionBinding
import com.lorrilix.core.payment.CardDiscreteScrollItemTransformer
import com.lorrilix.core.payment.PaymentViewModel
import com.lorrilix.core.payment.methods.PaymentMethod
import com.lorrilix.core.payment.methods.RecurringPaymentMethodAdapter
import com.lorrilix.core.payment.recurring.RecurringPaymentContentItem
import com.lorrilix.core.payment.recurring.RecurringPaymentFragment
import com.lorrilix.core.views.discrete_scrollview.DSVOrientation
import com.lorrilix.core.views.page_indicator.animation.type.PageIndicatorAnimationType
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

class PaymentMethodsRecurringPaymentContentItem : RecurringPaymentContentItem() {

    /**
     * Stays null until init fetches it near the end, so events that arrive earlier are dropped by
     * the safe calls.
     */
    private var viewModel: PaymentViewModel? = null
    private lateinit var binding: ScLayoutRecurringOptionBinding

    override fun init(fragment: RecurringPaymentFragment) {
        // If the fragment has no context, nothing is built and binding stays unassigned, so a
        // later getView call throws.
        val context = fragment.context ?: return

        // Selections made inside the addable row go straight to the view model, without any
        // scrolling.
        val adapter = PaymentOptionAdapter(object : PaymentOptionAdapter.AddablePaymentOptionListener {
            override fun setSelectedAddablePaymentOption(paymentMethod: PaymentMethod) {
                viewModel?.onSelectPaymentMethod(paymentMethod)
            }
        }, { clickedPaymentMethod ->
            if (clickedPaymentMethod.id == viewModel?.selectedPaymentMethod?.value?.id) {
                // If clicked method is currently selected
                viewModel?.doNextPaymentAction(clickedPaymentMethod.paymentAction)
            } else {
                // Regular methods come first, followed by one row holding all addable ones
                val clickedPaymentMethodIndex = viewModel?.paymentMethods?.value?.let { paymentMethods ->
                    val actionMethods = paymentMethods.filterNot { it.addable }
                    val addableMethods = paymentMethods.filter { it.addable }

                    // With three regular methods and two addable ones, clicking either addable
                    // method gives position 3, the single addable row.
                    if (addableMethods.any { it.id == clickedPaymentMethod.id }) {
                        actionMethods.size
                    } else {
                        actionMethods.indexOfFirst { it.id == clickedPaymentMethod.id }
                    }
                }

                // The index is null when there is no view model or list yet, and -1 when the id is
                // not among the regular methods.
                if (clickedPaymentMethodIndex != -1 && clickedPaymentMethodIndex != null) {
                    binding.lroDiscreteScrollView.smoothScrollToPosition(clickedPaymentMethodIndex)
                }
            }
        })

        // Inflated with no parent, so the caller attaches the view returned by getView.
        val view = LayoutInflater.from(context).inflate(R.layout.sc_layout_recurring_option, null)

        binding = ScLayoutRecurringOptionBinding.bind(view)
        binding.lroAddableCardPageIndicatorImg.setLorrilixImage(LorrilixImage.ADDABLE_PAYMENT_METHOD_INDICATOR_INACTIVE)
        binding.lroDiscreteScrollView.apply {
            setOrientation(DSVOrientation.HORIZONTAL)
            setOffscreenItems(3)
            setOverScrollEnabled(false)

            setItemTransitionTimeMillis(resources.getInteger(R.integer.transition_animation_duration))
            setItemTransformer(CardDiscreteScrollItemTransformer())
            // Each settled position updates the page indicator and switches the indicator image to
            // active only for the addable holder.
            addOnItemChangedListener { holder, adapterPosition ->
                binding.lroPageIndicatorView.setSelection(adapterPosition)

                when (holder) {
                    is RecurringPaymentMethodAdapter.RecurringPaymentMethodViewHolder -> binding.lroAddableCardPageIndicatorImg.setLorrilixImage(LorrilixImage.ADDABLE_PAYMENT_METHOD_INDICATOR_INACTIVE)
                    is PaymentOptionAdapter.AddablePaymentOptionHolder -> binding.lroAddableCardPageIndicatorImg.setLorrilixImage(LorrilixImage.ADDABLE_PAYMENT_METHOD_INDICATOR_ACTIVE)
                }

                // A null result means no method is reported for this position.
                adapter.getSelectedPaymentMethod(adapterPosition)?.let { paymentMethod ->
                    viewModel?.onSelectPaymentMethod(paymentMethod)
                }
            }
            setAdapter(adapter)
        }

        // Fetched only after the adapter and listeners are wired, so clicks during setup do
        // nothing.
        viewModel = fragment.getViewModel()
        viewModel?.paymentMethods?.observe(fragment, Observer<List<PaymentMethod>> {
            applyPaymentMethods(adapter, it)
        })
    }

    override fun getView(): View {
        return binding.root
    }

    /**
     * Left empty because this panel has no extended view to collapse.
     */
    override fun collapseExtendedView() {

    }

    private fun applyPaymentMethods(adapter: PaymentOptionAdapter, paymentMethods: List<PaymentMethod>) {
        adapter.setPaymentMethods(paymentMethods)

        val selectedPaymentMethod = viewModel?.selectedPaymentMethod?.value
        val nonAddablePaymentMethods = paymentMethods.filter { !it.addable }
        // Uses the same position mapping as the click handler. indexOf compares by equality, so a
        // selection missing from the new list yields -1.
        val selectedPosition = when {
            selectedPaymentMethod == null -> 0
            selectedPaymentMethod.addable -> nonAddablePaymentMethods.size
            else -> nonAddablePaymentMethods.indexOf(selectedPaymentMethod)
        }

        binding.lroPageIndicatorView.apply {
            setCount(adapter.itemCount)
            // Animation is turned off while the selection jumps to its restored page, then WORM is
            // restored for user scrolling.
            setAnimationType(PageIndicatorAnimationType.NONE)
            setSelected(selectedPosition)
            setAnimationType(PageIndicatorAnimationType.WORM)
        }

        // Jumps without animation, unlike the smooth scroll used for clicks.
        binding.lroDiscreteScrollView.scrollToPosition(selectedPosition)

        // With a single page there is nothing to page through, so the indicator is hidden.
        binding.lroPageIndicatorView.visibility = if (adapter.itemCount > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The addable image is shown only when an addable page exists beside at least one other
        // page.
        binding.lroAddableCardPageIndicatorImg.visibility = if (paymentMethods.any { it.addable } && adapter.itemCount > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
