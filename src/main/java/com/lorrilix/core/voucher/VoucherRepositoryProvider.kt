/*
 * Holds one shared VoucherRepository that is created lazily and can be replaced.
 */
package com.lorrilix.core.voucher

import com.lorrilix.util.util.mutableLazy

object VoucherRepositoryProvider {

    @JvmStatic
    var repository: VoucherRepository by mutableLazy {
        VoucherRepository()
    }

}
