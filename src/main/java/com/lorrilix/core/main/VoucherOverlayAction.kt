/*
 * Gives a voucher to the overlay controller as a successful voucher scan. If the activity has no
 * overlay controller, the call is skipped.
 */
package com.lorrilix.core.main

import com.lorrilix.core.voucher.Voucher
import com.lorrilix.util.resource.Resource

class VoucherOverlayAction(
    private val activity: StandaloneScanAndGoActivity,
    private val voucher: Voucher
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        activity.overlayController?.onVoucherScan(Resource.success(voucher))
    }
}
