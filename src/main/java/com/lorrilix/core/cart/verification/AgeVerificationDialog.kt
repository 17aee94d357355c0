/*
 * Dialog that shows a QR code built from a nonce together with either a waiting or a confirmed
 * indicator. newInstance puts the nonce and state into the arguments. onViewCreated applies that
 * state and starts a coroutine that renders the code on a background dispatcher and fades it in.
 * The host can call setState later to switch indicators, but only once the view exists, because
 * every lookup goes through requireView. Dismissal is passed to the listener set through
 * setVerificationListener.
 */
package com.lorrilix.core.cart.verification

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.common.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingScreenViews
import com.lorrilix.util.util.CodeGenerationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class AgeVerificationDialog : DialogFragment() {

    interface VerificationListener {
        fun onDismissVerification()
    }

    companion object {
        private const val ARG_NONCE = "arg_nonce"
        private const val ARG_STATE = "arg_state"

        /**
         * setState recognises only these two codes, and it leaves the views unchanged for any
         * other value.
         */
        const val STATE_WAITING = 0
        const val STATE_CONFIRMED = 1

        @JvmStatic
        fun newInstance(nonce: String, state: Int) = AgeVerificationDialog().also {
            it.arguments = Bundle().apply {
                putString(ARG_NONCE, nonce)
                putInt(ARG_STATE, state)
            }
        }

        const val TAG = "AgeVerificationDialog"
    }

    private var verificationListener: VerificationListener? = null

    /**
     * Lazy, so resources are read only when first used, in onViewCreated, while the fragment is
     * attached; the pixel dimension is truncated toward zero.
     */
    private val codeSize: Int by lazy {
        resources.getDimension(R.dimen.sc_age_verification_code_size).toInt()
    }

    /**
     * Throws through requireView if it is called before onCreateView or after the view is
     * destroyed.
     */
    fun setState(state: Int) {
        when (state) {
            STATE_WAITING -> showWaiting()
            STATE_CONFIRMED -> showConfirmed()
        }
    }

    private fun showWaiting() {
        requireView().findViewById<AppCompatImageView>(R.id.lavConfirmedImg)!!.visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.lavConfirmedTxt)!!.visibility = View.GONE

        requireView().findViewById<ProgressBar>(R.id.lavLoadingPb)!!.visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.lavWaitingTxt)!!.visibility = View.VISIBLE
    }

    private fun showConfirmed() {
        requireView().findViewById<AppCompatTextView>(R.id.lavWaitingTxt)!!.visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.lavLoadingPb)!!.visibility = View.GONE

        requireView().findViewById<AppCompatImageView>(R.id.lavConfirmedImg)!!.visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.lavConfirmedTxt)!!.visibility = View.VISIBLE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature has to be requested before the dialog's content is set, which is why
        // it is done here rather than after the view exists.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sc_layout_age_verification, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The listener runs after the base dismissal handling and is skipped if none was set.
        verificationListener?.onDismissVerification()
    }

    override fun onResume() {
        super.onResume()

        // This is logged on every resume, so returning to the dialog counts as another screen
        // view.
        Track.screenView(TrackingScreenViews.ageVerification)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // If the state key is missing, getInt returns 0, which is STATE_WAITING.
            setState(it.getInt(ARG_STATE))
        }

        arguments?.getString(ARG_NONCE)?.let {
            // The coroutine is tied to the fragment's lifecycle and is cancelled when the fragment
            // is destroyed.
            lifecycleScope.launch {
                generateBarcode(it, codeSize)?.let {
                    requireView().findViewById<AppCompatImageView>(R.id.lavBarcodeImg)!!.setImageBitmap(it)
                    // The image is faded to full opacity once the bitmap is set.
                    AdditiveAnimator.animate(requireView().findViewById<AppCompatImageView>(R.id.lavBarcodeImg))
                            .alpha(1f)
                            .start()
                }
            }
        }
    }

    private suspend fun generateBarcode(nonce: String, codeSize: Int): Bitmap? = withContext(Dispatchers.Default) {
        // If the fragment is detached there is no context, so null is returned and no image is
        // shown.
        val ctx = this@AgeVerificationDialog.context ?: return@withContext null

        try {
            // The QR code is square, codeSize pixels on each side.
            CodeGenerationUtils.createBarcodeBitmap(
                    ctx,
                    nonce,
                    BarcodeFormat.QR_CODE,
                    false,
                    codeSize,
                    codeSize
            )
        } catch (e: WriterException) {
            // An encoding failure is logged, and null leaves the barcode image unset.
            Timber.e(e)
            null
        }
    }

    fun setVerificationListener(verificationListener: VerificationListener) {
        this.verificationListener = verificationListener
    }

}
