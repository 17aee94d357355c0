/*
 * Shows payment options in a RecyclerView. Each non-addable (recurring) method gets its own card,
 * and all addable methods share one extra card at the end with a selector inside it.
 * setPaymentMethods splits the input into the inherited recurringPaymentMethods list and
 * addablePaymentMethods, keeps the addable selection valid, and refreshes the list. Positions
 * below the recurring count map straight into the recurring list, and the position equal to that
 * count is the shared addable card. A choice made in that card is stored here before being passed
 * to the listener, and getSelectedPaymentMethod reads it back.
 */
package com.lorrilix.core.payment.recurring.option

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutAddablePaymentMethodCardBinding
import at.quaratro.common.databinding.ScLayoutPayAtCashRegisterPaymentMethodCardBinding

import com.lorrilix.core.networking.payment.AvailableCashRegisterTypes
import com.lorrilix.core.networking.payment.PaymentType
import com.lorrilix.core.payment.methods.PayAtCashRegisterPaymentMethod
import com.lorrilix.core.payment.methods.PaymentMethod
import com.lorrilix.core.payment.methods.RecurringPaymentMethodAdapter
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider

/**
 * onPaymentMethodClick defaults to a no-op and is passed to the base adapter. Both inner holders
 * also call it on card clicks.
 */
class PaymentOptionAdapter(private val addablePaymentOptionListener: AddablePaymentOptionListener,
                           private val onPaymentMethodClick: (paymentMethod: PaymentMethod) -> Unit = {})
    : RecurringPaymentMethodAdapter(null, false, false, onPaymentMethodClick) {

    companion object {
        const val RECURRING_TYPE = 0
        const val ADDABLE_TYPE = 1
        const val PAY_AT_CASH_REGISTER_TYPE = 2
    }

    init {
        // Ids come from getItemId. The shared addable card takes the hash of the first addable
        // method's id, because getItem maps that position to index 0.
        setHasStableIds(true)
    }

    private var addablePaymentMethods: List<PaymentMethod> = mutableListOf()
    private var selectedAddablePaymentMethod: PaymentMethod? = null

    // With 3 recurring methods, position 3 gives 0 (the addable card) and position 1 gives -2
    // (still recurring).
    private fun getAddableTypeIndex(index: Int) = index - recurringPaymentMethods.size

    private fun isRecurringMethod(index: Int) = getAddableTypeIndex(index) < 0

    // Only the first addable method is ever returned here in practice, because getItemCount
    // exposes a single position past the recurring ones.
    fun getItem(position: Int) = if (isRecurringMethod(position)) {
        recurringPaymentMethods.get(position)
    } else {
        addablePaymentMethods.get(getAddableTypeIndex(position))
    }

    // All addable payment methods share a single item after the recurring ones
    override fun getItemCount() = recurringPaymentMethods.size + if (addablePaymentMethods.isNotEmpty()) 1 else 0

    override fun getItemId(position: Int) = getItem(position).id.hashCode().toLong()

    // The check is position < size, so the shared addable card is the only item that gets
    // ADDABLE_TYPE. Recurring methods of type PAY_AT_CASH_REGISTER get their own layout.
    override fun getItemViewType(position: Int) = if (recurringPaymentMethods.size - 1 >= position) {
        when (recurringPaymentMethods[position].type) {
            PaymentType.PAY_AT_CASH_REGISTER -> PAY_AT_CASH_REGISTER_TYPE
            else -> RECURRING_TYPE
        }
    } else {
        ADDABLE_TYPE
    }


    // The addable branch never sees an empty list, because that card only exists when
    // addablePaymentMethods is non-empty. This makes the index 0 fallback safe to read.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ADDABLE_TYPE -> (holder as AddablePaymentOptionHolder)
                    .bindTo(addablePaymentMethods, selectedAddablePaymentMethod
                            ?: addablePaymentMethods[0], object : AddablePaymentOptionListener {
                        // Records the choice locally before forwarding it, so
                        // getSelectedPaymentMethod and later rebinds show the same selection.
                        override fun setSelectedAddablePaymentOption(paymentMethod: PaymentMethod) {
                            this@PaymentOptionAdapter.selectedAddablePaymentMethod = paymentMethod
                            addablePaymentOptionListener.setSelectedAddablePaymentOption(paymentMethod)
                        }

                    })
            // Indexing the recurring list directly by position works because
            // PAY_AT_CASH_REGISTER_TYPE is only returned for positions inside that list.
            PAY_AT_CASH_REGISTER_TYPE -> (holder as PayAtCashRegisterPaymentOptionHolder).bindTo(recurringPaymentMethods[position])
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ADDABLE_TYPE -> AddablePaymentOptionHolder(ScLayoutAddablePaymentMethodCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            PAY_AT_CASH_REGISTER_TYPE -> PayAtCashRegisterPaymentOptionHolder(ScLayoutPayAtCashRegisterPaymentMethodCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    // Splits by the addable flag, keeping the given order, and keeps the current addable selection
    // when it is still listed, else falls back to the first addable method, or null when there is none.
    fun setPaymentMethods(paymentMethods: List<PaymentMethod>) {
        recurringPaymentMethods = paymentMethods.filter { !it.addable }
        addablePaymentMethods = paymentMethods.filter { it.addable }
        val previousSelection = selectedAddablePaymentMethod
        // Matches by id rather than by object, so a refreshed list with new instances still keeps
        // the same choice.
        selectedAddablePaymentMethod = addablePaymentMethods.firstOrNull { previousSelection != null && it.id == previousSelection.id }
                ?: addablePaymentMethods.firstOrNull()
        // A full refresh is used because both the item count and the view types can change with a
        // new list.
        notifyDataSetChanged()
    }

    // At the addable card position this returns the stored selection, which is null when there are
    // no addable methods.
    fun getSelectedPaymentMethod(position: Int): PaymentMethod? {
        return if(isRecurringMethod(position)) {
            recurringPaymentMethods.get(position)
        } else {
            selectedAddablePaymentMethod
        }
    }

    fun interface AddablePaymentOptionListener {
        fun setSelectedAddablePaymentOption(paymentMethod: PaymentMethod)
    }

    inner class AddablePaymentOptionHolder(private val binding: ScLayoutAddablePaymentMethodCardBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bindTo(items: List<PaymentMethod>, selection: PaymentMethod, listener: AddablePaymentOptionListener) {
            // The view receives every addable method plus the current selection, and reports
            // selections and clicks back through the listener set just below.
            binding.addablePaymentMethodsView.setContent(items, selection)
            binding.addablePaymentMethodsView.listener = (object : AddablePaymentMethodsView.AddablePaymentMethodsListener {
                override fun onSelect(method: PaymentMethod) {
                    listener.setSelectedAddablePaymentOption(method)
                }

                override fun onClick(method: PaymentMethod) {
                    // A click only opens the method directly when there is exactly one addable
                    // option. With several options, a click is ignored and only onSelect changes
                    // the choice.
                    if(items.size == 1) {
                        onPaymentMethodClick.invoke(items.first())
                    }
                }
            })
        }

    }

    inner class PayAtCashRegisterPaymentOptionHolder(private val binding: ScLayoutPayAtCashRegisterPaymentMethodCardBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The when covers all three AvailableCashRegisterTypes values, so it needs no else branch.
         */
        private fun getBackgroundImage(types: AvailableCashRegisterTypes) = when (types) {
            AvailableCashRegisterTypes.ONLY_CASH_REGISTER -> LorrilixImage.PAY_AT_CASH_REGISTER_PAYMENT_METHOD
            AvailableCashRegisterTypes.ONLY_EXIT_TERMINAL -> LorrilixImage.PAY_AT_EXIT_TERMINAL_PAYMENT_METHOD
            AvailableCashRegisterTypes.CASH_REGISTER_AND_EXIT_TERMINAL -> LorrilixImage.PAY_AT_CASH_REGISTER_OR_EXIT_TERMINAL_PAYMENT_METHOD
        }

        private fun getTitle(title: AvailableCashRegisterTypes) = when (title) {
            AvailableCashRegisterTypes.ONLY_CASH_REGISTER -> R.string.sc_pay_at_cash_register_title
            AvailableCashRegisterTypes.ONLY_EXIT_TERMINAL -> R.string.sc_pay_at_exit_terminal_title
            AvailableCashRegisterTypes.CASH_REGISTER_AND_EXIT_TERMINAL -> R.string.sc_pay_at_cash_register_or_exit_terminal_title
        }

        private fun getTitleColor(titleColor: AvailableCashRegisterTypes): Int {
            val context = binding.root.context
            // Only ONLY_CASH_REGISTER uses the brand color; the exit-terminal variants use white.
            return ContextCompat.getColor(context, when (titleColor) {
                AvailableCashRegisterTypes.ONLY_CASH_REGISTER -> R.color.sc_brand_primary_color
                else -> android.R.color.white
            })
        }

        fun bindTo(item: PaymentMethod) {
            // If the item is not a PayAtCashRegisterPaymentMethod, the background and title are
            // left as they are, but the click handler is still attached.
            val pamePaymentMethod = item as? PayAtCashRegisterPaymentMethod
            pamePaymentMethod?.let {pay->
                binding.backgroundLayout.setBackgroundResource(LorrilixImageProvider.instance.getImageResId(getBackgroundImage(pay.availableCashRegisterTypes)))
                binding.titleTextView.setText(getTitle(pay.availableCashRegisterTypes))
                binding.titleTextView.setTextColor(getTitleColor(pay.availableCashRegisterTypes))
            }
            binding.cardView.setOnClickListener {
                onPaymentMethodClick.invoke(item)
            }
        }
    }
}
