/*
 * Compose and helper code for the login screen: a status-bar protector fed from shared padding
 * state, a toolbar shadow that depends on scroll offset, and an extension that builds the
 * registration intent from the login input view's context.
 */
package de.ralmetra.app.android.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmTheme
import de.ralmetra.app.android.ui.account.PrefillUserInfo
import de.ralmetra.app.android.ui.account.RegistrationActivity
import de.ralmetra.designsystem.core.atom.StatusBarProtector

@Composable
fun LoginStatusBarProtector(statusBarPadding: MutableState<Int>) {
    // Starts at 0, so the first composition shows zero padding until the effect below has copied
    // the source value in.
    val bottomPadding = remember { mutableStateOf(0) }
    // Re-syncs the local padding whenever the source value changes
    LaunchedEffect(statusBarPadding.value) {
        bottomPadding.value = statusBarPadding.value
    }
    RsmTheme {
        // The threshold is 36dp turned into pixels at the current density and truncated, for
        // example 108 at density 3.0.
        StatusBarProtector(
            index = bottomPadding.value,
            threshold = with(LocalDensity.current) { 36.dp.toPx().toInt() },
        )
    }
}

/**
 * Uses the view's own context; the last argument is always null, while the password may be null.
 */
fun LoginInputView.createRegistrationIntent(userInfo: PrefillUserInfo, password: String?) =
    RegistrationActivity.createIntent(context, userInfo, password, null)

/**
 * The toolbar's shadow: shown once the content below it is scrolled away from the top.
 */
@Composable
fun ToolbarElevation(scrollY: Int) {
    // Only a positive offset draws the 4dp gradient; zero or a negative offset draws nothing and
    // takes no space.
    if (scrollY > 0) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(4.dp)
                .background(Brush.verticalGradient(listOf(Color(0x33000000), Color.Transparent)))
        )
    }
}
