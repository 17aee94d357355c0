@file:JvmName("WalletComposeModifiers")

package de.ralmetra.app.android.ui.wallet

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Java-callable form of `Modifier.padding(horizontal = …, vertical = …)` for the wallet's compiled
 * composable lambdas (WalletContentComposable): the library's Dp overloads carry mangled names
 * that Java cannot call.
 */
fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
