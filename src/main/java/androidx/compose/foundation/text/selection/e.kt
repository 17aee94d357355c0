package androidx.compose.foundation.text.selection

import android.view.View
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.MoreHeaderBinding
import de.ralmetra.app.android.ui.more.ConditionalClickListener
import de.ralmetra.app.android.ui.more.PurchasesFeatureState
import de.ralmetra.toolbox.android.view.setThrottledClickListener

// Several merged lambdas sharing one class; [a_4] selects the one that runs.
public class e private constructor(
    @JvmField public val a_4: Int,
    @JvmField public val b: Boolean,
    @JvmField public val c: () -> Any?,
    @JvmField public val d: Any?,
    @JvmField public val e: Any?,
) : Function1<Any?, Any?> {

    /**
     * Each public constructor fixes a_4: 2 builds the purchases header, 0 draws an image over
     * content.
     */
    public constructor(
        state: PurchasesFeatureState,
        enabled: Boolean,
        onClick: () -> Any?,
        onChange: (Any?) -> Any?,
    ) : this(
        a_4 = 2,
        b = enabled,
        c = onClick,
        d = state,
        e = onChange,
    )

    public constructor(
        onClick: () -> Any?,
        enabled: Boolean,
        bitmap: ImageBitmap,
        filter: BlendModeColorFilter,
    ) : this(
        a_4 = 0,
        b = enabled,
        c = onClick,
        d = bitmap,
        e = filter,
    )

    override fun invoke(input: Any?): Any? {
        when (a_4) {
            0 -> {
                val image = d as ImageBitmap
                val colorFilter = e as BlendModeColorFilter

                // The content is drawn first, so the image always lands on top of it.
                input as ContentDrawScope
                input.drawContent()
                // c is read on every draw and must return a Boolean; false leaves only the
                // content.
                if (c() as Boolean) {
                    if (b) {
                        // Mirrors the image horizontally around the center of the drawing area.
                        val center = input.center
                        input.withTransform({ scale(-1f, 1f, center) }) {
                            drawImage(image, colorFilter = colorFilter)
                        }
                    } else {
                        input.drawImage(image, colorFilter = colorFilter)
                    }
                }
            }

            // Kind 1 (the empty cart's placeholder: title, message, buttons and image through
            // Placeholder.Config.Builder) is dropped with its constructor: nothing builds it (CartFragment's
            // EmptyCartFallback binds itself) and the builder members it called (addButton, setImage, an
            // EmptyCartFallback companion) exist nowhere.

            else -> {
                val state = d as PurchasesFeatureState
                val onChange = e as (Any?) -> Any?

                // The header view (the binding's root; the cast was to its root type, a ConstraintLayout in the
                // compiled layout — only its context and children are used).
                input as View
                val context = input.context
                val header = MoreHeaderBinding.bind(input)
                val headerLayout = header.internShortcuts

                headerLayout.purchasesTitle.text =
                    when (state) {
                        // DISABLED still gets a title even though its button and section are
                        // hidden below.
                        PurchasesFeatureState.ONLY_RECEIPTS,
                        PurchasesFeatureState.BOTH,
                        PurchasesFeatureState.DISABLED,
                        -> context.getString(R.string.pref_orders_title)

                        PurchasesFeatureState.ONLY_ONLINE -> context.getString(R.string.orders_title)
                    }

                // Button and section share one visibility rule and are hidden together only for
                // DISABLED.
                headerLayout.purchasesButton.visibility = if (state != PurchasesFeatureState.DISABLED) View.VISIBLE else View.GONE
                headerLayout.purchasesButton.setThrottledClickListener(ConditionalClickListener(b, c, onChange))
                header.internShortcuts.purchasesSection.visibility = if (state != PurchasesFeatureState.DISABLED) View.VISIBLE else View.GONE
                // Both optional entries follow b, independent of state.
                headerLayout.firstOptionalEntry.visibility = if (b) View.VISIBLE else View.GONE
                headerLayout.secondOptionalEntry.visibility = if (b) View.VISIBLE else View.GONE
            }
        }
        // Every branch returns Unit.
        return Unit
    }
}
