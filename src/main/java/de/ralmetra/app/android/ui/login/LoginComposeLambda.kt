package de.ralmetra.app.android.ui.login

import androidx.compose.runtime.Composable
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
    // Starts at 0, so the first frame draws with no bottom padding until the effect copies the
    // source value.
    val bottomPadding = remember { mutableStateOf(0) }
    // Re-syncs the local padding whenever the source value changes
    LaunchedEffect(statusBarPadding.value) {
        bottomPadding.value = statusBarPadding.value
    }
    RsmTheme {
        StatusBarProtector(
            bottomPadding = bottomPadding.value,
            topPadding = with(LocalDensity.current) { 36.dp.toPx().toInt() },
        )
    }
}

fun LoginInputView.createRegistrationIntent(userInfo: PrefillUserInfo, password: String?) =
    RegistrationActivity.createIntent(context, userInfo, password, null)
