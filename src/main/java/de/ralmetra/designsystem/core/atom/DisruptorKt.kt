/*
 * Renders coupon disruptors: small labels on a colored background whose emphasis depends on the
 * coupon state. DisruptorForState picks a string resource by state, and DisruptorForCoupon takes
 * its label from the coupon. Both pass that label and the state into Disruptor. Disruptor maps the
 * state to an emphasis and draws a DisruptorButton. A click hands the same state back to the
 * caller. Absent draws nothing, and any state outside the handled subtypes throws
 * NoWhenBranchMatchedException.
 */
@file:JvmName("DisruptorKt")

package de.ralmetra.designsystem.core.atom

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.designsystem.R

@Composable
fun Disruptor(
    state: CouponDisruptorState,
    productEan: String,
    onDisruptorClick: (CouponDisruptorState) -> Unit,
    modifier: Modifier,
) {
    // Absent returns before anything is drawn, so its productEan is never read. That is why
    // DisruptorForState can pass an empty string for it.
    if (state is CouponDisruptorState.Absent) {
        return
    }

    // CouponActivated is drawn with High emphasis, and the two present states with Medium. The
    // productEan argument is used as the label text.
    when (state) {
        is CouponDisruptorState.CouponActivated -> {
            val emphasis = DisruptorEmphasis.High
            DisruptorButton(
                text = productEan,
                emphasis = emphasis,
                modifier = modifier,
                onClick = {
                    onDisruptorClick(state)
                },
            )
        }

        is CouponDisruptorState.CouponsPresent,
        is CouponDisruptorState.SingleCouponPresent -> {
            val emphasis = DisruptorEmphasis.Medium
            DisruptorButton(
                text = productEan,
                emphasis = emphasis,
                modifier = modifier,
                onClick = {
                    onDisruptorClick(state)
                },
            )
        }

        else -> {
            throw NoWhenBranchMatchedException()
        }
    }
}

@Composable
fun DisruptorForState(
    value: CouponDisruptorState,
    onClick: (CouponDisruptorState) -> Unit,
    modifier: Modifier,
) {
    if (value is CouponDisruptorState.Absent) {
        Disruptor(
            state = value,
            productEan = "",
            onDisruptorClick = onClick,
            modifier = modifier,
        )
    } else if (value is CouponDisruptorState.CouponActivated) {
        // The activated and present states get fixed labels from string resources rather than any
        // text carried by a coupon.
        val ean = stringResource(R.string.action_activated)
        Disruptor(
            state = value,
            productEan = ean,
            onDisruptorClick = onClick,
            modifier = modifier,
        )
    } else if (value is CouponDisruptorState.SingleCouponPresent || value is CouponDisruptorState.CouponsPresent) {
        val ean = stringResource(R.string.action_deal)
        Disruptor(
            state = value,
            productEan = ean,
            onDisruptorClick = onClick,
            modifier = modifier,
        )
    } else {
        throw NoWhenBranchMatchedException()
    }
}

@Composable
fun DisruptorForCoupon(
    coupon: ProductOverview.Disruptor.Coupon,
    onClick: (CouponDisruptorState) -> Unit,
    modifier: Modifier,
) {
    Disruptor(
        state = coupon.state,
        productEan = coupon.text,
        onDisruptorClick = onClick,
        modifier = modifier,
    )
}

@Composable
fun DisruptorButton(
    text: String,
    emphasis: DisruptorEmphasis,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    val style = MaterialTheme.typography.labelMedium
    val fontColor = emphasis.contentColor()
    val containerColor = emphasis.containerColor()
    // Only the top-start and bottom-end corners are rounded, by 6dp; the other two corners stay
    // square.
    val shape = RoundedCornerShape(topStart = 6.dp, bottomEnd = 6.dp)
    // The order matters: the caller's modifier comes first, then the background, then the click
    // handler. Anything the caller adds, such as outer padding, therefore sits outside the colored
    // area. When onClick is null, no clickable is added and the label does not react to taps.
    val clickableModifier =
        modifier
            .then(
                Modifier
                    .background(color = containerColor, shape = shape),
            ).then(onClick?.let { clickableModifier -> Modifier.clickable(onClick = clickableModifier) } ?: Modifier)

    // The padding comes after the background and the clickable, so the 8dp horizontal and 4dp
    // vertical inset lies inside the colored, clickable area.
    Text(
        modifier =
            Modifier
                .then(clickableModifier)
                .padding(horizontal = 8.dp, vertical = 4.dp),
        text = text,
        color = fontColor,
        style = style,
    )
}
