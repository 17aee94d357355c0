/*
 * Renders a stepper row with a decrease button, the current value and an increase button, inside a
 * bordered, rounded box 44dp tall. Both neighbour values are snapped to multiples of `step`, so an
 * off-grid value moves to the nearest multiple below or above it. The picker keeps no state.
 * `onValueChange` receives the current value and the target value, and the caller must pass the
 * new value back as `value`. Each button is disabled when `enabled` is false or when its target
 * falls outside `min`..`max`.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.util.testTag

@Composable
fun AmountPicker(
    value: Int,
    min: Int,
    max: Int,
    step: Int,
    onValueChange: (Int, Int) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Row(
        modifier = modifier
            .border(
                width = 1.dp,
                color = RsmColor.Ash,
                shape = RoundedCornerShape(4.dp),
            )
            .clip(RoundedCornerShape(4.dp))
            .height(44.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // `step` must not be zero, because Int `%` by zero throws ArithmeticException. Kotlin's
        // `%` takes the sign of `value`, so a negative off-grid value gives a negative remainder.
        val modulo = value % step
        // On the grid the value drops a full step: value 10 with step 5 gives 5. Off the grid it
        // drops to the multiple below: value 7 with step 5 has modulo 2 and gives 5.
        val previous = if (modulo == 0) value - step else value - modulo
        // Example: with min 0, value 3 and step 5, previous is 0, so decreasing is still allowed.
        val previousEnabled = enabled && previous >= min
        // The click lambda is remembered with `onValueChange`, `value` and `previous` as keys, so
        // it is rebuilt only when the callback or the computed target changes.
        Surface(
            onClick = remember(onValueChange, value, previous) {
                {
                    onValueChange(value, previous)
                }
            },
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .semantics {
                    // These labels and the test tags give accessibility services and UI tests a
                    // way to find each button.
                    contentDescription = "sub"
                }
                .testTag("amount_picker_decrease_button"),
            color = if (previousEnabled) Color.White else RsmColor.Fog,
            enabled = previousEnabled,
            contentColor = if (previousEnabled) RsmColor.Graphite else RsmColor.Mist,
        ) {}

        // The slide direction comes from comparing the new value with the old one. A larger value
        // enters from below and pushes the old one up. A smaller value enters from above and
        // pushes the old one down.
        AnimatedContent(
            targetState = value,
            transitionSpec = {
                if (targetState > initialState) {
                    // If the target number is larger, it slides up and fades in
                    // While the initial (smaller) number slides up and fades out.
                    (slideInVertically { height -> height } + fadeIn()).togetherWith(
                        slideOutVertically { height -> -height } + fadeOut(),
                    )
                } else {
                    // If the target number is smaller, it slides down and fades in
                    // While the initial number slides down and fades out.
                    (slideInVertically { height -> -height } + fadeIn()).togetherWith(
                        slideOutVertically { height -> height } + fadeOut(),
                    )
                }
            }, label = "AmountPicker:Text",
            modifier = Modifier
                .weight(1f)
                .testTag("amount_picker_value"),
        ) { targetCount ->
            Text(
                text = targetCount.toString(),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .border(1.dp, RsmColor.Ash)
                    .padding(vertical = 14.dp, horizontal = 20.dp)
                    .fillMaxHeight()
                    .fillMaxWidth(),
            )
        }

        // This reuses the same remainder, so off-grid values snap up. Value 7 with step 5 gives
        // 10. Value 10 gives 15.
        val next = value + step - modulo
        // Example: with max 20 and value 18 in steps of 5, next is 20, so increasing stays
        // enabled. At value 20 next is 25, and the button turns disabled and uses the grey
        // colours.
        val nextEnabled = enabled && next <= max
        // This mirrors the decrease button, using `next` both as the remember key and as the value
        // passed to `onValueChange`.
        Surface(
            onClick = remember(onValueChange, value, next) {
                {
                    onValueChange(value, next)
                }
            },
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .semantics {
                    contentDescription = "add"
                }
                .testTag("amount_picker_increase_button"),
            color = if (nextEnabled) Color.White else RsmColor.Fog,
            enabled = nextEnabled,
            contentColor = if (nextEnabled) RsmColor.Graphite else RsmColor.Mist,
        ) {}
    }
}
