/*
 * Holds the static, assignable factory that showScanner reads, initialised through mutableLazy
 * with DefaultVoucherScannerFragmentFactory.
 */
package com.lorrilix.core.voucher.scanner

import com.lorrilix.util.util.mutableLazy

class VoucherScannerFragmentFactoryProvider {

    companion object {
        @JvmStatic
        var factory: VoucherScannerFragmentFactory by mutableLazy { DefaultVoucherScannerFragmentFactory() }
    }

}
