/*
 * Default VoucherDetailsIntentFactory, which delegates to VoucherDetailsActivity.createIntent.
 */
package com.lorrilix.core.voucher.details

import android.content.Context
import android.content.Intent

import com.lorrilix.core.voucher.Voucher

class DefaultVoucherDetailsIntentFactory : VoucherDetailsIntentFactory {
    override fun createIntent(context: Context, voucher: Voucher): Intent {
        return VoucherDetailsActivity.createIntent(context, voucher)
    }
}
