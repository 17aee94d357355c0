/*
 * Overlays a scanner panel and a shade on the host screen, and shows one voucher card at a time
 * above them. show() fades the shade in and slides the scanner down, and starts scanning only when
 * that animation ends and the view is still meant to be visible. hide() removes the card, reverses
 * the animation and stops scanning under the same check. Focused codes reach the listener through
 * onScan, and the caller answers with showVoucherItem, which swaps or updates the card by voucher
 * id. isVisible is the shared flag that the animation end actions, onPause and onResume all read.
 */
package com.lorrilix.core.voucher

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.additiveanimations.additive_animator.AnimationEndListener
import at.quaratro.common.R
import com.lorrilix.util.scanner.DecoderScanInfo
import com.lorrilix.util.scanner.ScanPreviewItem
import com.lorrilix.util.scanner.ScanView
import com.lorrilix.util.scanner.ScannedCode

class VoucherScannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    ScanView.ScanListener {

    /**
     * Full height of the scanner panel, used as the upward offset for its hidden position; loaded
     * lazily so resources are read only on first use.
     */
    private val scannerHeight: Int by lazy { getResources().getDimensionPixelSize(R.dimen.sc_scanner_height) }

    private var voucherItemLayout: VoucherItemLayout? = null

    private var currentVoucher: Voucher? = null

    /**
     * Intended visibility, set at the start of show() and hide() rather than when their animations
     * finish, so end actions can tell whether a newer call has overridden them.
     */
    private var isVisible: Boolean = false

    var voucherScannerListener: VoucherScannerListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.sc_layout_voucher_scanner_view, this, true)

        // Registers this view as the scan listener, so onFocus and onGrabFinished are called here.
        findViewById<ScanView>(R.id.lvsvScanView)!!.setScanListener(this)
        findViewById<ScanView>(R.id.lvsvScanView)!!.setScanInfoText(R.string.sc_scan_voucher, R.string.sc_scan_voucher_success)
        findViewById<RelativeLayout>(R.id.lvsvDoneLyt)!!.setOnClickListener { this.hide(true) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Resets the hidden start state on each attach, with the shade transparent and the scanner
        // raised by scannerHeight and transparent, so the first show() animates from there.
        findViewById<View>(R.id.lvsvShadeView)!!.setAlpha(0f)
        findViewById<ViewGroup>(R.id.lvsvScanView)!!.setTranslationY(-scannerHeight.toFloat())
        findViewById<ViewGroup>(R.id.lvsvScanView)!!.setAlpha(0f)
    }

    /**
     * Builds a fresh card on every call and forwards its detail and toggle callbacks to the outer
     * listener.
     */
    private fun showVoucher(voucher: Voucher) {

        voucherItemLayout = VoucherItemLayout(getContext())
        voucherItemLayout!!.setVoucher(voucher)
        voucherItemLayout!!.setVoucherViewListener(object : VoucherView.VoucherViewListener {
            override fun onShowDetails(voucher: Voucher) {
                voucherScannerListener?.onDetails(voucher)
            }

            override fun onToggleState(voucher: Voucher) {
                voucherScannerListener?.onToggleState(voucher)
            }
        })
        // Puts the card in its hidden state at once, before it is added, so show() can animate it
        // in.
        voucherItemLayout!!.hide(0, null)

        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM
        findViewById<FrameLayout>(R.id.lvsvFrameLyt)!!.addView(voucherItemLayout, params)

        voucherItemLayout!!.show()
    }

    /**
     * Removes the old card only after its 300 ms hide animation ends. The captured reference still
     * points to that card even after showVoucher has replaced voucherItemLayout.
     */
    private fun hideVoucher() {
        voucherItemLayout?.let {
            it.hide(300, object : AnimationEndListener {
                override fun onAnimationEnd(canceled: Boolean) {
                    findViewById<FrameLayout>(R.id.lvsvFrameLyt)!!.removeView(it)
                }
            })
        }
    }

    /**
     * With no card shown, a new one is created. With a different id, the old card animates out
     * while the new one comes in. With the same id, its data is refreshed in place with no
     * animation. For example, scanning A then B swaps the cards, while scanning A twice only calls
     * setVoucher.
     */
    fun showVoucherItem(voucher: Voucher) {
        if (currentVoucher == null) {
            showVoucher(voucher)
        } else if (voucher.id != currentVoucher?.id) {
            hideVoucher()
            showVoucher(voucher)
        } else {
            voucherItemLayout?.setVoucher(voucher)
        }
        currentVoucher = voucher
    }

    fun hide(animated: Boolean) {
        isVisible = false
        // A non-clickable shade lets touches pass through to the screen below.
        findViewById<View>(R.id.lvsvShadeView)!!.setClickable(false)

        // The card is removed at once rather than animated, and the state is cleared so the next
        // showVoucherItem starts fresh.
        if (voucherItemLayout != null) findViewById<FrameLayout>(R.id.lvsvFrameLyt)!!.removeView(
            voucherItemLayout
        )
        voucherItemLayout = null
        currentVoucher = null

        AdditiveAnimator(if (animated) 400L else 0L)
            .target(findViewById<View>(R.id.lvsvShadeView))
            .alpha(0f)
            .target(findViewById<ScanView>(R.id.lvsvScanView))
            .alpha(0f)
            .translationY(-scannerHeight.toFloat())
            .addEndAction(object : AnimationEndListener {
                override fun onAnimationEnd(canceled: Boolean) {
                    // The scanner may have been shown again while the hide animation was running
                    if (!isVisible) findViewById<ScanView>(R.id.lvsvScanView)!!.stopScanning()
                    // This is reported even if a later show() reopened the scanner during the
                    // animation; only stopScanning is guarded.
                    voucherScannerListener?.onScannerClose()
                }
            })
            .start()
    }

    fun show(animated: Boolean) {
        isVisible = true
        findViewById<View>(R.id.lvsvShadeView)!!.setClickable(true)

        // The shade fades to 0.7 over 500 ms. switchDuration gives the scanner its own 400 ms,
        // with a slight overshoot as it slides down to translationY 0.
        AdditiveAnimator(if (animated) 500L else 0L)
            .target(findViewById<View>(R.id.lvsvShadeView))
            .alpha(0.7f)
            .target(findViewById<ScanView>(R.id.lvsvScanView))
            .switchDuration(400L)
            .alpha(1f)
            .switchInterpolator(OvershootInterpolator(1.1f))
            .translationY(0f)
            .addEndAction(object : AnimationEndListener {
                override fun onAnimationEnd(canceled: Boolean) {
                    // Scanning starts only once the panel has arrived, and only if no hide() came
                    // in meanwhile.
                    if (isVisible) findViewById<ScanView>(R.id.lvsvScanView)!!.startScanning()
                }
            })
            .start()
    }

    override fun setUserInteractionEnabledWhileScanning(enabled: Boolean) {

    }

    override fun onDetect(code: ScannedCode) {
    }

    override fun onFocus(scanInfo: DecoderScanInfo, callback: ScanView.ScanPreviewItemLoadedCallback) {
        // Only the decoded value string is passed on.
        voucherScannerListener?.onScan(scanInfo.scannedCode.value)
    }

    override fun onGrabFinished(
        scanPreviewItem: ScanPreviewItem, imageView: ImageView, grabHandoverCompleteCallback: Runnable
    ) {
        // No grab handover animation here, so complete it right away
        grabHandoverCompleteCallback.run()
    }

    /**
     * This lifecycle hook, and onResume below, touch the camera only while the scanner is meant to
     * be visible.
     */
    fun onPause() {
        if (isVisible) findViewById<ScanView>(R.id.lvsvScanView)!!.stopScanning()
    }

    fun onResume() {
        if (isVisible) findViewById<ScanView>(R.id.lvsvScanView)!!.startScanning()
    }

    /**
     * onScan receives raw code strings, onDetails and onToggleState relay card actions, and
     * onScannerClose follows each hide animation.
     */
    interface VoucherScannerListener {
        fun onScan(code: String)
        fun onDetails(voucher: Voucher)
        fun onToggleState(voucher: Voucher)
        fun onScannerClose()
    }
}
