/*
 * Shows the pay-at-cash-register screen with a scannable code, the product count and total price,
 * and a title, explanation and animation for the available register types. The payment view
 * model's state LiveData drives it: either of the two waiting states calls updateUI, which draws
 * the code, the price text and the type-specific texts. The code bitmap comes from the factory in
 * PayAtCashRegisterCodeFactoryProvider and is built after the image view is laid out, so the
 * view's width can cap the bitmap size. cancellationAllowed sets the back button's visibility and
 * action, and which view getContentHeight measures.
 */
package com.lorrilix.core.payment.pay_at_cash_register

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.common.R
import at.quaratro.common.databinding.ScFragmentPayAtCashRegisterBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.lorrilix.core.networking.payment.AvailableCashRegisterTypes
import com.lorrilix.core.networking.payment.response.InitPaymentResponse
import com.lorrilix.core.payment.WaitForCashRegisterHandoverPaymentState
import com.lorrilix.core.payment.WaitForCashRegisterToContinuePaymentAfterSuccessfulSpotCheckPaymentState
import com.lorrilix.core.style.LorrilixLottieAnimation
import com.lorrilix.core.style.LorrilixLottieAnimationProvider
import com.lorrilix.core.support.ui.helper.PriceFormatter
import com.lorrilix.core.support.ui.tooltip.Tooltip
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.util.CodeGenerationUtils
import com.lorrilix.util.util.TextStyleUtil
import com.lorrilix.util.util.viewLifecycleValues
import kotlinx.coroutines.launch
import timber.log.Timber

open class DefaultPayAtCashRegisterFragment : PayAtCashRegisterFragment() {

	/**
	 * Assigned in onCreateView, so every method that reads it must run after the view is created.
	 */
	var binding: ScFragmentPayAtCashRegisterBinding by viewLifecycleValues()

	/**
	 * The when covers all three enum values, so no else branch is needed; onViewCreated shows the
	 * cash-register loading animation until the first update replaces it.
	 */
	private fun getAnimationResId(type: AvailableCashRegisterTypes) = when(type) {
		AvailableCashRegisterTypes.ONLY_CASH_REGISTER -> {
			LorrilixLottieAnimationProvider.getAnimationResId(LorrilixLottieAnimation.PAY_AT_CASH_REGISTER_LOADING)
		}
		AvailableCashRegisterTypes.ONLY_EXIT_TERMINAL -> {
			LorrilixLottieAnimationProvider.getAnimationResId(LorrilixLottieAnimation.PAY_AT_EXIT_TERMINAL)
		}
		AvailableCashRegisterTypes.CASH_REGISTER_AND_EXIT_TERMINAL -> {
			LorrilixLottieAnimationProvider.getAnimationResId(LorrilixLottieAnimation.PAY_AT_CASH_REGISTER_OR_EXIT_TERMINAL_LOADING)
		}
	}

	private fun getExplanation(type: AvailableCashRegisterTypes) = when(type) {
		AvailableCashRegisterTypes.ONLY_CASH_REGISTER -> {
			resources.getString(R.string.sc_pay_at_cash_register_explanation)
		}
		AvailableCashRegisterTypes.ONLY_EXIT_TERMINAL -> {
			resources.getString(R.string.sc_pay_at_exit_terminal_explanation)
		}
		AvailableCashRegisterTypes.CASH_REGISTER_AND_EXIT_TERMINAL -> {
			resources.getString(R.string.sc_pay_at_cash_register_or_exit_terminal_explanation)
		}
	}

	private fun getTitle(type: AvailableCashRegisterTypes) = when(type) {
		AvailableCashRegisterTypes.ONLY_CASH_REGISTER -> {
			resources.getString(R.string.sc_payment_type_pay_at_cash_register)
		}
		AvailableCashRegisterTypes.ONLY_EXIT_TERMINAL -> {
			resources.getString(R.string.sc_payment_at_exit_terminal_title)
		}
		AvailableCashRegisterTypes.CASH_REGISTER_AND_EXIT_TERMINAL -> {
			resources.getString(R.string.sc_cash_register_or_exit_terminal_title)
		}
	}

	private fun showImageForCode(codeContent: String, useQRCode: Boolean) {

		// Posting waits until the view has been laid out, so qrCodeImageView.width is measured and
		// not still zero when it is used to size the bitmap.
		binding.qrCodeImageView.post {
			lifecycleScope.launch {
				// Can be null, and then the view's own width is used for both sides.
				val preferredMaximumCodeSize = CodeGenerationUtils.preferredMaximumCodeSize(
					if (useQRCode) BarcodeFormat.QR_CODE else BarcodeFormat.CODE_128
				)

				val payAtCashRegisterCodeBitmap = try {
					PayAtCashRegisterCodeFactoryProvider.factory.getPayAtCashRegisterCodeBitmap(
						requireContext(),
						codeContent,
						useQRCode,
						(preferredMaximumCodeSize?.width
								?: binding.qrCodeImageView.width).let {
									if (it > binding.qrCodeImageView.width) {
										binding.qrCodeImageView.width
									} else it
								},
						(preferredMaximumCodeSize?.height
								?: binding.qrCodeImageView.width).let {
									if (it > binding.qrCodeImageView.width) {
										binding.qrCodeImageView.width
									} else it
								}
					)
				} catch (e: WriterException) {
					Timber.e(e)
					null
				}

				payAtCashRegisterCodeBitmap?.let {
					binding.qrCodeImageView.setImageDrawable(
						BitmapDrawable(
							requireContext().resources,
							payAtCashRegisterCodeBitmap
						).apply {
							// Turning off bitmap filtering keeps the code modules hard-edged when
							// the image is scaled, so scanners can still read them.
							paint.isFilterBitmap = false
						})

					// Fades the code in and the scanning-filter overlay out in one animation.
					AdditiveAnimator(binding.qrCodeImageView)
						.alpha(1.0f)
						.target(binding.vPayAtCashRegisterCodeScanningCodeFilter)
						.alpha(0.0f)
						.start()
				}
			}
		}

	}

	/**
	 * The plural is chosen by numProducts, and the same count and formatted price are passed again
	 * so that makeSectionsBold sets those parts of the sentence in bold, for example "3" and the
	 * formatted total.
	 */
	private fun showPrice(numProducts: Int, price: Double) {
		val formattedPrice = PriceFormatter.format(price)
		val replacements = arrayOf(
			numProducts.toString(),
			formattedPrice
		)
		binding.tvPayAtCashRegisterProductsAndPrice.text = TextStyleUtil.makeSectionsBold(
			resources.getQuantityString(
				R.plurals.sc_pay_at_cash_register_currently_walking,
				numProducts,
				numProducts,
				formattedPrice
			), *replacements
		)
	}

	/**
	 * Replaces the default loading animation that onViewCreated set with the one for the current
	 * type.
	 */
	private fun updateAvailableCashRegisterType(
		availableCashRegisterTypes: AvailableCashRegisterTypes
	) {
		binding.tvPayAtCashRegisterTitle.text = getTitle(availableCashRegisterTypes)
		binding.tvPayAtCashRegisterExplanation.text = getExplanation(availableCashRegisterTypes)
		binding.lavPayAtCashRegisterVisualExplanation.setAnimation(
			getAnimationResId(
				availableCashRegisterTypes
			)
		)

	}

	/**
	 * Read once in onViewCreated to set the back button's visibility; a later change still affects
	 * the click check and getContentHeight, but not the visibility.
	 */
	var cancellationAllowed: Boolean = true

	/**
	 * When cancellation is allowed only the content view is measured; otherwise the whole root is.
	 */
	override fun getContentHeight(): Int = (if (cancellationAllowed) binding.vwPayAtCashRegisterContent else binding.root).height

	override fun getRootView(): View = binding.root

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = ScFragmentPayAtCashRegisterBinding.inflate(inflater, container, false)

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.backButton.setLorrilixImage(LorrilixImage.BACK_ARROW_COLORED)

		binding.qrCodeImageView.setBackgroundResource(
			LorrilixImageProvider
				.instance
				.getImageResId(LorrilixImage.PAY_AT_CASH_REGISTER_SCANNED_CODE_FRAME)
		)

		binding.qrCodeImageView.setLorrilixImage(LorrilixImage.QR_CODE)
		binding.priceWarningInfoButton.setLorrilixImage(LorrilixImage.PAY_AT_CASH_REGISTER_PRICE_HINT)

		binding.lavPayAtCashRegisterVisualExplanation.setAnimation(
			LorrilixLottieAnimationProvider.getAnimationResId(
				LorrilixLottieAnimation.PAY_AT_CASH_REGISTER_LOADING
			)
		)

		// Bound to viewLifecycleOwner, so updates stop when the view is destroyed; all other
		// states leave the screen unchanged.
		paymentViewModel.paymentState.observe(viewLifecycleOwner, Observer {
			when (it) {
				is WaitForCashRegisterHandoverPaymentState -> {
					// A handover state without parameters is skipped and leaves the previous UI in
					// place.
					val payAtCashRegisterParams = it.payAtCashRegisterParams ?: return@Observer

					updateUI(
						payAtCashRegisterParams.codeContent,
						payAtCashRegisterParams.useQRCode,
						it.initPaymentResponse,
						it.numProducts
					)
				}

				is WaitForCashRegisterToContinuePaymentAfterSuccessfulSpotCheckPaymentState -> {
					updateUI(
						it.payAtCashRegisterParams.codeContent,
						it.payAtCashRegisterParams.useQRCode,
						it.initPaymentResponse,
						it.numProducts
					)
				}

				else -> {
				}
			}
		})

		// Taps do nothing while cancellation is not allowed, even though the button keeps its
		// space.
		binding.backButton.setOnClickListener {
			if (cancellationAllowed) {
				paymentViewModel.cancelPACPayment()
			}
		}

		// INVISIBLE rather than GONE keeps the button's layout space, so the header does not
		// shift.
		binding.backButton.visibility = if (cancellationAllowed) {
			View.VISIBLE
		} else {
			View.INVISIBLE
		}

		binding.priceWarningInfoButton.setOnClickListener {
			// The tooltip needs an Activity; if the context is missing or is not one, the tap is
			// ignored.
			val context = context as? Activity
					?: return@setOnClickListener
			Tooltip.Builder(context)
					.anchorView(binding.tvPayAtCashRegisterProductsAndPrice)
					.position(Tooltip.Position.ABOVE)
					.text(resources.getString(R.string.sc_pay_at_cash_register_price_warning))
					.showDuration(-1)
					.useFocusedBackground(true)
					.touchDismissalMode(Tooltip.TouchDismissalMode.ALL_TOUCHES)
					.hover(false)
					.build()
					.show()
		}
	}

	/**
	 * Open so subclasses can change rendering; the register types are read from the view model on
	 * each call, not from the state.
	 */
	open fun updateUI(codeContent: String, useQRCode: Boolean, initPaymentResponse: InitPaymentResponse, numProducts: Int) {
		showImageForCode(codeContent, useQRCode)
		showPrice(
				numProducts,
				initPaymentResponse.priceBreakdown.total
		)
		updateAvailableCashRegisterType(paymentViewModel.availableCashRegisterTypes)
	}

}
