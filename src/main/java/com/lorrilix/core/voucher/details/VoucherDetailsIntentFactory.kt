/*
 * Builds the Intent that opens a details screen for one voucher.
 */
package com.lorrilix.core.voucher.details

import android.content.Context
import android.content.Intent

import com.lorrilix.core.voucher.Voucher

interface VoucherDetailsIntentFactory {
    fun createIntent(context: Context, voucher: Voucher): Intent
}
