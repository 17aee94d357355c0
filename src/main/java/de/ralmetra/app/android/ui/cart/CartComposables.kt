@file:JvmName("CartComposables")

package de.ralmetra.app.android.ui.cart

import androidx.compose.runtime.Composable
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.core.atom.ProgressBarAnimated

/**
 * Java-callable form of the designsystem's ProgressBarAnimated in Sky with its default timing, for
 * the compiled CartProgressBarContent (the library-style Color/Duration parameters give the
 * original a mangled name that Java cannot call).
 */
@Composable
fun CartProgressBar(progress: Float) {
    ProgressBarAnimated(progress, color = RsmColor.Sky)
}
