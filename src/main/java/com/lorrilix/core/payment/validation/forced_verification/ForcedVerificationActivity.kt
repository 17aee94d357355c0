/*
 * Shows the transaction id as a CODE_128 barcode and returns RESULT_OK once the view model's
 * success flag becomes true. In onCreate, barcode rendering runs inside lifecycleScope on
 * Dispatchers.Default, and the finished bitmap is posted to the image view. onCreate also observes
 * the view model's success LiveData, separately from the barcode work. The view model is created
 * lazily from the same transaction id extra that the companion builder writes, so that extra must
 * be present before viewModel is first read. On success the root's children fade out and slide
 * down, and only when the animation ends is the result set and the activity finished.
 */
package com.lorrilix.core.payment.validation.forced_verification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.additiveanimations.additive_animator.AnimationEndListener
import at.quaratro.common.R
import at.quaratro.common.databinding.ScActivityForcedVerificationBinding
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

/**
 * Shows a barcode for the transaction and finishes with a successful result
 * once the view model reports the verification as successful.
 */
class ForcedVerificationActivity : LorrilixBaseActivity() {

    companion object {

        private const val TRANSACTION_ID_EXTRAS = "transaction_id_extras"

        const val VERIFICATION_REQUEST_CODE = 5245

        @JvmStatic
        fun createIntent(context: Context?, transactionId: String): Intent {
            return Intent(context, ForcedVerificationActivity::class.java).apply {
                putExtra(TRANSACTION_ID_EXTRAS, transactionId)
            }
        }
    }

    private val viewModel: OrderValidationViewModel             by lazy {
        // The cast to String throws when the extra is absent, while onCreate simply skips barcode
        // generation in that case.
        val transactionId = intent.getStringExtra(TRANSACTION_ID_EXTRAS) as String
        val factory = OrderValidationViewModelFactory(transactionId)
        ViewModelProvider(this.viewModelStore, factory).get(OrderValidationViewModel::class.java)
    }

    private val barcodeWidth: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.sc_payment_verification_barcode_width)
    }

    private val barcodeHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.sc_payment_verification_barcode_height)
    }

    private lateinit var binding: ScActivityForcedVerificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScActivityForcedVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If there is no transaction id extra, no barcode is generated and the image view stays as
        // it was.
        intent.getStringExtra(TRANSACTION_ID_EXTRAS)?.apply {
            lifecycleScope.launch {
                val barcode = generateBarcode(
                    this@apply,
                    barcodeWidth,
                    barcodeHeight
                )
                // A null bitmap, which comes from a WriterException, leaves the image unchanged.
                barcode?.let {
                    binding.barcodeImage.post {
                        binding.barcodeImage.setImageBitmap(it)
                    }
                }
            }
        }

        // A false or null value does nothing, so the activity stays open until success becomes
        // true.
        viewModel.success.observe(this) { success ->
            if (success == true) {
                // Every direct child of the root is animated together, and the result is delivered
                // only in the end callback, so the exit animation completes before the activity
                // closes.
                AdditiveAnimator.animate(binding.root.children.toList(), 50)
                    .alpha(0f)
                    .translationY(100f)
                    .addEndAction(object : AnimationEndListener {
                        override fun onAnimationEnd(isReversed: Boolean) {
                            val result = Intent().apply {
                                // The result carries the id under "transaction_id_extra", which is
                                // a different key from TRANSACTION_ID_EXTRAS used for the launch
                                // intent.
                                putExtra("transaction_id_extra", viewModel.transactionId)
                            }
                            setResult(Activity.RESULT_OK, result)
                            finish()
                        }
                    })
                    .start()
            }
        }
    }

    private suspend fun generateBarcode(data: String, width: Int, height: Int): Bitmap? {
        // Rendering runs off the main thread. A WriterException is logged and turned into null,
        // and any other exception propagates to the caller.
        return withContext(Dispatchers.Default) {
            try {
                CodeGenerationUtils.createBarcodeBitmap(
                    this@ForcedVerificationActivity,
                    data,
                    BarcodeFormat.CODE_128,
                    false,
                    width,
                    height
                )
            } catch (exception: WriterException) {
                Timber.e(exception)
                null
            }
        }
    }
}
