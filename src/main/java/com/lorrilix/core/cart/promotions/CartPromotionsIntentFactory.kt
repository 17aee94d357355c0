/*
 * Lets callers get the promotions screen's launch intent through an interface rather than the
 * activity itself.
 */
package com.lorrilix.core.cart.promotions

import android.content.Context
import android.content.Intent
import com.lorrilix.core.networking.base.response.PromotionResponse

interface CartPromotionsIntentFactory {

    fun createIntent(context: Context, promotions: List<PromotionResponse>): Intent
}
