package androidx.compose.foundation.text.selection

import android.view.View
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.constraintlayout.widget.ConstraintLayout
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ComponentEmptyCartFallbackBinding
import de.ralmetra.app.android.databinding.MoreHeaderBinding
import de.ralmetra.app.android.ui.cart.EmptyCartFallback
import de.ralmetra.app.android.ui.more.ConditionalClickListener
import de.ralmetra.app.android.ui.more.PurchasesFeatureState
import de.ralmetra.app.android.ui.shared.view.Placeholder
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.toolbox.android.content.getDrawable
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
     * content, 1 fills the empty-cart placeholder.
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

    public constructor(
        enabled: Boolean,
        onClick: () -> Any?,
        function: () -> Any?,
        binding: ComponentEmptyCartFallbackBinding,
    ) : this(
        a_4 = 1,
        b = enabled,
        c = onClick,
        d = function,
        e = binding,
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

            1 -> {
                val function = d as () -> Any?
                val binding = e as ComponentEmptyCartFallbackBinding
                input as Placeholder.Config.Builder

                with(EmptyCartFallback) {
                    // b picks the regular empty message or the error variant, and also which
                    // buttons appear.
                    input.title = input.context.getString(R.string.placeholder_basket_empty_title)
                    input.message = input.context.getString(
                        if (b) R.string.placeholder_basket_empty_message
                        else R.string.placeholder_basket_empty_message_error,
                    )

                    // When b is true there are two buttons, so retry takes the outlined style and
                    // spacing is set. Otherwise retry is the only, primary button.
                    if (b) {
                        input.addButton(R.string.basket_button_more_products, c, R.style.Widget_RalmetraApp_Button)
                        input.addButton(R.string.action_retry, function, R.style.Widget_RalmetraApp_Button_Outlined)
                        input.buttonSpacing = input.context.resources.getDimensionPixelSize(R.dimen.spacing_regular)
                    } else {
                        input.addButton(R.string.action_retry, function, R.style.Widget_RalmetraApp_Button)
                    }

                    // The image is 88 by 73 dp, converted to pixels for the current density.
                    input.setImage(
                        drawable = getDrawable(R.drawable.ic_empty_cart, binding.context),
                        width = input.converter.dpToPx(88),
                        height = input.converter.dpToPx(73),
                    )
                }
            }

            else -> {
                val state = d as PurchasesFeatureState
                val onChange = e as (Any?) -> Any?

                input as ConstraintLayout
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
