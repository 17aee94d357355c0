package com.lorrilix.core.receipts.promotions

import android.content.Context
import android.content.Intent
import com.lorrilix.core.db.greendao.OrderPromotion

/**
 * Decides which screen a receipt opens for its promotions. Implementations must return an Intent
 * that can be started from the given context.
 */
interface ReceiptPromotionIntentFactory {
    /**
     * Returns the [Intent] used to start the screen showing coupons and promotions for the given [promotions].
     * @param context - the [Context] which invokes starting the returned Intent
     * @param promotions - the [OrderPromotion]s for the Receipt which should be displayed in the Intent
     */
    fun createIntent(context: Context, promotions: List<OrderPromotion>): Intent
}
