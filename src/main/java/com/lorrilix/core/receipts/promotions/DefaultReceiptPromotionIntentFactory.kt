/*
 * Default ReceiptPromotionIntentFactory that delegates to ReceiptPromotionActivity.createIntent,
 * so promotions open in that activity.
 */
package com.lorrilix.core.receipts.promotions

import android.content.Context
import android.content.Intent
import com.lorrilix.core.db.greendao.OrderPromotion

class DefaultReceiptPromotionIntentFactory : ReceiptPromotionIntentFactory {
    override fun createIntent(context: Context, promotions: List<OrderPromotion>): Intent {
        return ReceiptPromotionActivity.createIntent(context, promotions)
    }
}
