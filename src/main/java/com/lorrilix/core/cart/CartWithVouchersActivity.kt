/*
 * Extends the cart screen with vouchers by swapping in a voucher-aware view model and adapter, and
 * by feeding redeemed vouchers from the view model into the adapter. Tapping a voucher opens its
 * details, and its action button removes it and records a tracking event. Showing vouchers
 * launches the voucher screen, and a successful result re-evaluates the cart when evaluation is
 * automatic.
 */
package com.lorrilix.core.cart

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lorrilix.core.IntentProvider
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.voucher.Voucher
import com.lorrilix.core.voucher.VoucherActivityResultContract
import com.lorrilix.core.voucher.VoucherLayoutListener
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.util.ContextProvider

open class CartWithVouchersActivity : CartActivity(), CartWithVouchersListener, VoucherLayoutListener {
    /**
     * Scoped to this activity and returned by getViewModel, so every caller of getViewModel works
     * on this same instance.
     */
    private val mViewModel: CartWithVouchersViewModel by lazy {
        ViewModelProvider(this).get(
            CartWithVouchersViewModel::class.java
        )
    }

    /**
     * Registered as a property initializer, before the activity starts, as the Activity Result API
     * requires.
     */
    val startVoucherActivityForResult =
        registerForActivityResult(VoucherActivityResultContract()) { isSuccess ->
            if (isSuccess && LorrilixSettings.from(ContextProvider.context)
                    .cartEvaluationStrategy == CartRepository.CartEvaluationStrategy.AUTOMATIC
            ) {
                getViewModel().evaluateCart()
            }
        }

    override fun createAdapter(): CartAdapter {
        return CartWithVouchersAdapter(this, true, this)
    }

    override fun getViewModel(): CartViewModel {
        return mViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only SUCCESS updates the adapter. A null list becomes empty, and an adapter of another
        // type is skipped.
        mViewModel.getRedeemedVouchers().observe(this) { voucherItems ->
            if (voucherItems?.status == ResourceStatus.SUCCESS) {
                (getAdapter() as? CartWithVouchersAdapter)?.voucherItems = (voucherItems.value ?: emptyList()) as List<Voucher>
            }
        }
    }

    override fun onVoucherViewClick(voucher: Voucher) {
        startActivity(
            IntentProvider.voucherDetailsIntentFactory.createIntent(this, voucher)
        )
    }

    override fun onActionButtonClick(voucher: Voucher) {
        mViewModel.removeVoucher(voucher.id)
        Track.action(TrackingEvent.Action.TapRemoveVoucher(voucher))
    }

    override fun onShowVouchers() {
        startVoucherActivityForResult.launch(null)
    }
}
