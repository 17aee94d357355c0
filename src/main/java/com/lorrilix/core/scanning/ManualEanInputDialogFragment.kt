/*
 * Shows a full-screen dialog where the user types a barcode, asks the view model to look it up,
 * and then hands the product or voucher result to the listener. Editing enables submit once the
 * text reaches the minimum length. The submit button, the keyboard Done action or a direct submit
 * call wraps the text as an EAN-13 code and starts the lookup. The observed result drives the
 * loading state, an error tooltip with shake and vibration, or a preview followed by an optional
 * grab animation. The binding exists only between onCreateView and onDestroyView, so delayed
 * callbacks check _binding before touching views.
 */
package com.lorrilix.core.scanning

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutManualScanEanDialogFragmentBinding
import com.lorrilix.core.networking.image.CommonImageLoader
import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.core.style.LorrilixLottieAnimation
import com.lorrilix.core.style.LorrilixLottieAnimationProvider
import com.lorrilix.core.style.StylesheetProvider
import com.lorrilix.core.support.extensions.loadProductImage
import com.lorrilix.core.support.ui.helper.DpConverter
import com.lorrilix.core.support.ui.tooltip.Tooltip
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.voucher.Voucher
import com.lorrilix.util.animation.CommonAnimator
import com.lorrilix.util.animation.interpolator.SpringInterpolator
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.scanner.ScannedCode
import com.lorrilix.util.scanner.ScannedCodeType
import com.lorrilix.util.thread.ThreadUtils
import com.lorrilix.util.util.Either
import com.lorrilix.util.util.VibrationUtils
import com.lorrilix.util.util.cornerRadiusProperty

public class ManualEanInputDialogFragment() : AppCompatDialogFragment() {
    /**
     * Null only in a dialog that the fragment manager recreated (rotation, process restore): the
     * caller that listened is gone, so onCreate closes such a dialog.
     */
    private var listener: ManualEanInputListener? = null

    /**
     * The listener lives only in this field and is not written to the saved state, so only dialogs
     * built with this constructor keep it.
     */
    public constructor(listener: ManualEanInputListener) : this() {
        this.listener = listener
    }

    /**
     * The backing field is nulled in onDestroyView, and the binding getter throws if it is read
     * while no view exists.
     */
    private var _binding: ScLayoutManualScanEanDialogFragmentBinding? = null
    private val binding: ScLayoutManualScanEanDialogFragmentBinding
        get() = _binding!!

    /**
     * The view model is scoped to this fragment, so a lookup started here reports to whichever
     * view is currently observing it.
     */
    private val viewModel: ManualEanInputViewModel by viewModels()
    /**
     * Both the text watcher and the Done action test length >= 3: for example "12" leaves submit
     * disabled and "123" enables it.
     */
    private val minimumInputLength = 3
    /**
     * Set by doAppearanceAnimation. onApplyWindowInsets reads it to choose between starting the
     * appearance animation and only animating the bottom padding.
     */
    private var hasAlreadyAppeared = false

    /**
     * Reads through binding, so it throws when accessed before onCreateView or after
     * onDestroyView.
     */
    public val rootView: ViewGroup
        get() = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) {
            // Uses the state-loss variant so the dismissal can be committed even when the host's
            // state has already been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses reach the listener first. Because isCancelable is set to false later, the
        // default handling does not close the dialog, so closing it is left to the listener.
        return object : AppCompatDialog(requireContext(), R.style.LorrilixTheme_Dialog_FullScreen) {
            override fun onBackPressed() {
                listener?.onCancelManualEanInput()
                super.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // without attaching to a container.
        _binding = ScLayoutManualScanEanDialogFragmentBinding.inflate(layoutInflater)

        binding.closeButton.setLorrilixImage(LorrilixImage.CLOSE_ROUND_BACKGROUND)
        // Below API 30 the window resizes for the keyboard. From 30 on, only the visible state is
        // requested, and the keyboard space comes from the insets handled in onApplyWindowInsets.
        val softInputMode = if (Build.VERSION.SDK_INT < 30)
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        else
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE

        dialog?.window?.setSoftInputMode(softInputMode)
        dialog?.window?.let {
            // Drawing edge to edge makes the system bar and keyboard insets reach the root
            // listener instead of being consumed by the decor view.
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::onApplyWindowInsets)

        // Outside touches and the default back handling do not close the dialog. Only the listener
        // or the dismiss methods do.
        isCancelable = false
        // Focusing the field together with SOFT_INPUT_STATE_VISIBLE opens the keyboard, and that
        // keyboard inset starts the appearance animation.
        binding.eanInputEditText.requestFocus()
        binding.submitButton.applyButtonStyle(StylesheetProvider.stylesheet.paymentButtonStyle)
        binding.submitButton.isEnabled = false
        // Resets the button label as well as the loading state.
        setLoading(false)

        binding.eanInputEditText.setOnEditorActionListener(::onEditorAction)
        // A transparent window lets only the layout's shapes and the faded backgroundContainer
        // show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val animationResId =
            LorrilixLottieAnimationProvider.getAnimationResId(LorrilixLottieAnimation.MANUAL_EAN_INPUT)
        binding.manualEanInputAnimation.setAnimation(animationResId)

        binding.eanInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Re-evaluated on every edit, so deleting back to two characters disables
                    // submit again.
                    binding.submitButton.isEnabled =
                        (it.length >= minimumInputLength)
                    // Any edit hides a tooltip left by an earlier failed lookup.
                    dialog?.window?.let { window -> Tooltip.hidePreviousIfExists(window) }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.closeButton.setOnClickListener(::onCancelClicked)
        binding.submitButton.setOnClickListener(::onSubmitClicked)
        // Bound to viewLifecycleOwner, so results stop reaching renderResourceState after
        // onDestroyView and resume for a recreated view.
        viewModel.manualEanInputResult.observe(viewLifecycleOwner, ::renderResourceState)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Track.screenView(TrackingEvent.ScreenView.ManualEanInput)
        prepareForAppearanceAnimation()
        // A fallback that runs the appearance animation 500 ms after view creation whether or not
        // the keyboard has appeared. The _binding check stops it from touching views after the
        // dialog has been torn down.
        ThreadUtils.delayedOnUiThread(500) {
            if (_binding != null) {
                doAppearanceAnimation()
            }
        }
    }

    private fun doAppearanceAnimation() {
        hasAlreadyAppeared = true
        // Places the wrapper's vertical pivot at the shape container's pivot, so the scale-up
        // grows out of the shape rather than from the wrapper's own centre.
        binding.animationWrapper.pivotY = binding.mainShapeContainer.y + binding.mainShapeContainer.pivotY

        // Starts from the zero alpha and scale set in prepareForAppearanceAnimation. Over 450 ms
        // the background fades to 0.3 and the wrapper springs back to full size.
        AdditiveAnimator(binding.backgroundContainer)
            .setDuration(450L)
            .alpha(0.3f)
            .target(binding.animationWrapper)
            .switchInterpolator(SpringInterpolator(0.17, 4.5))
            .scale(1f)
            .start()
    }

    private fun prepareForAppearanceAnimation() {
        binding.backgroundContainer.alpha = 0f
        binding.animationWrapper.scaleX = 0f
        binding.animationWrapper.scaleY = 0f
    }

    private fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Insets for the union of both types give a bottom that covers whichever is taller, the
        // navigation bar or the keyboard.
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        val keyboard = insets.getInsets(WindowInsetsCompat.Type.ime())
        val bottomInset = systemBars.bottom

        // The appearance animation starts once the keyboard is shown
        if (!hasAlreadyAppeared) {
            // Nothing happens until the keyboard reports a non-zero height. The first time it
            // does, the padding is applied instantly so the wrapper starts above the keyboard.
            if (keyboard.bottom != 0) {
                binding.animationWrapper.setPadding(0, 0, 0, bottomInset)
                doAppearanceAnimation()
            }
        } else {
            // After the first appearance, each inset change (keyboard opening or closing) animates
            // the padding instead of jumping.
            AdditiveAnimator(binding.animationWrapper)
                .bottomPadding(bottomInset)
                .start()
        }
        return insets
    }

    private fun onCancelClicked(view: View) {
        listener?.onCancelManualEanInput()
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Done with fewer than three characters is ignored. Returning true consumes every editor
        // action either way.
        if (actionId == EditorInfo.IME_ACTION_DONE && v.text.length >= minimumInputLength) {
            submit(v.text.toString())
        }
        return true
    }

    private fun onSubmitClicked(view: View) {
        // Does no length check of its own and relies on the button being disabled while the text
        // is too short.
        submit(binding.eanInputEditText.text.toString())
    }

    /**
     * Any string is accepted here, and it is always typed as EAN_13 whatever its length. The
     * outcome arrives asynchronously through manualEanInputResult.
     */
    public fun submit(inputtedEanCode: String) {
        // Hides an error tooltip from an earlier attempt before the new lookup starts.
        dialog?.window?.let { Tooltip.hidePreviousIfExists(it) }
        val scannedCode = ScannedCode(inputtedEanCode, ScannedCodeType.EAN_13)
        viewModel.loadProductsWithManualEan(scannedCode)
    }

    override fun dismiss() {
        // Hides the views before the window goes, using binding, so this must run while the view
        // still exists.
        binding.animationWrapper.alpha = 0f
        binding.backgroundContainer.alpha = 0f
        super.dismiss()
    }

    /**
     * Hides the keyboard, then shrinks the wrapper to 0.85 while fading it and the background. The
     * dismissal happens only in the end action.
     */
    public fun dismissWithCustomDisappearanceAnimation() {
        hideKeyboard()

        AdditiveAnimator(binding.animationWrapper)
            .scale(0.85f)
            .alpha(0f)
            .target(binding.backgroundContainer)
            .alpha(0f)
            .addEndAction(::dismissAfterAnimation)
            .start()
    }

    /**
     * The cancelled flag is ignored, so a cancelled disappearance animation still dismisses the
     * dialog.
     */
    private fun dismissAfterAnimation(isCancelled: Boolean) {
        dismiss()
    }

    private fun renderResourceState(resource: Resource<Either<List<ProductDetail>, Voucher>>) {
        when (resource.status) {
            ResourceStatus.LOADING -> setLoading(true)
            ResourceStatus.SUCCESS -> {
                setLoading(false)
                setupUiWithResult(resource)
                // The code sent to the listener is read from the text field when the result
                // arrives, not from the string that was submitted.
                val code = ScannedCode(binding.eanInputEditText.text.toString(), ScannedCodeType.EAN_13)
                resource.value?.let {
                    // With true, the grab animation plays first, and a confirmation vibration and
                    // the listener call happen in its end action. With false, the listener is
                    // called at once. Both pass the preview image view along.
                    val callListener: (Boolean) -> Unit = { showGrabAnimation ->
                        when(showGrabAnimation) {
                            true -> showGrabProductAnimation { isCancelled ->
                                VibrationUtils.confirmVibrate(requireContext())
                                listener?.onManualEanInputResultReceived(it, code.value, binding.productPreviewImage)
                            }
                            false -> listener?.onManualEanInputResultReceived(it, code.value, binding.productPreviewImage)
                        }
                    }

                    when {
                        // A voucher result always plays the grab animation. A product list goes
                        // through notifyProductResult to decide.
                        it.isRight -> callListener(true)
                        else -> it.ifLeft { products ->
                            notifyProductResult(products, callListener)
                        }
                    }
                }
            }
            ResourceStatus.ERROR -> {
                setLoading(false)
                // An error status without an error object only clears the loading state.
                resource.error?.let {
                    CommonAnimator().failureShake(binding.eanInputEditText).start()
                    showErrorTooltip(it)
                    VibrationUtils.errorVibrate(requireContext())
                }
            }
            else -> {}
        }
    }

    private fun notifyProductResult(
        productDetail: List<ProductDetail>,
        onDonePerformGrabAnimation: (Boolean) -> Unit
    ) {
        when {
            // Traced: an empty list gives null, which counts as no action, so it animates. One
            // product with no addToCartAction animates. One product with an action, or two or more
            // products, calls the listener straight away.
            productDetail.size <= 1 && productDetail.firstOrNull()?.addToCartAction == null -> {
                onDonePerformGrabAnimation(true)
            }
            else -> onDonePerformGrabAnimation(false)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        binding.submitButton.setLoading(isLoading)
        if (!isLoading) {
            // The label is restored only when loading ends, and the button's own setLoading
            // handles its appearance while loading.
            binding.submitButton.setText(R.string.sc_add_to_cart)
        }
    }

    private fun hideKeyboard() {
        (ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java) as InputMethodManager)
            .hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * Only the side the Either holds runs: products go to showProducts, and a voucher goes to
     * showVoucher.
     */
    private fun setupUiWithResult(resultResource: Resource<Either<List<ProductDetail>, Voucher>>) {
        resultResource.value?.let {
            it.ifLeft(::showProducts)
                .ifRight(::showVoucher)
        }
    }

    private fun showErrorTooltip(error: ResourceError) {
        // Both not-found types share one localized message. Every other type shows the error's own
        // message.
        val message = when (error.type) {
                ResourceError.Type.PRODUCT_NOT_FOUND,
                ResourceError.Type.VOUCHER_NOT_FOUND -> getString(R.string.sc_error_manual_ean_input_item_not_found)
                else -> error.getMessage()
            }

        dialog?.window?.let {
            Tooltip.Builder(requireActivity())
                .anchorView(binding.eanInputEditText)
                .color(Tooltip.Color.PROMINENT)
                .window(it)
                .showDuration(-1)
                .text(message)
                .build()
                .show()
        }
    }

    private fun showProducts(products: List<ProductDetail>) {
        // Only the first product's name is shown. An empty list leaves the preview untouched.
        val productDetail = products.firstOrNull()
        productDetail?.let {
            val defaultImageUri = Uri.parse("fallbackImage.jpeg")
            binding.inputtedEanProductName.text = it.productName
            // With one product its own detail and thumbnail images are used, and either may be
            // null. With, say, three products both URIs become the shared fallback image.
            val detailImageUri: Uri? = if (products.size <= 1) {
                it.mainImage?.detail
            } else {
                defaultImageUri
            }
            val thumbnailImageUri = if (products.size <= 1) {
                it.mainImage?.thumbnail
            } else {
                defaultImageUri
            }
            CommonImageLoader.loadProductImage(
                binding.productPreviewImage,
                detailImageUri,
                thumbnailImageUri,
                resources.getDimension(R.dimen.sc_rounding_big)
            )
        }
    }

    private fun showVoucher(voucher: Voucher) {
        binding.inputtedEanProductName.text = voucher.name
        // Without a thumbnail, a layered drawable is shown. Layers draw in array order, so the
        // white oval sits behind the fallback voucher icon.
        val uri = voucher.thumbnail?.let { Uri.parse(it) }
        if (uri != null) {
            binding.productPreviewImage.loadProductImage(
                uri,
                uri,
                resources.getDimension(R.dimen.sc_rounding_big)
            )
        } else {
            val background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.sp_shape_oval_white
            )
            val foreground = ContextCompat.getDrawable(
                requireContext(),
                LorrilixImageProvider.instance.getImageResId(LorrilixImage.VOUCHER_FALLBACK)
            )
            val layerDrawable = LayerDrawable(arrayOf<Drawable?>(background, foreground))
            binding.productPreviewImage.setImageDrawable(layerDrawable)
        }
    }

    private fun showGrabProductAnimation(endAction: (Boolean) -> Unit) {
        // Freezes the measured size into the layout params so the later width and height
        // animations start from real pixel values.
        binding.mainShapeContainer.layoutParams.width = binding.mainShapeContainer.measuredWidth
        binding.mainShapeContainer.layoutParams.height = binding.mainShapeContainer.measuredHeight
        // Hidden here so the preview can fade in during the second stage.
        binding.productPreviewContainer.alpha = 0.0f

        // Stage one fades the input controls and background over 200 ms. Starting 150 ms into that
        // stage, the preview fades in and the shape shrinks to a height of 180 dp. Starting 200 ms
        // after stage two ends, a 400 ms stage hides the name, centres the image and shrinks the
        // shape to the image's size with a rounded corner. endAction receives the cancelled flag.
        AdditiveAnimator
            .animate(binding.mainShapeContainer, 200)
            .addStartAction(::hideKeyboardAtAnimationStart)
            .targets(
                binding.manualEanInputAnimation,
                binding.eanInputEditText,
                binding.submitButton,
                binding.closeButton,
                binding.inputHeadline,
                binding.inputDescription,
                binding.backgroundContainer
            )
            .alpha(0f)
            .thenWithDelay(150)
            .target(binding.productPreviewContainer)
            .alpha(1f)
            .target(binding.mainShapeContainer)
            .height(DpConverter.convertDpToPx(180f, requireContext()))
            .thenDelayAfterEnd(200)
            .setDuration(400)
            .target(binding.inputtedEanProductName)
            .alpha(0f)
            .target(binding.productPreviewImage)
            .centerY(binding.productPreviewContainer.pivotY)
            .target(binding.mainShapeContainer)
            .width(binding.productPreviewImage.measuredWidth)
            .height(binding.productPreviewImage.measuredHeight)
            // Expects the shape's background to be a GradientDrawable
            .property(
                resources.getDimension(R.dimen.sc_rounding_big),
                (binding.mainShapeContainer.background as GradientDrawable).cornerRadiusProperty
            )
            .addEndAction { endAction(it) }
            .start()
    }

    /**
     * A parameterless wrapper so it can be passed as the animator's start action.
     */
    private fun hideKeyboardAtAnimationStart() {
        hideKeyboard()
    }

    companion object {
        @JvmStatic
        val TAG: String = "ManualEanInputDialogFragment"
    }
}
