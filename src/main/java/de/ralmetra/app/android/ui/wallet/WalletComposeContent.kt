/*
 * Supplies Compose content for the wallet screen, chosen by id. Ids 0 and 2 collect the view
 * model's view state and wrap their output in RsmTheme. Id 2 passes the collected State to a new
 * instance with id 3, whose branch plays a looping scanner animation only when the loaded model
 * asks for ScannerAnimation. Id 1 draws the scanner code text in the bodyLarge style.
 */
package de.ralmetra.app.android.ui.wallet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.designsystem.RsmTheme

class WalletComposeContent(
    private val target: Any,
    private val id: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (id) {
            0 -> with(target as WalletFragment) {
                // Collection follows the lifecycle: it stops while the lifecycle is below started,
                // and every new state triggers recomposition.
                val state = viewModel.viewState.collectAsStateWithLifecycle()
                RsmTheme(systemTimeProvider) {
                    // The digiBon hint shows only for a loaded state that asks for it (the
                    // model's showDigibonButton); it asks to register while the account is not
                    // registered. Loading and Error show nothing.
                    val value = state.value
                    if (value is UiState.Success && value.data.showDigibonButton) {
                        // The first argument is true while the account is unregistered, and each
                        // click creates a new WalletFragmentLambda with id 0 or id 1.
                        WalletDigiBonHint(
                            !value.data.isRegisteredAccount,
                            { WalletFragmentLambda(this, 0).invoke() },
                            { WalletFragmentLambda(this, 1).invoke() },
                            Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        )
                    }
                }
            }
            1 -> Text(text = (target as WalletFragment).getString(R.string.scanner_code_text), modifier = Modifier.padding(bottom = 8.dp), style = MaterialTheme.typography.bodyLarge)
            2 -> with(target as WalletFragment) {
                val state = viewModel.viewState.collectAsStateWithLifecycle()
                // The State object is passed instead of its value, so the value is read inside the
                // id 3 content.
                RsmTheme(systemTimeProvider) { WalletComposeContent(state, 3)() }
            }
            else -> (target as State<*>).value.let { state ->
                when(state) {
                    is UiState.Loading<*, *> -> { /* nothing to show */ }
                    is UiState.Error<*, *> -> { /* nothing to show */ }
                    is UiState.Success<*, *> -> {
                        // The data is cast to WalletUiModel, so any other data type throws
                        // ClassCastException.
                        if ((state.data as WalletUiModel).containerContent == WalletUiModel.ContainerContent.ScannerAnimation) {
                            // Int.MAX_VALUE iterations keep the animation repeating, and nothing
                            // is drawn while the composition is still null during loading.
                            LottieAnimation(
                                composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim_sensor_line)).value,
                                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                                iterations = Int.MAX_VALUE
                            )
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

        }
    }
}
