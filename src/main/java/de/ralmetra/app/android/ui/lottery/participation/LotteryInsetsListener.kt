/*
 * Turns window insets into a top-margin safe-space value and stores it on the participation
 * fragment, which reads it when it next shows content.
 */
package de.ralmetra.app.android.ui.lottery.participation

import androidx.core.graphics.Insets
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.createRespect

class LotteryInsetsListener(
    val dataChain: LotteryParticipationFragment
) : (Insets) -> Unit {

    override fun invoke(visualSpace: Insets) {
        val rect = createRespect(RespectSafeSpaceStrategy.MarginTop, visualSpace)
        dataChain.visualSpace = rect
    }
}
