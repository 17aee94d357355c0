/*
 * Supplies a new VoucherScannerFragment on every read of fragment.
 */
package com.lorrilix.core.voucher.scanner

class DefaultVoucherScannerFragmentFactory : VoucherScannerFragmentFactory {
    override val fragment: VoucherScannerFragment
        get() = VoucherScannerFragment()
}
