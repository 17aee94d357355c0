/*
 * Builds a credit card payment form on a ConstraintLayout that enables its pay button only while
 * five validity flags are all true. Each of the four text fields has a TextWatcher that updates
 * one flag, stores accepted input in the shared creditCardInfo, and then calls validateWholeForm.
 * The card number and expiry handlers rewrite their own field text, which fires the same watcher
 * again, so each handler must stay correct when it is re-entered. Pressing pay disables the form,
 * shows a progress bar and passes creditCardInfo to the listener. The remaining public methods
 * animate the form in or out and fill the fields from outside.
 */
package com.lorrilix.core.payment.card

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.additiveanimations.additive_animator.AnimationEndListener
import at.quaratro.additiveanimations.additive_animator.BaseAdditiveAnimator
import at.quaratro.common.databinding.ScLayoutCreditCardPaymentBinding

import com.lorrilix.core.R
import com.lorrilix.core.payment.PaymentConstants

class CreditCartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the same creditCardInfo instance that the watchers keep changing, not a snapshot of
     * it.
     */
    interface CreditCartListener {
        fun onCreditCardSubmit(creditCardInfo: CreditCardInfo?)
    }

    /**
     * The getter builds a new list on each access, and this order is the order passed to the
     * staggered entry animation.
     */
    private val creditCardFormViews: List<View>
        get() = listOf<View>(
            this@CreditCartView.binding.lccpHolderNameLyt,
            this@CreditCartView.binding.lccpCardNumberLyt,
            this@CreditCartView.binding.lccpExpirationDateLyt,
            this@CreditCartView.binding.lccpCvvLyt,
            this@CreditCartView.binding.lccpPayBtn,
            this@CreditCartView.binding.lccpInfoLyt,
            this@CreditCartView.binding.lccpTestCardTxt
        )

    /**
     * Starts as UNKNOWN and changes only in detectCreditCardType; the maximum number length and
     * the CVV check both read it.
     */
    private var mCreditCardType: CreditCardType
    private var creditCardSupported = false
    private var numberValid = false
    private var holderValid = false
    private var expValid = false
    private var cvvValid = false
    /**
     * Only written in setAllowRealPayment and read back there.
     */
    private var realPaymentAllowed = false

    private val binding: ScLayoutCreditCardPaymentBinding

    /**
     * A field here is written only when its input passes validation, so a later invalid edit
     * leaves the old value in place; the flags, not these fields, say what is currently valid.
     */
    private val creditCardInfo: CreditCardInfo
    /**
     * The same offset is used for sliding the form in vertically and out horizontally.
     */
    private val formTranslation: Float by lazy {
        resources.getDimensionPixelSize(com.lorrilix.core.R.dimen.sc_margin_small).toFloat()
    }
    private var mCreditCartListener: CreditCartListener? = null

    private fun DEBUG_getCreditCardInfo(): CreditCardInfo {
        return CreditCardInfo("Jane Doe", "4012 0003 0000 1003", "01", "2025", "012")
    }

    private val errorTextColor: Int by lazy {
        ContextCompat.getColor(context, R.color.sc_error_color)
    }

    /**
     * While hiding, the icon slides right by its own width as it fades.
     */
    private fun animateCreditCardIcon(visible: Boolean) {
        AdditiveAnimator(binding.lccpCardTypeImg)
            .alpha(if (visible) 1f else 0f)
            .translationX(if (visible) 0f else binding.lccpCardTypeImg.width.toFloat())
            .start()
    }

    /**
     * Disables every form view, including the pay button, before handing the info to the listener.
     */
    private fun onPayButtonClick(creditCartView: CreditCartView, view: View) {
        creditCartView.creditCardFormViews.forEach {
            it.isEnabled = false
        }
        creditCartView.binding.lccpPayBtn.setText("")
        creditCartView.binding.lccpProgressBar.visibility = View.VISIBLE
        creditCartView.mCreditCartListener?.onCreditCardSubmit(creditCartView.creditCardInfo)
    }

    /**
     * Focus is requested even when the entry animation was cancelled.
     */
    private fun focusPayButton(creditCartView: CreditCartView, wasCancelled: Boolean) {
        creditCartView.binding.lccpPayBtn.requestFocus()
    }

    /**
     * Expects "MM / YYYY" with exactly this separator, so "07 / 2027" splits into "07" and "2027";
     * any parts after a second separator are ignored.
     */
    private fun checkCreditCardExp(text: String): Boolean {
        if (!text.contains(" / ")) return false

        val expDate = text.split(" / ")
        val monthTrim = expDate[0].trim { it <= ' ' }
        val yearTrim = expDate[1].trim { it <= ' ' }

        return if (CreditCardValidator.validateExpiryDate(monthTrim, yearTrim)) {
            creditCardInfo.expMonth = monthTrim
            creditCardInfo.expYear = yearTrim
            true
        } else {
            false
        }
    }

    private fun detectCreditCardType() {
        val rawText = removeSpaces("${binding.lccpCardNumberEdt.text}")
        val type = CreditCardType.getTypeByNumber(rawText)
        // Colour and icon change only when the detected type changes, not on every keystroke.
        if (type != mCreditCardType) {

            mCreditCardType = type

            if (type == CreditCardType.UNKNOWN) {
                binding.lccpCardNumberEdt.setTextColor(errorTextColor)
                animateCreditCardIcon(false)
            } else {
                binding.lccpCardTypeImg.setImageResource(type.drawable)
                animateCreditCardIcon(true)
            }
        }

        // Unlike rawText, this keeps the spaces, so its indexes match the on-screen positions that
        // spacePosition refers to.
        val currentText = "${binding.lccpCardNumberEdt.text}"

        // drop the last typed character once the card type's maximum length is exceeded
        if (rawText.length > mCreditCardType.maxLength) {
            // Drops the last character of the displayed text. setText runs the watcher again,
            // which reruns this method on the shorter text.
            binding.lccpCardNumberEdt.setText(currentText.substring(0, currentText.length - 1))
            binding.lccpCardNumberEdt.setSelection(binding.lccpCardNumberEdt.text!!.length)
            return
        }

        // regroup the digits with spaces when a separator is missing at one of the expected positions
        type.spacePosition.forEach { spacePosition ->
            if (currentText.length > spacePosition && currentText[spacePosition] != ' ') {
                // Rebuilds the text from digits only and adds a space after each index in
                // spaceAfterPosition; with positions 3 and 7, "40120003" becomes "4012 0003 ".
                var formattedText = ""
                rawText.forEachIndexed { pos, text ->
                    formattedText += text
                    for (it in type.spaceAfterPosition) {
                        if (pos == it) {
                            formattedText += ' '
                            break
                        }
                    }
                }
                binding.lccpCardNumberEdt.setText(formattedText)
                binding.lccpCardNumberEdt.setSelection(binding.lccpCardNumberEdt.text!!.length)
                // The nested watcher call has already handled the regrouped text, so this pass
                // stops instead of using the stale currentText.
                return
            }
        }
    }


    private fun onCCCVVChanged(s: Editable) {
        // Recomputed only when the CVV text changes; a later change of card type does not re-check
        // it.
        cvvValid = CreditCardValidator.validateCVV(s.toString(), mCreditCardType)
        if (cvvValid) {
            binding.lccpCvvEdt.setTextColor(Color.BLACK)
            creditCardInfo.cvv = s.toString()
        } else {
            binding.lccpCvvEdt.setTextColor(errorTextColor)
        }

        validateWholeForm()
    }

    // auto-formats the expiration date input as "MM / 20YY"
    private fun onCCExpirationChanged(s: Editable) {
        val currentText = s.toString()
        // A single digit from 2 to 9 can only be a month's second digit, so "5" becomes "05 / 20";
        // "0" and "1" wait for another digit.
        if (currentText.length == 1) {
            if (currentText != "0" && currentText != "1") {
                binding.lccpExpirationDateEdt.setText("0$currentText / 20")
                binding.lccpExpirationDateEdt.setSelection(binding.lccpExpirationDateEdt.text!!.length)
            }
        } else if (currentText.length == 2) {
            // "00" is rolled back to "0".
            if (currentText.substring(0, 1) == "0" && currentText.substring(1) == "0") {
                binding.lccpExpirationDateEdt.setText("0")
            } else if (currentText.substring(0, 1) == "1") {
                // "13" to "19" roll back to "1", while "10" to "12" get the suffix.
                if (currentText.substring(1).toInt() > 2) {
                    binding.lccpExpirationDateEdt.setText("1")
                } else {
                    binding.lccpExpirationDateEdt.setText("$currentText / 20")
                }
            } else {
                // "01" to "09" and other two-character starts get the " / 20" suffix.
                binding.lccpExpirationDateEdt.setText("$currentText / 20")
            }
            binding.lccpExpirationDateEdt.setSelection(binding.lccpExpirationDateEdt.text!!.length)
        } else if (currentText.length in 3..6) {
            // Lengths 3 to 6 come from deleting into the suffix. For example, backspacing "05 /
            // 20" to "05 / 2" resets the field to "0".
            binding.lccpExpirationDateEdt.setText(currentText.substring(0, 1))
            binding.lccpExpirationDateEdt.setSelection(binding.lccpExpirationDateEdt.text!!.length)
        }
        expValid = checkCreditCardExp(s.toString())
        if (expValid) {
            binding.lccpExpirationDateEdt.setTextColor(Color.BLACK)
        } else {
            binding.lccpExpirationDateEdt.setTextColor(errorTextColor)
        }

        validateWholeForm()
    }

    /**
     * Removes all whitespace, so "4012 0003" becomes "40120003".
     */
    private fun removeSpaces(text: String) = text.replace("\\s+".toRegex(), "")

    init {
        // Must be set before the watchers are attached, because detectCreditCardType compares
        // against it.
        mCreditCardType = CreditCardType.UNKNOWN
        creditCardInfo = CreditCardInfo()
        LayoutInflater.from(context).inflate(R.layout.sc_layout_credit_card_payment, this)
        // Binding can succeed only after inflate has attached the layout's views as children of
        // this view.
        binding = ScLayoutCreditCardPaymentBinding.bind(this)

        setBackgroundResource(R.drawable.sc_bg_rounded)
        isClickable = true
        clipChildren = false
        clipToPadding = false

        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sc_margin_normal)
        // All four sides use the same normal margin.
        setPadding(
            horizontalPadding,
            horizontalPadding, horizontalPadding, horizontalPadding
        )
        binding.lccpPayBtn.setOnClickListener { v -> onPayButtonClick(this, v) }

        binding.lccpHolderNameEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text counts. Clearing the field clears the flag but keeps the last
                // stored holder.
                holderValid = s != null && s.isNotEmpty()
                if (holderValid) {
                    creditCardInfo.holder = s.toString()
                }

                validateWholeForm()
            }

        })

        binding.lccpCardNumberEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // May call setText on this field and re-enter this watcher, in which case s no
                // longer matches the field's text.
                detectCreditCardType()
                // A nested call has already validated the rewritten text.
                if (s.toString() != "${binding.lccpCardNumberEdt.text}") return

                val input = removeSpaces(s.toString())
                // Support is judged by the type detectCreditCardType has just set.
                creditCardSupported = PaymentConstants.supportedCreditCardTypes.contains(mCreditCardType)

                numberValid = CreditCardType.isValid(input) && CreditCardValidator.validateLuhnNumber(input)
                if (!creditCardSupported || !numberValid) {
                    // The toast appears only for a complete, Luhn-valid number of an unsupported
                    // type, so partial input does not trigger it.
                    if (!creditCardSupported && numberValid && input.length == mCreditCardType.maxLength) {
                        Toast.makeText(context, R.string.sc_credit_toast_card_not_supported, Toast.LENGTH_LONG).show()
                    }
                    binding.lccpCardNumberEdt.setTextColor(errorTextColor)
                } else {
                    binding.lccpCardNumberEdt.setTextColor(Color.BLACK)
                    creditCardInfo.number = input
                }
                validateWholeForm()
            }
        })
        binding.lccpExpirationDateEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) onCCExpirationChanged(s)
            }

        })
        binding.lccpCvvEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null) onCCCVVChanged(s)
            }

        })

    }

    private fun validateWholeForm() {
        // This is the only place the pay button is enabled from the flags.
        // DEBUG_setupFormWithDummyCreditCardInfo sets it directly.
        binding.lccpPayBtn.isEnabled = holderValid && creditCardSupported && numberValid && expValid && cvvValid
    }

    /**
     * Fills each field through setText, so the watchers run as they would for typed input, and
     * then enables the pay button regardless of the flags.
     */
    fun DEBUG_setupFormWithDummyCreditCardInfo() {
        binding.apply {
            val info = DEBUG_getCreditCardInfo()
            lccpHolderNameEdt.setText(info.holder)
            lccpCardNumberEdt.setText(info.number)
            // Joins month and year with the same " / " separator that checkCreditCardExp splits
            // on.
            lccpExpirationDateEdt.setText(info.expMonth + " / " + info.expYear)
            lccpCvvEdt.setText(info.cvv)
            lccpPayBtn.isEnabled = true
        }
    }

    fun removeCreditCardForm(animationEndListener: AnimationEndListener?) {
        // Fades the whole view out and moves it left by formTranslation over 300 ms before running
        // the end action.
        AdditiveAnimator(this).setDuration(300)
            .alpha(0f)
            .translationX(-formTranslation)
            .addEndAction(animationEndListener)
            .start()
    }

    fun setAllowRealPayment(allowRealPayment: Boolean) {
        realPaymentAllowed = allowRealPayment
        // Passing true only records the flag; dummy values already entered and the test-card text
        // stay as they are.
        if (!realPaymentAllowed) {
            binding.lccpTestCardTxt.visibility = VISIBLE
            DEBUG_setupFormWithDummyCreditCardInfo()
        }
    }

    /** Card number and expiry of a scanned card go through the same input checks as typed ones. */
    fun setCreditCardDetails(creditCard: io.card.payment.CreditCard) {
        binding.lccpCardNumberEdt.setText(creditCard.cardNumber)
        // Month 3 and year 2027 give "03 / 2027". At 9 characters it falls outside the expiry
        // handler's rewrite branches and goes straight to validation.
        binding.lccpExpirationDateEdt.setText("%02d / %d".format(creditCard.expiryMonth, creditCard.expiryYear))
    }

    fun setConfirmationText(confirmationText: String?) {
        binding.lccpPayBtn.text = confirmationText
    }

    fun setInfoMessage(infoMessageText: String?) {
        binding.lccpInfoLyt.setInfoMessage(infoMessageText)
    }

    fun showCreditCardForm() {
        // Cancels running animations first so they cannot overwrite the reset below. Each view
        // then starts invisible and formTranslation lower before easing into place.
        BaseAdditiveAnimator.cancelAnimationsInCollection(creditCardFormViews)
        creditCardFormViews.forEach { view: View ->
            view.alpha = 0f
            view.translationY = formTranslation
        }
        AdditiveAnimator().setDuration(300)
            .targets(creditCardFormViews, 50)
            .alpha(1f)
            .translationY(0f)
            .addEndAction { wasCancelled -> focusPayButton(this, wasCancelled) }
            .start()

    }

    fun setCreditCartListener(creditCartListener: CreditCartListener?) {
        // Passing null detaches the listener. A pay click then only disables the form and shows
        // the progress bar.
        mCreditCartListener = creditCartListener
    }

}
