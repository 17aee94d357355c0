/*
 * Holds a process-wide EarnedLoyaltyPointsFactory in a static property that is created lazily on
 * first read and can be reassigned.
 */
package com.lorrilix.core.payment.success

import android.content.Context
import android.view.View
import com.lorrilix.util.util.mutableLazy

class EarnedLoyaltyPointsProvider {
    companion object {
        @JvmStatic
        var earnedLoyaltyPointsFactory: EarnedLoyaltyPointsFactory by mutableLazy {
            // The default factory returns null for any context and point count, so no loyalty
            // points view appears until another factory is assigned.
            object :
                EarnedLoyaltyPointsFactory {
                override fun getEarnedLoyaltyPointsView(
                    context: Context,
                    points: Int
                ): View? {
                    return null
                }
            }
        }
    }
}
