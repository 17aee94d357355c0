package de.ralmetra.app.android.ui.main

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import de.ralmetra.android.ui.designsystem.RsmButton
import de.ralmetra.android.ui.designsystem.RsmButtonDefaults
import de.ralmetra.android.ui.designsystem.RsmTextButton
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.cart.CartSwitchFunction
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.RsmTheme
import de.ralmetra.designsystem.core.molecule.DragHandle
import de.ralmetra.designsystem.util.testTag

/**
 * The sheet body in RsmTheme: animation, headline, text, the button to the coupon and the dismiss
 * button, with the drag handle on top.
 */
@Composable
fun FreeCouponSheetContent(fragment: FreeCouponSheetFragment) {
    RsmTheme(fragment.timeProvider) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            Column(
                // Full width, with 48 on three sides and 32 at the bottom.
                Modifier.fillMaxWidth().padding(start = 48.dp, top = 48.dp, end = 48.dp, bottom = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The view factory is built once and reused on recomposition.
                val lottieFactory = remember { CartSwitchFunction(27) }
                AndroidView(
                    factory = { context -> lottieFactory(context) as View },
                    modifier = Modifier.fillMaxWidth().height(180.dp)
                        .testTag("freeCouponSheetLottieAnimationView"),
                )
                Text(
                    stringResource(R.string.free_coupon_sheet_title),
                    Modifier.testTag("freeCouponSheetTitle"),
                    style = MaterialTheme.typography.headlineLarge,
                )
                // The body text sits 8 below the title.
                Text(
                    stringResource(R.string.free_coupon_sheet_text),
                    Modifier.padding(top = 8.dp).testTag("freeCouponSheetText"),
                    style = MaterialTheme.typography.bodyMedium,
                )
                val toCoupon = remember(fragment) { FreeCouponSheetNavigation(fragment, 0) }
                // 24 above the primary button, and no narrower than the minimum button width.
                RsmButton(
                    stringResource(R.string.free_coupon_sheet_to_coupon),
                    { toCoupon.invoke() },
                    Modifier.padding(top = 24.dp).widthIn(min = RsmButtonDefaults.MinButtonWidth),
                    testTag = "freeCouponSheetGoToCouponButton",
                )
                // Same reuse rule as the primary button, with action 1 for the dismiss.
                val dismiss = remember(fragment) { FreeCouponSheetNavigation(fragment, 1) }
                RsmTextButton(
                    stringResource(R.string.free_coupon_sheet_later),
                    { dismiss.invoke() },
                    Modifier.padding(top = 12.dp),
                    colors = RsmButtonDefaults.textButtonColors(RsmColor.Onyx, RsmColor.Fog),
                    style = LocalTextStyle.current.copy(textDecoration = TextDecoration.Underline),
                    testTag = "freeCouponSheetDismissButton",
                )
            }
            DragHandle()
        }
    }
}
