/*
 * Contract for building an optional view that shows a count of earned loyalty points.
 */
package com.lorrilix.core.payment.success

import android.content.Context
import android.view.View

interface EarnedLoyaltyPointsFactory {
    fun getEarnedLoyaltyPointsView(context: Context, points: Int): View?
}
