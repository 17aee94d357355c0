/*
 * Extension functions that fit a view around the system bars, and optionally the keyboard, by
 * writing the window insets into its margins or padding. A RespectSafeSpaceStrategy picks the
 * sides and whether margins or padding change. There are two paths: the strategy-only entry points
 * register a listener that reapplies on every inset dispatch, while the SafeSpaceRespect entry
 * points apply insets already captured, once. Both end in applyInsets, where each side with a
 * nonzero inset is overwritten and each zero side keeps its current value.
 */
package de.ralmetra.app.android.ui.view

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.card.MaterialCardView
import de.ralmetra.app.android.ui.shared.forView

/**
 * Bundles a strategy with insets captured earlier, so that they can be applied later through the
 * SafeSpaceRespect overloads.
 */
fun createRespect(
    strategy: RespectSafeSpaceStrategy,
    insets: Insets
) = SafeSpaceRespect(strategy, insets)

/**
 * Writes each nonzero inset into the side it belongs to, plus the pixel value of dpToPx(adjustTop)
 * on the top or bottom side that the strategy offsets. A zero inset leaves that side as it is. The
 * new value is built from the inset and not from the old margin, so running this again on every
 * inset dispatch does not add up. For example, a top inset of 63 with dpToPx(adjustTop) returning
 * 48 sets the top to 111.
 */
fun View.applyInsets(
    insets: Insets,
    strategy: RespectSafeSpaceStrategy,
    adjustTop: Int
) {
    val left = insets.left
    val top = insets.top
    val right = insets.right
    val bottom = insets.bottom

    // The margin branches cast without a check, so the view's layout params must be
    // MarginLayoutParams or this throws ClassCastException.
    when (strategy) {
        is RespectSafeSpaceStrategy.MarginTop -> {
            (layoutParams as ViewGroup.MarginLayoutParams)
                .apply {
                    // Inside apply, layoutParams still means the view's own params, so the
                    // fallbacks read the current margins of this same object. Assigning the params
                    // back afterwards makes the view lay out again, which changing the margins
                    // alone does not do.
                    setMargins(
                        left
                            .takeIf { it != 0 }
                            ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                            ?: 0,
                        top
                            .takeIf { it != 0 }
                            ?.let { inset -> this@applyInsets.forView().dpToPx(adjustTop) + inset }
                            ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                            ?: 0,
                        right
                            .takeIf { it != 0 }
                            ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                            ?: 0,
                        bottomMargin
                    )
                }.run { layoutParams = this }
        }

        is RespectSafeSpaceStrategy.MarginBottom -> {
            (layoutParams as ViewGroup.MarginLayoutParams)
                .apply {
                    // The adjustTop offset is also added to the bottom side here, even though the
                    // name says top.
                    setMargins(
                        left
                            .takeIf { it != 0 }
                            ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                            ?: 0,
                        topMargin,
                        right
                            .takeIf { it != 0 }
                            ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                            ?: 0,
                        bottom
                            .takeIf { it != 0 }
                            ?.let { inset -> this@applyInsets.forView().dpToPx(adjustTop) + inset }
                            ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                            ?: 0
                    )
                }.run { layoutParams = this }
        }

        is RespectSafeSpaceStrategy.MarginVertical -> {
            (layoutParams as ViewGroup.MarginLayoutParams)
                .apply {
                    // The offset is added to the top and the bottom alike, so each of them grows
                    // by dpToPx(adjustTop) whenever its inset is nonzero.
                    setMargins(
                        left
                            .takeIf { it != 0 }
                            ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                            ?: 0,
                        top
                            .takeIf { it != 0 }
                            ?.let { inset -> this@applyInsets.forView().dpToPx(adjustTop) + inset }
                            ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                            ?: 0,
                        right
                            .takeIf { it != 0 }
                            ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                            ?: 0,
                        bottom
                            .takeIf { it != 0 }
                            ?.let { inset -> this@applyInsets.forView().dpToPx(adjustTop) + inset }
                            ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                            ?: 0
                    )
                }.run { layoutParams = this }
        }

        is RespectSafeSpaceStrategy.PaddingTop -> {
            // Works like the margin branches but changes padding, which needs no particular layout
            // params. The bottom padding stays as it is.
            setPadding(
                left
                    .takeIf { it != 0 }
                    ?: paddingLeft,
                top
                    .takeIf { it != 0 }
                    ?.let { inset -> this.forView().dpToPx(adjustTop) + inset }
                    ?: paddingTop,
                right
                    .takeIf { it != 0 }
                    ?: paddingRight,
                paddingBottom
            )
        }

        is RespectSafeSpaceStrategy.PaddingBottom -> {
            // Only the left, right and bottom sides can change; the top padding stays as it is.
            setPadding(
                left
                    .takeIf { it != 0 }
                    ?: paddingLeft,
                paddingTop,
                right
                    .takeIf { it != 0 }
                    ?: paddingRight,
                bottom
                    .takeIf { it != 0 }
                    ?.let { inset -> this.forView().dpToPx(adjustTop) + inset }
                    ?: paddingBottom
            )
        }
    }
}

/**
 * Registers a listener, so the strategy and offset are applied again each time new insets are
 * dispatched.
 */
fun View.applyRespectWithOffset(
    strategy: RespectSafeSpaceStrategy,
    adjustTop: Int
) = applyRespectWithDefaults(
    strategy = strategy,
    adjustTop = adjustTop
)

fun View.applyRespect(
    strategy: RespectSafeSpaceStrategy
) = applyRespectWithDefaults(strategy = strategy)

/**
 * Applies the stored insets once, right away, with no listener, so the view will not follow later
 * inset changes.
 */
fun View.applyRespectWithOffset(
    respect: SafeSpaceRespect,
    adjustTop: Int
) = applyInsets(
    insets = respect.insets,
    strategy = respect.strategy,
    adjustTop = adjustTop
)

fun View.applyRespect(
    respect: SafeSpaceRespect
) = applyRespectWithOffset(respect, 0)

/**
 * Defaults to top padding, no offset, and system bars only. Calling this again on the same view
 * replaces the earlier listener.
 */
fun View.applyRespectWithDefaults(
    strategy: RespectSafeSpaceStrategy = RespectSafeSpaceStrategy.PaddingTop,
    adjustTop: Int = 0,
    applyToImeInsets: Boolean = false
) = setInsetsListener(applyToImeInsets) { insets ->
    applyInsets(insets, strategy, adjustTop)
}

/**
 * For margin strategies it delegates with a fixed offset of 24. For padding strategies it sets the
 * card's content padding instead of the view padding, with the same rule: a nonzero inset plus
 * dpToPx(24) on the top or bottom, and current values on zero sides.
 */
fun MaterialCardView.applyCardRespect(respect: SafeSpaceRespect) {
    val strategy = respect.strategy
    val insets = respect.insets
    when (strategy) {
        is RespectSafeSpaceStrategy.MarginTop ->
            applyRespectWithOffset(
                respect,
                24
            )

        is RespectSafeSpaceStrategy.MarginBottom ->
            applyRespectWithOffset(
                respect,
                24
            )

        is RespectSafeSpaceStrategy.MarginVertical ->
            applyRespectWithOffset(
                respect,
                24
            )

        is RespectSafeSpaceStrategy.PaddingTop ->
            setContentPadding(
                insets
                    .left
                    .takeIf { it != 0 }
                    ?: contentPaddingLeft,
                insets
                    .top
                    .takeIf { it != 0 }
                    ?.let { inset -> this.forView().dpToPx(24) + inset }
                    ?: contentPaddingTop,
                insets
                    .right
                    .takeIf { it != 0 }
                    ?: contentPaddingRight,
                contentPaddingBottom
            )

        is RespectSafeSpaceStrategy.PaddingBottom ->
            setContentPadding(
                insets
                    .left
                    .takeIf { it != 0 }
                    ?: contentPaddingLeft,
                contentPaddingTop,
                insets
                    .right
                    .takeIf { it != 0 }
                    ?: contentPaddingRight,
                insets
                    .bottom
                    .takeIf { it != 0 }
                    ?.let { inset -> this.forView().dpToPx(24) + inset }
                    ?: contentPaddingBottom
            )
    }
}

// Passes the current window insets of this view to the block.
fun View.setInsetsListener(
    applyToImeInsets: Boolean = false,
    block: (Insets) -> Unit,
) = ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsets ->
    val types = if (applyToImeInsets) {
        // Combining the types gives, for each side, the larger of the two insets, so while the
        // keyboard is shown the bottom inset is the keyboard height.
        WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
    } else {
        WindowInsetsCompat.Type.systemBars()
    }
    block(windowInsets.getInsets(types))
    // The insets are returned unconsumed, so child views still receive them.
    windowInsets
}
