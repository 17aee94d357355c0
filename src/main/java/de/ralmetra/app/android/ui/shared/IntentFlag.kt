/*
 * Pairs each launch mode with the combined Intent flag bits it sets; applying one replaces an
 * intent's flags.
 */
package de.ralmetra.app.android.ui.shared

import android.content.Intent

enum class IntentFlag(val value: Int) {
    NEW_TASK(
        Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TASK,
    ),
    SINGLE_INSTANCE(
        Intent.FLAG_ACTIVITY_SINGLE_TOP or
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
    )
}
