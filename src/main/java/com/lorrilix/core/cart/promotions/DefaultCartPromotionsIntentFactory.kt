/*
 * Hands the call straight to the activity's own createIntent, so the intent carries the promotions
 * extra in the form that onCreate reads.
 */
package com.lorrilix.core.cart.promotions

import android.content.Context
import android.content.Intent
import com.lorrilix.core.networking.base.response.PromotionResponse

internal class DefaultCartPromotionsIntentFactory : CartPromotionsIntentFactory {

    override fun createIntent(context: Context, promotions: List<PromotionResponse>): Intent =
            CartPromotionsActivity.createIntent(context, promotions)
}
