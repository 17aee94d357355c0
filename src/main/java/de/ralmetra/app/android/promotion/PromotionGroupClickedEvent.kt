/*
 * Analytics event for a tap on a promotion group: its bundle carries only the group id under
 * "promotionGroupId", and its name is looked up through FirebaseEventNames.
 */
package de.ralmetra.app.android.promotion

import android.os.Bundle
import de.ralmetra.app.android.core.firebase.FirebaseEvent
import de.ralmetra.app.android.core.firebase.FirebaseEventNames

class PromotionGroupClickedEvent(private val promotionId: String) : FirebaseEvent {

    override fun getParams(): Bundle = Bundle().apply {
            putString(PARAM_PROMOTION_GROUP_ID, promotionId)
        }

    override fun getName(): String = FirebaseEventNames.getName(this)

    companion object {
        private const val PARAM_PROMOTION_GROUP_ID = "promotionGroupId"
    }
}
