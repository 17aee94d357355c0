package com.lorrilix.core.voucher

import com.lorrilix.util.util.mutableLazy

/**
 * VoucherLayoutFactoryProvider can be used to replace the default VoucherLayouts with
 * custom VoucherLayouts.
 */
object VoucherLayoutFactoryProvider {
    @JvmStatic
    var factory: VoucherLayoutFactory by mutableLazy {
        DefaultVoucherLayoutFactory()
    }
}
