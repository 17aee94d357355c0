/*
 * Shows an overlay where the user types a quantity for a product whose add-to-cart action needs
 * input (area, weight, length, or a fallback with its own image and title), checks it, and reports
 * it through AddToCartActionListener. The caller first passes the product with setProductDetails,
 * then calls show; each keystroke runs through AddToCartActionInputValidator, which updates the
 * stored value, the add button's enabled state and the remaining hint. Confirming starts the
 * button's loading state and hands the value to the listener. The caller then feeds the request
 * state into showResolution, which either shows an error or plays a success animation that removes
 * the view. hide and the success animation both detach the view from its parent when they finish.
 */
package com.lorrilix.core.search.no_barcode.special_input

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutAddToCartActionBinding
import com.bumptech.glide.Glide
import com.lorrilix.core.networking.product.AddToCartAction
import com.lorrilix.core.networking.product.AddToCartActionInfo
import com.lorrilix.core.networking.product.ProductRestResponse
import com.lorrilix.core.style.LorrilixLottieAnimation
import com.lorrilix.core.style.StylesheetProvider
import com.lorrilix.core.style.setLorrilixAnimation
import com.lorrilix.core.support.ui.helper.PriceFormatter
import com.lorrilix.core.support.ui.tooltip.Tooltip
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.ui_datamodel.UIProduct
import com.lorrilix.util.animation.interpolator.SpringInterpolator
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.util.ViewUtils

class AddToCartActionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout straight into this ConstraintLayout, so the binding's views are this
     * view's children.
     */
    private val binding = ScLayoutAddToCartActionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * When true, show turns on the light status bar, and hide and showSuccess turn it off again.
     */
    private val lightStatusBar by lazy { resources.getBoolean(R.bool.sc_light_status_bar) }

    private val inputWatcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Without a product that has an action there are no limits or format to check against,
            // so the edit is ignored.
            val addToCartAction = product?.addToCartAction ?: return

            val editTextView = binding.latcaiValueEdt
            // Posted so the cursor moves to the end only after this change and any replacement
            // text below have been applied.
            editTextView.post { binding.latcaiValueEdt.setSelection(binding.latcaiValueEdt.length()) }

            // Validates the new text against the previously accepted valueText and the action's
            // digit and range settings.
            val inputValidationResult = AddToCartActionInputValidator.validate(s, valueText, addToCartAction.info)
            // setText notifies this watcher again, so the replacement text goes through the same
            // validation in a nested call.
            inputValidationResult.replacementText?.let { binding.latcaiValueEdt.setText(it) }
            inputValidationResult.errorMessage?.let { showInputError(it) }

            // On invalid or incomplete input, value and valueText keep their last accepted state.
            if (inputValidationResult.isValid && inputValidationResult.value != null && inputValidationResult.valueText != null) {
                value = inputValidationResult.value
                valueText = inputValidationResult.valueText

                // Zero is never accepted here, even when minValue is 0, so an empty or zero entry
                // leaves the button disabled.
                binding.latcaiAddBtn.isEnabled = info.minValue <= value
                        && value <= info.maxValue
                        && value != 0

                // the hint shows only the placeholder part that has not been typed yet
                binding.latcaiHintTxt.text = if (valueText.contains('.')) {
                    // Example: hint "0.00 kg" and typed "1.5": the text after the point is "00
                    // kg", one decimal is typed, so "0 kg" is shown.
                    hint.substringAfter('.').drop(valueText.substringAfter('.', "").length)
                } else if (valueText.isNotEmpty()) {
                    // Digits typed with no point yet replace the leading "0", leaving e.g. ".00
                    // kg".
                    hint.drop(1)
                } else {
                    hint
                }
            }
        }
    }

    /**
     * Numeric form of the input as returned by the validator; the add button and click handler
     * compare it with info's limits.
     */
    private var value = 0
    /**
     * Last accepted text, passed back to the validator as the previous state on the next edit.
     */
    private var valueText = ""
    /**
     * Full placeholder built by updateHint; the watcher shows only its untyped tail.
     */
    private var hint = ""

    private var product: UIProduct? = null

    /**
     * Set once the success animation starts, so that hide cannot start a second, conflicting
     * animation.
     */
    private var isAnimatingSuccess = false
    /**
     * Measured height of the content panel from show; the success animation slides the panel down
     * by half of it.
     */
    private var transitionY = 0

    var addToCartActionListener: AddToCartActionListener? = null

    private val onAddToCartClickListener = View.OnClickListener {
        // Also guards the info getter below, which would throw without a product and action.
        product?.addToCartAction ?: return@OnClickListener

        when {
            value < info.minValue -> {
                // With a minimum of 0, a value below it cannot be described as "too low than 0",
                // so a generic invalid-input message is shown.
                if (info.minValue == 0) {
                    showInputError(resources.getString(R.string.sc_add_to_cart_action_input_error_invalid_input))
                } else {
                    // The minimum is formatted back into input form with the unit appended, e.g.
                    // "0.50 kg" for a two-decimal kilogram action.
                    showInputError(resources.getString(R.string.sc_add_to_cart_action_input_error_too_low, "${convertValueToInput(info.minValue)} ${info.humanReadableUnit}"))
                }
            }
            value > info.maxValue -> {
                showInputError(resources.getString(R.string.sc_quantity_amount_too_large))
            }
            else -> {
                // The loading state stays on until showResolution reports SUCCESS with a product
                // or ERROR.
                setLoading(true)
                addToCartActionListener?.onConfirmInput(value)
            }
        }
    }

    init {
        bindViews()
    }

    private fun bindViews() {
        binding.latcaiImg.setLorrilixImage(LorrilixImage.WEIGHT_INPUT)
        binding.latcaiSuccessImg.setLorrilixImage(LorrilixImage.CHECKMARK_LIGHT)
        binding.latcaiCloseBtn.setLorrilixImage(LorrilixImage.CLOSE_ROUND_BACKGROUND)
        binding.latcaiCloseBtn.setOnClickListener(this::onCancelClicked)

        binding.latcaiHintTxt.setOnClickListener { showKeyboard(binding.latcaiValueEdt) }
        binding.latcaiValueLyt.setOnClickListener { showKeyboard(binding.latcaiValueEdt) }
        binding.latcaiValueEdt.addTextChangedListener(inputWatcher)
        // A request to dismiss the keyboard closes the whole overlay and reports a cancel; the
        // lambda returns true to the edit text.
        binding.latcaiValueEdt.onKeyboardWantsToDismiss = {
            hide { addToCartActionListener?.onCancel() }
            true
        }

        binding.latcaiAddBtn.setIcon(LorrilixImage.CART_BUTTON)
        binding.latcaiAddBtn.isEnabled = false
        binding.latcaiAddBtn.setOnClickListener(onAddToCartClickListener)
        binding.latcaiAddBtn.applyButtonStyle(StylesheetProvider.stylesheet.paymentButtonStyle)
    }

    private fun onCancelClicked(view: View) {
        // Disabled so repeated taps cannot start more hide animations or cancel callbacks.
        binding.latcaiCloseBtn.isEnabled = false
        hide { addToCartActionListener?.onCancel() }
        // The keyboard is hidden right away, while the hide animation runs.
        hideKeyboard()
    }

    private fun showKeyboard(view: View) {
        // The keyboard is only requested when the view actually took focus.
        if (view.requestFocus()) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun hideKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Turns a stored value back into the text form set by the action's digits before and after the
     * point.
     */
    private fun convertValueToInput(value: Int): String = info.run { AddToCartActionInputFormatter.convertValueToInput(value, digitsBeforeDecimalPoint, digitsAfterDecimalPoint) }

    private fun setLoading(isLoading: Boolean) {
        binding.latcaiAddBtn.setLoading(isLoading)
    }

    private fun showInputError(errorMessage: String) {
        (context as? Activity)?.let {
            Tooltip.Builder(it)
                    .anchorView(binding.latcaiValueLyt)
                    .color(Tooltip.Color.PROMINENT)
                    .text(errorMessage)
                    .build()
                    .show()
        }
    }

    /**
     * Throws unless setProductDetails has stored a product that has an action, so every caller
     * must run after that.
     */
    private val info: AddToCartActionInfo get() = product!!.addToCartAction!!.info

    /**
     * Area, weight and length setups differ only in their texts, Lottie animation and font; the
     * action argument is not read.
     */
    private fun setupAreaInput(addToCartAction: AddToCartAction.AreaInput) {
        binding.latcaiTitleTxt.text = context.getString(R.string.sc_add_to_cart_action_area_title)
        binding.latcaiDescriptionTxt.text = context.getString(R.string.sc_add_to_cart_action_area_info)

        // Invisible rather than gone, so the image keeps its layout space while the animation
        // plays.
        binding.latcaiImg.isInvisible = true
        binding.latcaiAnim.setLorrilixAnimation(LorrilixLottieAnimation.AREA_INPUT)
        binding.latcaiAnim.isVisible = true

        val font = ResourcesCompat.getFont(context, R.font.sc_font_system)
        binding.latcaiHintTxt.typeface = font
        binding.latcaiValueEdt.typeface = font
    }

    private fun setupWeightInput(addToCartAction: AddToCartAction.WeightInput) {
        binding.latcaiTitleTxt.text = context.getString(R.string.sc_add_to_cart_action_weight_title)
        binding.latcaiDescriptionTxt.text = context.getString(R.string.sc_add_to_cart_action_weight_info)

        binding.latcaiImg.isInvisible = true
        binding.latcaiAnim.setLorrilixAnimation(LorrilixLottieAnimation.WEIGHT_INPUT)
        binding.latcaiAnim.isVisible = true

        // Weight input alone uses the scale font for the hint and the typed value.
        val font = ResourcesCompat.getFont(context, R.font.sc_font_scale)
        binding.latcaiHintTxt.typeface = font
        binding.latcaiValueEdt.typeface = font
    }

    private fun setupLengthInput(addToCartAction: AddToCartAction.LengthInput) {
        binding.latcaiTitleTxt.text = context.getString(R.string.sc_add_to_cart_action_length_title)
        binding.latcaiDescriptionTxt.text = context.getString(R.string.sc_add_to_cart_action_length_info)

        binding.latcaiImg.isInvisible = true
        binding.latcaiAnim.setLorrilixAnimation(LorrilixLottieAnimation.LENGTH_INPUT)
        binding.latcaiAnim.isVisible = true

        val font = ResourcesCompat.getFont(context, R.font.sc_font_system)
        binding.latcaiHintTxt.typeface = font
        binding.latcaiValueEdt.typeface = font
    }

    private fun setupImageInput(addToCartAction: AddToCartAction) {
        binding.latcaiTitleTxt.text = addToCartAction.info.fallbackTitle
        binding.latcaiDescriptionTxt.text = ""

        // Decodes the fallback image to bytes; invalid Base64 makes Base64.decode throw
        // IllegalArgumentException.
        val imageData = Base64.decode(addToCartAction.info.base64EncodedFallbackImage, Base64.DEFAULT)
        Glide.with(context)
                .load(imageData)
                .into(binding.latcaiImg)

        binding.latcaiImg.isVisible = true
        binding.latcaiAnim.isInvisible = true

        val font = ResourcesCompat.getFont(context, R.font.sc_font_system)
        binding.latcaiHintTxt.typeface = font
        binding.latcaiValueEdt.typeface = font
    }


    fun setProductDetails(uiProduct: UIProduct) {
        // Products without an action are ignored, and any earlier product stays in place.
        val addToCartAction = uiProduct.addToCartAction ?: return
        // Stored before setup and updateHint, both of which read info through this product.
        product = uiProduct

        binding.latcaiProductDetailsLyt.updateUI(uiProduct.mainImage?.thumbnail, null, uiProduct.productName, uiProduct.pricePerUnit)

        when (addToCartAction) {
            is AddToCartAction.AreaInput -> setupAreaInput(addToCartAction)
            is AddToCartAction.WeightInput -> setupWeightInput(addToCartAction)
            is AddToCartAction.LengthInput -> setupLengthInput(addToCartAction)
            else -> setupImageInput(addToCartAction)
        }

        updateHint()
    }

    private fun showSuccess(product: ProductRestResponse?) {
        // A success without a product body does nothing, so the button's loading state is left as
        // it is.
        if (product == null) {
            return
        }
        // From here on hide returns early, so the overlay can only close when this animation ends.
        isAnimatingSuccess = true

        binding.latcaiSuccessDetailsLyt.setImage(product.mainImage?.thumbnail)
        binding.latcaiSuccessDetailsLyt.setTitle(product.productName)
        binding.latcaiSuccessDetailsLyt.setSubtitle(PriceFormatter.formatPricesAndStyle(product.price ?: 0.0, product.basePrice
                ?: 0.0, true))
        hideKeyboard()

        if (lightStatusBar) {
            ViewUtils.clearLightStatusBar(this)
        }

        // Delayed by 50 ms so that hiding the keyboard has started before the panels animate.
        Handler(Looper.getMainLooper()).postDelayed(
                {
                    // Made visible before it animates in, from whatever scale, offset and alpha
                    // the layout gives it.
                    binding.latcaiSuccessLyt.isVisible = true

                    AdditiveAnimator(350L)
                            .target(binding.latcaiContentLyt)
                            .translationY(transitionY.toFloat() / 2)
                            .alpha(0f)
                            .addEndAction {
                                // Gone once faded so that it no longer takes space or touches.
                                binding.latcaiContentLyt.isGone = true
                            }
                            .thenWithDelay(200L)
                            .target(binding.latcaiSuccessLyt)
                            .setDuration(500L)
                            .setInterpolator(SpringInterpolator.softSpring())
                            .translationY(0f)
                            .scale(1f)
                            .alpha(1f)
                            .thenWithDelay(50L)
                            .switchToDefaultInterpolator()
                            .setDuration(350L)
                            .target(binding.latcaiSuccessImg)
                            .scale(1.2f)
                            .then()
                            .target(binding.latcaiSuccessImg)
                            .scale(1f)
                            .thenWithDelay(2500L)
                            .setDuration(300L)
                            .target(binding.latcaiBackground)
                            .alpha(0f)
                            .target(binding.latcaiSuccessLyt)
                            .switchDuration(150L)
                            .scale(1.05f)
                            .then()
                            .setDuration(350L)
                            .scale(0f)
                            .alpha(0f)
                            .addEndAction {
                                (parent as? ViewGroup)?.removeView(this)
                                // Runs after the view has been detached, as the last step of the
                                // sequence.
                                addToCartActionListener?.onSuccessShown(product.productId)
                            }
                            .start()
                },
                50
        )
    }

    private fun updateHint() {
        // Builds the zero placeholder for the action's decimals: 0 gives "0", 2 gives "0.00".
        val defaultDecimalZerosString = if (info.digitsAfterDecimalPoint == 0) {
            "0"
        } else {
            List(info.digitsAfterDecimalPoint) { "0" }.joinToString("", prefix = "0.", postfix = "")
        }

        // Example: two decimals and unit "kg" give "0.00 kg".
        hint = defaultDecimalZerosString + " " + info.humanReadableUnit

        binding.latcaiHintTxt.text = hint
    }

    fun hide(completion: () -> Unit) {
        // While the success animation runs, hide does nothing and completion is never called.
        if (isAnimatingSuccess) {
            return
        }

        if (lightStatusBar) {
            ViewUtils.clearLightStatusBar(this)
        }

        // Slides the panel down by its own current height and fades it out over 450 ms, while the
        // backdrop fades over 300 ms.
        AdditiveAnimator(450L)
                .target(binding.latcaiContentLyt)
                .translationY(binding.latcaiContentLyt.height.toFloat())
                .alpha(0f)
                .target(binding.latcaiBackground)
                .switchDuration(300L)
                .alpha(0f)
                .addEndAction {
                    (parent as? ViewGroup)?.removeView(this)
                    // Called only after the view has been removed from its parent.
                    completion()
                }
                .start()
    }

    fun show() {
        if (lightStatusBar) {
            ViewUtils.setLightStatusBar(this)
        }

        // Measured with the exact width and unbounded height, so the panel's full height is known
        // before it is laid out.
        binding.latcaiContentLyt.measure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED)
        transitionY = binding.latcaiContentLyt.measuredHeight

        binding.latcaiContentLyt.alpha = 0f
        // Starts one panel height below its resting place and fully transparent, so it can slide
        // up into view.
        binding.latcaiContentLyt.translationY = transitionY.toFloat()

        AdditiveAnimator(250L)
                .target(binding.latcaiContentLyt)
                .translationY(0f)
                .alpha(1f)
                .target(binding.latcaiBackground)
                .switchToDefaultInterpolator()
                .alpha(0.7f)
                .addEndAction {
                    // The keyboard opens and the screen view is tracked only once the panel has
                    // finished entering.
                    showKeyboard(binding.latcaiValueEdt)

                    product?.let { uiProduct ->
                        Track.screenView(TrackingEvent.ScreenView.AddToCartActionInput(uiProduct))
                    }
                }
                .start()
    }

    fun showResolution(product: Resource<ProductRestResponse>) {
        when (product.status) {
            ResourceStatus.LOADING -> {
                // Repeats the loading state already set by the click handler.
                setLoading(true)
            }
            ResourceStatus.SUCCESS -> {
                showSuccess(product.value)
            }
            ResourceStatus.ERROR -> {
                // No tooltip is shown when the error has no message, but loading still ends below.
                val errorMessage = product.error?.getMessage()

                if (errorMessage != null) {
                    (context as? Activity)?.let {
                        Tooltip.Builder(it)
                                .anchorView(binding.latcaiAddBtn)
                                .color(Tooltip.Color.PROMINENT)
                                .text(errorMessage)
                                .build()
                                .show()
                    }
                }

                setLoading(false)
            }
            else -> {}
        }
    }

    /**
     * Callbacks for the host: the confirmed value, the product id once the success animation has
     * finished, and a cancel after the hide animation has run.
     */
    interface AddToCartActionListener {
        fun onConfirmInput(value: Int)

        fun onSuccessShown(productId: String)

        fun onCancel()
    }
}
