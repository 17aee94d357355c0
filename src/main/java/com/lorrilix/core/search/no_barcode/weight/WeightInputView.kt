/*
 * A custom view that shows a bottom panel for typing a weight in kilograms and turns it into whole
 * grams for a product without a barcode. As the user types, scaleWatcher checks each change,
 * restores the last accepted text when a rule fails, and updates the gram value, the add button
 * and the trailing hint. A tap on the add button checks the limits, switches to loading and
 * reports the grams to weightInputListener. The caller then passes the result to showResolution:
 * an error restores the button, and a success plays an animation, removes the view and reports the
 * product id. Call show() after the view is attached and measured, because it uses measuredWidth.
 */
package com.lorrilix.core.search.no_barcode.weight

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.common.R
import com.lorrilix.core.networking.product.ProductRestResponse
import com.lorrilix.core.support.ui.helper.CurrencyFormatter
import com.lorrilix.core.support.ui.tooltip.Tooltip
import com.lorrilix.core.ui_datamodel.UIProduct
import com.lorrilix.util.animation.interpolator.SpringInterpolator
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.util.ViewUtils
import at.quaratro.common.databinding.ScLayoutWeightInputBinding

internal class WeightInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views are children of this
     * ConstraintLayout.
     */
    private val binding = ScLayoutWeightInputBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Natural height of the content panel, measured in show(); showSuccess moves the panel half
     * this distance as it fades out.
     */
    private var transitionY = 0
    /**
     * Last accepted weight in grams; stays 0 until valid input arrives.
     */
    private var weightInGrams = 0
    /**
     * Set once the success animation starts, so that hide() ignores later close or dismiss
     * requests.
     */
    private var isAnimatingSuccess = false

    private val lightStatusBar by lazy {
        resources.getBoolean(R.bool.sc_light_status_bar_on_neutral_background)
    }

    /**
     * Last text that passed every check; failed edits put it back into the field.
     */
    private var weightText = ""

    private val hint by lazy { resources.getString(R.string.sc_weight_input_hint) }

    /**
     * Rechecks the limits on tap, since typed text with three decimals can still be under the
     * minimum. With valid input, switchLoading(true) removes this listener before the listener is
     * called, so repeat taps cannot send the weight twice.
     */
    private val onAddToCartClickListener = OnClickListener {
        when {
            weightInGrams < minimalWeightAllowed -> {
                val errorMessage = resources.getString(R.string.sc_weight_input_error_too_low, minimalWeightAllowed)
                showInputError(errorMessage)
                return@OnClickListener
            }
            // The upper bound is exclusive: exactly 100000 g is rejected.
            weightInGrams >= maximalWeightAllowed -> {
                val errorMessage = resources.getString(R.string.sc_weight_input_error_too_high)
                showInputError(errorMessage)
                return@OnClickListener
            }
            else -> {
                switchLoading(true)
                weightInputListener?.onConfirmWeight(weightInGrams)
            }

        }
    }

    /**
     * Each setText in this watcher runs onTextChanged again on the new text, so every rewrite or
     * revert must produce text that passes the checks. Each branch that rewrites the text returns
     * at once, and the post{} places the cursor at the end after the change is applied.
     */
    private val scaleWatcher = object : TextWatcher {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // A comma decimal separator is treated like a dot.
            var input = sequence.toString().replace(',', '.')
            // A bare separator becomes "0." so that input always has an integer part.
            if (input.length == 1 && input.contains('.')) {
                binding.lwiScaleValueEdt.setText("0.")
                binding.lwiScaleValueEdt.post {
                    binding.lwiScaleValueEdt.setSelection(binding.lwiScaleValueEdt.length())
                }
                return
            }
            // A second separator is rejected; the previous text is restored and an error is shown.
            if (input.length > 2) {
                val dotCount = input.filter { it == '.' }
                if (dotCount.length > 1) {
                    binding.lwiScaleValueEdt.setText(weightText)
                    binding.lwiScaleValueEdt.post {
                        binding.lwiScaleValueEdt.setSelection(binding.lwiScaleValueEdt.length())
                    }
                    val errorMessage = resources.getString(R.string.sc_weight_input_error_invalid_input)
                    showInputError(errorMessage)
                    return
                }
            }
            if (input.length == 2) {
                // A leading zero followed by a digit becomes a decimal: "05" becomes "0.5".
                if (input.first() == '0' && !input.contains('.')) {
                    binding.lwiScaleValueEdt.setText("0.${input[1]}")
                    binding.lwiScaleValueEdt.post {
                        binding.lwiScaleValueEdt.setSelection(binding.lwiScaleValueEdt.length())
                    }
                    return
                }
            }
            // A third integer digit is refused as too heavy: after "12", typing "3" restores "12".
            if (input.length > 2 && !input.contains('.')) {
                binding.lwiScaleValueEdt.setText(weightText)
                binding.lwiScaleValueEdt.post { binding.lwiScaleValueEdt.setSelection(binding.lwiScaleValueEdt.length()) }
                val errorMessage = resources.getString(R.string.sc_weight_input_error_too_high)
                showInputError(errorMessage)
                return
            }
            if (input.contains('.')) {
                val digitsAfterDot = input.subSequence(input.indexOf('.') + 1, input.length)
                // At most three decimals are allowed, because a fourth would fall below one gram.
                if (digitsAfterDot.length > 3) {
                    binding.lwiScaleValueEdt.setText(weightText)
                    binding.lwiScaleValueEdt.post { binding.lwiScaleValueEdt.setSelection(binding.lwiScaleValueEdt.length()) }
                    val errorMessage = resources.getString(R.string.sc_weight_input_error_invalid_input)

                    showInputError(errorMessage)
                    return
                }
            }
            // Kilograms are converted to grams with rounding: "1.25" gives 1250. Text that does
            // not parse counts as 0.
            val decimal = ((input.toDoubleOrNull() ?: 0.0) * 1000).roundToInt()
            if (input.contains('.')) {
                val digitsAfterDot = input.subSequence(input.indexOf('.') + 1, input.length)
                // Only at exactly two decimals can the value already be known to be too low:
                // "0.03" gives 30, below 40, so it is rejected. "0.039" passes here but leaves the
                // button disabled.
                if (digitsAfterDot.length == 2 && decimal < minimalWeightAllowed) {
                    binding.lwiScaleValueEdt.setText(weightText)
                    binding.lwiScaleValueEdt.post { binding.lwiScaleValueEdt.setSelection(binding.lwiScaleValueEdt.length()) }
                    val errorMessage = resources.getString(R.string.sc_weight_input_error_too_low, minimalWeightAllowed)
                    showInputError(errorMessage)
                    return
                }
            }

            // Past this point the input is accepted and becomes the new state.
            binding.lwiAddToCartBtn.isEnabled = decimal >= minimalWeightAllowed
            weightInGrams = decimal
            weightText = input

            // Number of digits before the separator, or the whole length if there is none.
            val decimalPos =
                if (input.contains('.')) input.subSequence(0, input.indexOf('.')).length else input.length

            // Show only the part of the hint that follows the already typed characters
            binding.lwiScaleHintTxt.text = hint.substring(
                (if (decimalPos > 1) input.length - 1 else input.length),
                hint.length
            )
            // After an accepted edit the cursor is moved to the end, as in the revert branches.
            binding.lwiScaleValueEdt.post { binding.lwiScaleValueEdt.setSelection(binding.lwiScaleValueEdt.length()) }
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, before: Int) {}
        override fun afterTextChanged(editable: Editable?) {}
    }

    init {

        // The close button disables itself first, so a second tap cannot start hide() again.
        binding.lwiCloseImg.setOnClickListener {
            binding.lwiCloseImg.isEnabled = false
            hide {
                weightInputListener?.onCancel()
            }
            hideKeyboard()
        }

        binding.lwiScaleHintTxt.setOnClickListener {
            showKeyboard(binding.lwiScaleValueEdt)
        }

        binding.lwiScaleValueLyt.setOnClickListener {
            showKeyboard(binding.lwiScaleValueEdt)
        }

        binding.lwiScaleValueEdt.addTextChangedListener(scaleWatcher)

        // Only acts while the close button is still enabled, so a dismiss after a close tap does
        // not hide the view twice.
        binding.lwiScaleValueEdt.onKeyboardWantsToDismiss = {
            if (binding.lwiCloseImg.isEnabled) {
                binding.lwiCloseImg.isEnabled = false
                hide {
                    weightInputListener?.onCancel()
                }
            }
            true
        }

        // The button starts disabled until the watcher accepts a weight of at least the minimum.
        binding.lwiAddToCartBtn.isEnabled = false
        binding.lwiAddToCartBtn.setOnClickListener(onAddToCartClickListener)
    }

    /**
     * Measures the content at the view's own width with unlimited height to get its natural height
     * before layout. It then starts the content that far below, hidden, and slides it up while the
     * background fades to 0.7. The keyboard opens when the animation ends.
     */
    fun show() {
        if (lightStatusBar) {
            ViewUtils.setLightStatusBar(this)
        }
        binding.lwiContentLyt.measure(
            View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.UNSPECIFIED
        )
        transitionY = binding.lwiContentLyt.measuredHeight
        binding.lwiContentLyt.alpha = 0f
        binding.lwiContentLyt.translationY = transitionY.toFloat()

        AdditiveAnimator(250L)
            .target(binding.lwiContentLyt)
            .translationY(0f)
            .alpha(1f)
            .target(binding.lwiBgdProtectionView)
            .switchToDefaultInterpolator()
            .alpha(0.7f)
            .addEndAction {
                showKeyboard(binding.lwiScaleValueEdt)
            }
            .start()
    }

    /**
     * Slides the content down by its current height over 450 ms while the background fades over
     * 300 ms. It then detaches the view from its parent and only after that calls completion. Does
     * nothing while the success animation runs.
     */
    fun hide(completion: () -> Unit) {
        if (isAnimatingSuccess) return

        if (lightStatusBar) {
            ViewUtils.clearLightStatusBar(this)
        }
        AdditiveAnimator(450L)
            .target(binding.lwiContentLyt)
            .translationY(binding.lwiContentLyt.height.toFloat())
            .alpha(0f)
            .target(binding.lwiBgdProtectionView)
            .switchDuration(300L)
            .alpha(0f)
            .addEndAction {
                (parent as? ViewGroup)?.removeView(this)
                completion()
            }
            .start()
    }

    /**
     * SUCCESS plays the success animation. ERROR shows the error message, or an empty text if
     * there is none, in a tooltip on the add button and restores the button. LOADING keeps the
     * button busy. Other statuses are ignored. The cast means the view's context must be an
     * Activity.
     */
    fun showResolution(weightProduct: Resource<ProductRestResponse>) {
        when (weightProduct.status) {
            ResourceStatus.SUCCESS -> showSuccess(weightProduct.value)

            ResourceStatus.ERROR -> {
                Tooltip.Builder(context as Activity)
                    .anchorView(binding.lwiAddToCartBtn)
                    .color(Tooltip.Color.PROMINENT)
                    .text(weightProduct.error?.getMessage().orEmpty())
                    .build()
                    .show()
                switchLoading(false)
            }

            ResourceStatus.LOADING -> switchLoading(true)
            else -> Unit
        }
    }

    /**
     * A null product changes nothing. Otherwise the success card is filled in, the keyboard is
     * hidden, and 50 ms later the content fades away while the card springs in and its image
     * pulses. After a 2.5 s pause the card swells and shrinks away, the view detaches itself, and
     * onSuccessShown reports the product id.
     */
    private fun showSuccess(product: ProductRestResponse?) {
        product?.let {
            isAnimatingSuccess = true
            binding.lwiSuccessDetailsLyt.apply {
                setImage(product.mainImage?.thumbnail)
                setTitle("${product.unit} ${product.productName}")
                setSubtitle(CurrencyFormatter.formatPricesAndStyle(product.price ?: 0.0, product.basePrice ?: 0.0, true))
            }

            hideKeyboard()
            if (lightStatusBar) {
                ViewUtils.clearLightStatusBar(this)
            }

            Handler(Looper.getMainLooper()).postDelayed({
                binding.lwiSuccessLyt.visibility = VISIBLE
                AdditiveAnimator(350L)
                    .target(binding.lwiContentLyt)
                    .translationY(transitionY / 2f)
                    .alpha(0f)
                    .addEndAction { binding.lwiContentLyt.visibility = GONE }
                    .thenWithDelay(200L)
                    .target(binding.lwiSuccessLyt)
                    .setDuration(500L)
                    .setInterpolator(SpringInterpolator.softSpring())
                    .translationY(0f)
                    .scale(1f)
                    .alpha(1f)
                    .thenWithDelay(50L)
                    .switchToDefaultInterpolator()
                    .setDuration(350L)
                    .target(binding.lwiSuccessImg)
                    .scale(1.2f)
                    .then()
                    .target(binding.lwiSuccessImg)
                    .scale(1f)
                    .thenWithDelay(2500L)
                    .setDuration(300L)
                    .target(binding.lwiBgdProtectionView)
                    .alpha(0f)
                    .target(binding.lwiSuccessLyt)
                    .switchDuration(150L)
                    .scale(1.05f)
                    .then()
                    .setDuration(350L)
                    .scale(0f)
                    .alpha(0f)
                    .addEndAction {
                        (parent as? ViewGroup)?.removeView(this)
                        weightInputListener?.onSuccessShown(product.productId)
                    }
                    .start()
            }, 50)

        }
    }

    /**
     * While loading, the button shows no icon or text and has no click listener, so taps do
     * nothing. Leaving loading puts back the icon, the label and the same listener.
     */
    private fun switchLoading(loading: Boolean) {
        if (loading) {
            binding.lwiLoadingPb.visibility = VISIBLE
            binding.lwiAddToCartBtn.apply {
                setIcon(0)
                setText("")
                setOnClickListener(null)
            }
        } else {
            binding.lwiLoadingPb.visibility = GONE
            binding.lwiAddToCartBtn.apply {
                setIcon(R.drawable.sc_ic_cart)
                setText(R.string.sc_weight_input_add)
                setOnClickListener(onAddToCartClickListener)
            }
        }
    }

    /**
     * The second argument to updateUI is always null here.
     */
    fun setProductDetails(
        uiProduct: UIProduct
    ) {
        binding.lwiProductDetailsLyt.updateUI(
            uiProduct.mainImage?.thumbnail,
            null,
            uiProduct.productName,
            uiProduct.pricePerUnit
        )
    }

    /**
     * The keyboard is requested only if the field actually gets focus.
     */
    private fun showKeyboard(view: View) {
        if (view.requestFocus()) {
            val inputManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Uses this view's window token, so it only works while the view is attached.
     */
    private fun hideKeyboard() {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Tooltips are anchored to the value area; the cast requires an Activity context.
     */
    private fun showInputError(message: String) {
        Tooltip.Builder(context as Activity)
            .anchorView(binding.lwiScaleValueLyt)
            .color(Tooltip.Color.PROMINENT)
            .text(message)
            .build()
            .show()
    }

    /**
     * While null, confirm, cancel and success events are dropped.
     */
    var weightInputListener: WeightInputListener? = null

    interface WeightInputListener {
        fun onSuccessShown(productId: String)
        /**
         * Receives the accepted weight in grams, from 40 up to 99999, once per accepted tap.
         */
        fun onConfirmWeight(weightInGrams: Int)
        fun onCancel()
    }

    companion object {
        /**
         * Gram limits: 40 is allowed, while 100000 is already too high.
         */
        private const val minimalWeightAllowed = 40
        private const val maximalWeightAllowed = 100000
    }
}
