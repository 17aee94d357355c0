/*
 * Shows the forced-verification screen: a Lottie animation, a corner highlight image and a barcode
 * generated from the params' code content. The factory must assign waitForForcedVerificationParams
 * before the view is created, because onCreateView reads it inside a coroutine. The barcode is
 * rendered in lifecycleScope and handed to the image view through post. The base class adds screen
 * tracking and brightness handling.
 */
package com.lorrilix.core.payment.forced_verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import at.quaratro.common.R
import at.quaratro.common.databinding.ScFragmentForcedVerificationBinding
import com.google.zxing.BarcodeFormat
import com.lorrilix.core.style.LorrilixLottieAnimation
import com.lorrilix.core.style.LorrilixLottieAnimationProvider
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider
import com.lorrilix.util.util.CodeGenerationUtils
import kotlinx.coroutines.launch

class DefaultWaitForForcedVerificationFragment : WaitForForcedVerificationFragment() {

    /**
     * Pixel sizes are read lazily from dimension resources, so resources are first touched when
     * the barcode is generated.
     */
    private val barcodeWidth by lazy { resources.getDimensionPixelSize(R.dimen.sc_barcode_width) }
    private val barcodeHeight by lazy { resources.getDimensionPixelSize(R.dimen.sc_barcode_height) }

    /**
     * The binding is set in onCreateView, and reading binding before that throws from the non-null
     * assertion.
     */
    private var _binding: ScFragmentForcedVerificationBinding? = null
    private val binding: ScFragmentForcedVerificationBinding
        get() = _binding!!

    lateinit var waitForForcedVerificationParams: WaitForForcedVerificationParams

    override fun getContentHeight(): Int = binding.root.height
    override fun getRootView(): View = binding.root

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScFragmentForcedVerificationBinding.inflate(inflater, container, false)

        binding.barcodeHighlight.setBackgroundResource(
            LorrilixImageProvider.instance.getImageResId(LorrilixImage.SCANNABLE_BARCODE_CORNERS)
        )

        binding.lottie.setAnimation(
            LorrilixLottieAnimationProvider.getAnimationResId(LorrilixLottieAnimation.FORCED_VERIFICATION)
        )

        lifecycleScope.launch {
            val barcodeFormat =
                if (waitForForcedVerificationParams.useQRCode) BarcodeFormat.QR_CODE else BarcodeFormat.CODE_128
            val drawable =
                CodeGenerationUtils.createBarcodeBitmapDrawable(
                    requireContext(),
                    waitForForcedVerificationParams.codeContent,
                    barcodeFormat,
                    width = barcodeWidth,
                    height = barcodeHeight
                )

            // If barcode generation returns null, the image view is left without a drawable.
            drawable?.let {
                // Setting the drawable is queued on the image view with post.
                binding.barcodeImage.post {
                    binding.barcodeImage.setImageDrawable(it)
                }
            }
        }

        return binding.root
    }

}
