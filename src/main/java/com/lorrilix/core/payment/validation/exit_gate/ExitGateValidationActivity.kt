/*
 * Shows the transaction id from the launching intent as a CODE_128 barcode, above a Lottie
 * animation tinted in the primary color, and watches a view model built for that same id. The
 * barcode bitmap is rendered on a background dispatcher and then posted to the image view. If
 * rendering fails, the image is hidden instead. When the view model's success value turns true,
 * the views fade and slide down, and then the activity returns RESULT_OK and finishes. The back
 * button is ignored, so it never closes this screen.
 */
package com.lorrilix.core.payment.validation.exit_gate

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.common.R
import at.quaratro.common.databinding.ScActivityExitGateValidationBinding
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.lorrilix.core.LorrilixBaseActivity
import com.lorrilix.core.payment.validation.OrderValidationViewModel
import com.lorrilix.core.payment.validation.OrderValidationViewModelFactory
import com.lorrilix.util.util.CodeGenerationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ExitGateValidationActivity : LorrilixBaseActivity() {

    /**
     * Created on first access, which is the observe call in onCreate; the id extra must be
     * present, or the non-null assertion throws there.
     */
    private val viewModel by lazy {
        val id = intent.getStringExtra(TRANSACTION_ID_EXTRAS)!!
        val factory = OrderValidationViewModelFactory(id)
        ViewModelProvider(viewModelStore, factory).get(OrderValidationViewModel::class.java)
    }

    /**
     * Pixel sizes are read lazily from dimension resources; they are first read when the barcode
     * coroutine starts in onCreate.
     */
    private val barcodeWidth by lazy { resources.getDimensionPixelSize(R.dimen.sc_payment_verification_barcode_width) }
    private val barcodeHeight by lazy {
        resources.getDimensionPixelSize(R.dimen.sc_payment_verification_barcode_height)
    }
    private val primaryColor by lazy { ContextCompat.getColor(this, R.color.sc_primary) }
    private lateinit var binding: ScActivityExitGateValidationBinding

    /**
     * A null bitmap means generation failed; INVISIBLE keeps the image's layout space, so the
     * surrounding views do not shift.
     */
    private fun showBarcode(bitmap: Bitmap?) {
        if (bitmap != null) {
            binding.aegvBarcodeImg.post {
                binding.aegvBarcodeImg.setImageBitmap(bitmap)
            }
        } else {
            binding.aegvBarcodeImg.visibility = View.INVISIBLE
        }
    }

    /**
     * Runs on Dispatchers.Default so the bitmap work stays off the main thread; only a
     * WriterException is caught, logged and turned into null, which showBarcode treats as "hide
     * the image".
     */
    private suspend fun generateBarcode(text: String, width: Int, height: Int): Bitmap? {
        return withContext(Dispatchers.Default) {
            try {
                CodeGenerationUtils.createBarcodeBitmap(
                    this@ExitGateValidationActivity,
                    text,
                    BarcodeFormat.CODE_128,
                    false,
                    width,
                    height
                )
            } catch (e: WriterException) {
                Timber.e(e)
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScActivityExitGateValidationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Recolors every fill matching this key path at any depth ("**") with the primary color;
        // SRC_ATOP replaces the color while keeping the layer's own alpha.
        binding.aegvAnimationView.addValueCallback(
            KeyPath("**", "Circle Group", "Fill 1"),
            LottieProperty.COLOR_FILTER,
            object : SimpleLottieValueCallback<ColorFilter?> {
                override fun getValue(frameInfo: LottieFrameInfo<ColorFilter?>): ColorFilter? {
                    return PorterDuffColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)
                }
            })

        binding.aegvAnimationView.addValueCallback(
            KeyPath("**", "Shape 1", "Fill 1"),
            LottieProperty.COLOR_FILTER,
            object : SimpleLottieValueCallback<ColorFilter?> {
                override fun getValue(frameInfo: LottieFrameInfo<ColorFilter?>): ColorFilter? {
                    return PorterDuffColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)
                }
            })
        // lifecycleScope cancels the barcode generation if the activity is destroyed before it
        // completes.
        intent.getStringExtra(TRANSACTION_ID_EXTRAS)?.run {
            lifecycleScope.launch {
                val bitmap = generateBarcode(this@run, barcodeWidth, barcodeHeight)
                showBarcode(bitmap)
            }
        }

        viewModel.success.observe(this) { success ->
            if (success == true) {
                AdditiveAnimator.animate(
                    listOf(
                        binding.aegvAnimationView,
                        binding.aegvTitleLyt,
                        binding.aegvBarcodeImg,
                        binding.aegvMessageTxt
                    ),
                    100
                )
                    .alpha(0f).translationY(100f)
                    .addEndAction {
                        // The result is set before finish so the caller receives RESULT_OK.
                        setResult(RESULT_OK)
                        finish()
                    }
                    .start()
            }
        }
    }

    override fun onPause() {
        binding.aegvAnimationView.pauseAnimation()
        // Resetting progress to zero makes onResume replay the animation from its first frame
        // instead of continuing where it stopped.
        binding.aegvAnimationView.progress = 0F
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.aegvAnimationView.playAnimation()
    }

    override fun onBackPressed() { /* Disabled */
    }

    companion object {
        /**
         * Exposed for callers that start this screen for a result; the activity itself never reads
         * it.
         */
        const val VALIDATION_REQUEST_CODE = 6666
        private const val TRANSACTION_ID_EXTRAS = "transaction_id_extras"

        @JvmStatic
        fun createIntent(context: Context?, transactionId: String): Intent {
            // The transaction id stored here is used both as the barcode text and as the view
            // model's key.
            val intent = Intent(context, ExitGateValidationActivity::class.java)
            intent.putExtra(TRANSACTION_ID_EXTRAS, transactionId)
            return intent
        }
    }
}
