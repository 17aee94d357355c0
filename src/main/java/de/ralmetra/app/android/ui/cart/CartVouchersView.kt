/*
 * Shows the cart's voucher section: a code input with redeem controls, an error state, and a list
 * of redeemed vouchers, each with a delete button. The companion bind pushes a model into the view
 * by setting the input state and rebuilding the list. The host wires behaviour through the setOn…
 * methods. The removal callbacks sit in mutable properties that are read only when a click
 * happens, so they may be set before or after bind.
 */
package de.ralmetra.app.android.ui.cart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ComponentCartVoucherEntryBinding
import de.ralmetra.app.android.databinding.ComponentCartVouchersViewBinding
import de.ralmetra.app.android.models.cart.Cart
import de.ralmetra.app.android.models.shared.HumanReadableMessage
import de.ralmetra.app.android.ui.shared.forView
import de.ralmetra.app.android.ui.view.string
import de.ralmetra.toolbox.android.content.getDrawableCompat
import de.ralmetra.toolbox.android.view.Spacings
import de.ralmetra.toolbox.android.view.applyPadding
import de.ralmetra.toolbox.android.view.setThrottledClickListener

class CartVouchersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding =
        ComponentCartVouchersViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Starts as a no-op, so delete taps do nothing until a listener is stored.
     */
    var removeVoucherListener: (Cart.Voucher) -> Unit = {}

    var removeVoucherInputListener: () -> Unit = {}

    init {
        val pixelConverter = this.forView()

        background = getDrawableCompat(R.drawable.background_cart_vouchers, context)

        val horizontalPadding = pixelConverter.dimenToPixels(R.dimen.content_padding_horizontal)
        val verticalPadding = pixelConverter.dimenToPixels(R.dimen.cart_vouchers_padding_vertical)

        applyPadding(
            Spacings(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
        )
    }

    /**
     * With no error, or an empty one, the field shows the input or the default text, and the error
     * label and apply button are hidden. With an error, the field is cleared, the rejected input
     * moves into errorLabel and the apply button appears.
     */
    fun setVoucherInput(input: String?, errorMessage: HumanReadableMessage?) {

        binding.apply {

            if (errorMessage == null || errorMessage.isEmpty()) {
                edittextInput.setText(input ?: string(R.string.cart_voucher_input_default))
                inputContainer.apply {
                    error = null
                    isErrorEnabled = false
                }
                errorLabel.visibility = GONE
                applyVoucherButton.visibility = GONE
            } else {
                edittextInput.setText(null)
                inputContainer.setError(errorMessage)
                errorLabel.apply {
                    text = input
                    visibility = VISIBLE
                }
                applyVoucherButton.visibility = VISIBLE
            }
        }
    }

    fun setOnRedeemButtonClickListener(listener: (String) -> Unit) {
        binding.apply {
            // The text is read at click time, and a null Editable becomes an empty string, so the
            // listener never receives null.
            val clickHandler: (View) -> Unit = {
                listener(edittextInput.text?.toString().orEmpty())
            }

            buttonRedeem.setThrottledClickListener(clickHandler)
            labelRedeem.setThrottledClickListener(clickHandler)

            // The input listener runs before the redeem listener gets the current field text.
            applyVoucherButton.setThrottledClickListener {
                removeVoucherInputListener()
                clickHandler(it)
            }
        }
    }

    fun setOnRemoveVoucherClickListener(listener: (Cart.Voucher) -> Unit) {
        removeVoucherListener = listener
    }

    fun setOnRemoveVoucherInputListener(listener: () -> Unit) {
        removeVoucherInputListener = listener
    }

    companion object {
        fun bind(
            view: CartVouchersView,
            model: CartUiModel.CartListItem.CartVouchersUiModel
        ) {
            // Both destructurings use component functions: input and error come from inputState,
            // and the voucher list is the model's first component.
            val (input, errorMessage) = model.inputState
            val (vouchers) = model
            with(view::setVoucherInput) {
                // The error is wrapped only when present, so a null error reaches setVoucherInput
                // as null and takes its no-error branch.
                this(input, errorMessage?.let { HumanReadableMessage(it) })
            }

            view.binding.voucherListContainer.apply {
                // Old entries are removed before one entry per voucher is inflated, and an empty
                // list hides the container.
                removeAllViews()

                vouchers.forEach { voucher ->
                    ComponentCartVoucherEntryBinding.inflate(LayoutInflater.from(context)).apply {
                        voucherCode.text = voucher.code
                        deleteVoucherButton.setThrottledClickListener {
                            view.removeVoucherListener(voucher)
                        }

                        addView(root)
                    }
                }

                visibility = when {
                    vouchers.isEmpty() -> View.GONE
                    else -> View.VISIBLE
                }
            }
        }
    }
}
