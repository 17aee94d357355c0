package de.ralmetra.app.android.ui.lottery.status

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Only holds a Context. The fragment reads it to resolve tier strings and colours.
 */
@StabilityInferred(parameters = 0)
class LotteryStatusDisplayModelMapper internal constructor(private val context: Context) {
    companion object
}
