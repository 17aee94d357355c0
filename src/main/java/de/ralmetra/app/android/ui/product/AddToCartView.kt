/*
 * Builds an add-to-cart widget that shows either an amount picker with an add button, or an
 * "unavailable" message, depending on the product's add-to-cart model. The XML appearance
 * attribute (NORMAL or SIMPLE) is read lazily and only once. It decides the sizing applied in
 * init, which message container is used, and which not-available string is shown. setModel
 * switches visibility between the purchase controls and the message containers. The listener
 * setters forward to the add button and the amount picker. Every child looked up in init must
 * exist in the inflated layout, otherwise construction throws.
 */
package de.ralmetra.app.android.ui.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton

import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.product.ProductAddToCartModel
import de.ralmetra.app.android.ui.shared.Colors
import de.ralmetra.app.android.ui.shared.view.AmountPicker
import de.ralmetra.app.android.ui.shared.view.LoadingButtonDecoratorLayout
import de.ralmetra.app.android.ui.shared.view.setButtonLoading
import de.ralmetra.toolbox.android.view.setThrottledClickListener

class AddToCartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    // Read from the XML attributes of this view
    private val appearance by lazy {
        // The default style attribute and the default style resource are both 0, so values come
        // only from the XML attributes and the theme.
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AddToCartView,
            0,
            0,
        )

        // If the attribute is absent, this falls back to NORMAL's ordinal, which is 0.
        val appearanceValue =
            ta.getInt(R.styleable.AddToCartView_appearance, Appearance.NORMAL.ordinal)

        // The typed array is recycled only after the int has been read, because reading from it
        // after recycle is not allowed.
        ta.recycle()

        // The raw int is used as an index into entries, so the attribute values must match the
        // declaration order (0 = NORMAL, 1 = SIMPLE). Any other value throws an
        // IndexOutOfBoundsException.
        Appearance.entries[appearanceValue]
    }

    private val buttonLayout: LoadingButtonDecoratorLayout
    internal val addButton: MaterialButton
    internal val amountPicker: AmountPicker
    private val container: ConstraintLayout
    private val titleText: TextView
    private val titleIcon: ImageView
    private val simpleContainer: LinearLayout
    private val simpleText: TextView
    private val simpleIcon: ImageView

    init {
        // Passing this as the root attaches the layout's children directly to this view, which is
        // why the lookups below can find them.
        LayoutInflater.from(context)
            .inflate(R.layout.view_add_to_cart, this)

        // Looks up a child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(resources.getResourceName(id))
                )

        // All lookups finish before setupForAppearance runs, because that method touches
        // amountPicker, addButton and buttonLayout.
        this.addButton = requireChild(R.id.add_button)
        this.buttonLayout = requireChild(R.id.add_button_layout)
        this.amountPicker = requireChild(R.id.amount_picker)
        this.container = requireChild(R.id.add_to_cart_unavailable_container)
        this.simpleContainer =
            requireChild(R.id.add_to_cart_simple_unavailable_container)
        this.titleIcon = requireChild(R.id.add_to_cart_unavailable_icon)
        this.simpleIcon =
            requireChild(R.id.add_to_cart_simple_unavailable_icon)
        this.titleText = requireChild(R.id.add_to_cart_title)
        this.simpleText = requireChild(R.id.add_to_cart_simple_title)

        // This is the first read of appearance, so the lazy block resolves the styled attributes
        // here, during construction.
        setupForAppearance(appearance)
    }

    /**
     * NORMAL keeps the button's label and gives the picker a fixed width. SIMPLE makes the picker
     * borderless, removes the button text and icon padding, and sets the width on the button's
     * wrapper layout instead.
     */
    private fun setupForAppearance(appearance: Appearance) {
        when (appearance) {
            Appearance.NORMAL -> {
                amountPicker.appearance = AmountPicker.Appearance.NORMAL
                // The dimension is converted to pixels as a float and truncated by toInt. The
                // existing layout params are changed in place.
                amountPicker.layoutParams.width =
                    resources.getDimension(R.dimen.add_to_cart_width).toInt()
            }
            Appearance.SIMPLE -> {
                amountPicker.appearance = AmountPicker.Appearance.BORDERLESS
                addButton.text = null
                addButton.iconPadding = 0
                buttonLayout.layoutParams.width =
                    resources.getDimension(R.dimen.add_to_cart_width_simple).toInt()
            }
        }
    }

    /** The not-available text for this view's appearance (ProductDetailsCallbackFunction 0 reads it). */
    internal fun getNotAvailableMessage(context: Context): String = context.showNotAvailableMessage()

    /**
     * Resolved against the given context, so the appearance chooses between the regular string and
     * the shorter simple string.
     */
    private fun Context.showNotAvailableMessage(): String =
        getString(
            when (appearance) {
                Appearance.NORMAL -> R.string.add_to_cart_not_available
                Appearance.SIMPLE -> R.string.add_to_cart_not_available_simple
            }
        )

    /**
     * Hides the picker and the add button, then fills the container that matches the appearance.
     * The description is produced from this view's context at call time.
     */
    private fun showMessage(
        @DrawableRes iconRes: Int?,
        descriptionProvider: (context: Context) -> CharSequence?,
    ) {
        amountPicker.isVisible = false
        addButton.isVisible = false

        when (appearance) {
            Appearance.NORMAL -> {
                container.isVisible = true
                titleText.text = descriptionProvider(context)
                // A null tint means applyIcon uses the theme's colorOnSurface. SIMPLE passes an
                // explicit body-text color instead.
                titleIcon.applyIcon(iconRes, null)
            }
            Appearance.SIMPLE -> {
                simpleContainer.isVisible = true
                simpleText.text = descriptionProvider(context)
                simpleIcon.applyIcon(
                    iconRes,
                    R.color.color_text_body,
                )
            }
        }
    }

    fun setAmountPickerTrackingBehaviour(behaviour: AmountPicker.TrackingBehaviour) {
        amountPicker.setTrackingBehaviour(behaviour)
    }

    /**
     * Each branch except Unknown ends by making the whole view visible. Unknown hides the view but
     * leaves the children's visibility as it was.
     */
    fun setModel(model: ProductAddToCartModel) {
        when (model) {
            is ProductAddToCartModel.Purchasable -> {
                // The picker is re-enabled and the button's loading state cleared before binding,
                // and both message containers are hidden, so the view can come back to purchase
                // mode after showing a message.
                amountPicker.isEnabled = true
                addButton.setButtonLoading(false)
                amountPicker.bindHolder(model)
                addButton.isVisible = true
                container.isVisible = false
                simpleContainer.isVisible = false
                isVisible = true
            }
            is ProductAddToCartModel.OutOfStock -> {
                // The message is copied to a local value, and the lambda returns that value no
                // matter which context it receives.
                val message = model.message
                showMessage(
                    iconRes = null,
                    descriptionProvider = { message })

                isVisible = true
            }
            is ProductAddToCartModel.SoonAvailable -> {
                // Resolved right away with this view's context, not inside the provider.
                val message = context.getString(R.string.soon_available)
                showMessage(
                    iconRes = null,
                    descriptionProvider = { message })

                isVisible = true
            }
            is ProductAddToCartModel.OnlyAvailableInStores -> {
                // Only this state shows an icon. Its text is chosen by appearance through
                // showNotAvailableMessage.
                showMessage(
                    iconRes = R.drawable.ic_get_info,
                    descriptionProvider = { it.showNotAvailableMessage() })

                isVisible = true
            }
            is ProductAddToCartModel.Unknown -> {
                isVisible = false
            }
        }
    }

    fun setOnAddToCartButtonClickListener(
        onAddToCartButtonClick: (numberToAdd: Int) -> Unit,
    ) {
        // The amount is read before the reset, so the callback gets the picked amount. The picker
        // then starts over for the next tap.
        addButton.setThrottledClickListener { _ ->
            onAddToCartButtonClick(amountPicker.value)

            amountPicker.resetAmount()
        }
    }

    fun setOnAmountChangedListener(listener: (amountBefore: Int, amountAfter: Int) -> Unit) {
        amountPicker.setOnAmountChangedListener(listener)
    }

    /**
     * The declaration order must match the XML attribute values, because the lazy reader indexes
     * entries by ordinal.
     */
    enum class Appearance {
        NORMAL,
        SIMPLE;
    }

    companion object {
        private fun ImageView.applyIcon(
            @DrawableRes icon: Int?,
            @ColorRes iconTint: Int?,
        ) {
            // A null resource ID, or a drawable that cannot be resolved, leads to the else branch,
            // which hides the icon view.
            val iconDrawable = icon?.let { AppCompatResources.getDrawable(context, it) }
            if (iconDrawable != null) {
                iconDrawable.setTint(
                    if (iconTint != null) {
                        // The color is resolved with the view's theme, so themed color resources
                        // pick up the current theme.
                        resources.getColor(iconTint, context.theme)
                    } else Colors.resolveThemeColor(R.attr.colorOnSurface, context)
                )
                setImageDrawable(iconDrawable)
                isVisible = true
            } else {
                isVisible = false
            }
        }
    }
}
