/*
 * A stepper view with a decrease button, an increase button and a text showing the current
 * whole-number amount. bindHolder derives the step, the lower bound and the upper bound from an
 * AmountPickerHolder and sets the starting amount. updateValue shows a value and re-derives each
 * button's enabled state from those bounds. The buttons' click listeners receive this picker and
 * read step, and setEnabled and the overridden isEnabled work only through the two buttons.
 * Appearance only swaps the button backgrounds.
 */
package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.product.AmountPickerHolder
import kotlin.math.max

/**
 * Amount Picker that supports a minimum value, a maximum value, and a incremental step size.
 */
class AmountPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, R.attr.amountPickerStyle) {

    /** The current amount of this picker.  */
    var value: Int = 0
        /**
         * Written only by setDisplayedValue and at the end of init, and never clamped to minValue
         * or maxValue here, so callers of updateValue decide its range.
         */
        private set

    /** The listener for changes of the amount of this picker.  */
    var amountChangedListener: ((amountBefore: Int, amountAfter: Int) -> Unit)? = null
        /**
         * Set through setOnAmountChangedListener; its two parameters carry the amount before and
         * after a change.
         */
        private set

    /** Tracking behaviour when increasing or decreasing the amount in this picker.  */
    var currentTrackingBehaviour: TrackingBehaviour? = null
        private set

    /**
     * Until bindHolder replaces them, these defaults give a range from 1 to Int.MAX_VALUE; both
     * bounds only decide whether the buttons are enabled.
     */
    private var minValue = 1
    private var maxValue = Int.MAX_VALUE
    /** Read by AmountPickerButtonListener, which rounds to multiples of it. */
    var step = 1
        private set

    private val decreaseButton: MaterialButton
    private val increaseButton: MaterialButton
    private val valueText: TextView

    var appearance: Appearance = Appearance.NORMAL
        set(value) {
            field = value
            // Assigning re-applies the button backgrounds at once, so the assignment in init
            // styles the buttons from the XML attribute.
            setupForAppearance(value)
        }

    init {
        // The text and both buttons must be found before the listeners and updateValue below touch
        // them; a missing ID fails construction with a NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.view_amount_picker, this)
        valueText = ViewBindings.findChildViewById<TextView>(this, R.id.valueText)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.valueText))
        decreaseButton = ViewBindings.findChildViewById<MaterialButton>(this, R.id.decreaseButton)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.decreaseButton))
        increaseButton = ViewBindings.findChildViewById<MaterialButton>(this, R.id.increaseButton)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.increaseButton))
        decreaseButton.setOnClickListener(AmountPickerButtonListener(this, 0))
        increaseButton.setOnClickListener(AmountPickerButtonListener(this, 1))
        // Shows 1, the default minValue, so the decrease button starts disabled and the increase
        // button enabled.
        updateValue(minValue)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AmountPicker)
        // Index 0 of the styleable with default 0: the value 1 (BORDERLESS.ordinal) picks
        // BORDERLESS, and any other value picks NORMAL.
        val styleIndex = typedArray.getInt(0, 0)
        appearance = when (styleIndex) {
            Appearance.BORDERLESS.ordinal -> Appearance.BORDERLESS
            else -> Appearance.NORMAL
        }
        typedArray.recycle()

        value = minValue
    }

    override fun isEnabled(): Boolean {
        // Reports enabled while at least one button is, so a picker sitting at its minimum still
        // counts as enabled if it can increase.
        return decreaseButton.isEnabled || increaseButton.isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        // Before the first layout, or while a layout is pending, the change waits for the next
        // layout pass; the listener removes itself first so it runs only once. Otherwise the
        // change applies immediately.
        if (!isLaidOut || isLayoutRequested) {
            addOnLayoutChangeListener(
                object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        setDecreaseButtonEnabled(enabled)
                        setIncreaseButtonEnabled(enabled)
                    }
                },
            )
        } else {
            setDecreaseButtonEnabled(enabled)
            setIncreaseButtonEnabled(enabled)
        }
    }

    private fun setDecreaseButtonEnabled(enabled: Boolean) {
        // A button is enabled only if that is requested and the value leaves room in its
        // direction; for example, value 1 with minValue 1 keeps decrease disabled even after
        // setEnabled(true).
        decreaseButton.isEnabled = enabled && value > minValue
    }

    private fun setIncreaseButtonEnabled(enabled: Boolean) {
        increaseButton.isEnabled = enabled && value < maxValue
    }

    private fun setDisplayedValue(value: Int) {
        this.value = value
        valueText.text = value.toString()
    }

    private fun setupForAppearance(appearance: Appearance) {
        when (appearance) {
            Appearance.BORDERLESS -> {
                decreaseButton.background = context.getDrawable(R.drawable.bg_amount_picker_borderless_decrease)
                increaseButton.background = context.getDrawable(R.drawable.bg_amount_picker_borderless_increase)
            }

            Appearance.NORMAL -> {
                decreaseButton.background = context.getDrawable(R.drawable.bg_amount_picker_decrease)
                increaseButton.background = context.getDrawable(R.drawable.bg_amount_picker_increase)
            }
        }
    }

    fun bindHolder(amountPickerHolder: AmountPickerHolder) {
        // A holder that is not updatable only hides the picker; step, bounds and value keep their
        // earlier state.
        if (!amountPickerHolder.isUpdatable) {
            visibility = GONE
            return
        }

        // setup step size
        step = max(1, amountPickerHolder.stepSize)
        // With min 7, max 20 and step 3, the remainder is 1 and 7 <= 20, so minValue becomes 6. A
        // min below the step, such as 2, gives 3. A min that is off the step and above max gives
        // the step itself.
        minValue = if (amountPickerHolder.minValue >= step) {
            val remainder = amountPickerHolder.minValue % step
            if ((remainder == 0) || (amountPickerHolder.minValue <= amountPickerHolder.maxValue)) {
                amountPickerHolder.minValue - remainder
            } else {
                step
            }
        } else {
            step
        }

        // A max of 0 stays 0, which keeps the increase button disabled because the value is always
        // at least step. Max 20 with step 3 gives 18. A max that is off the step and below min
        // gives the largest multiple of step not above Int.MAX_VALUE.
        maxValue = if (amountPickerHolder.maxValue == 0) {
            0
        } else {
            val remainder = amountPickerHolder.maxValue % step
            if ((remainder != 0) && (amountPickerHolder.maxValue < amountPickerHolder.minValue)) {
                Int.MAX_VALUE - Int.MAX_VALUE % step
            } else {
                amountPickerHolder.maxValue - remainder
            }
        }
        // The amount after this line is rounded down to a multiple of step and raised to at least
        // step: 10 with step 3 becomes 9, and 1 becomes 3. It is not clamped to the bounds.
        visibility = VISIBLE
        // update current value
        updateValue(max(step, amountPickerHolder.amount - amountPickerHolder.amount % step))
    }

    /**
     * Updates the current value of the picker.
     */
    /**
     * Starts the picker over at its minimum.
     */
    fun resetAmount() {
        // Shows the current minValue, which is 1 or the bound computed by the last bindHolder.
        updateValue(minValue)
    }

    fun updateValue(value: Int) {
        // Both buttons are passed true, so after this call each button's state follows only the
        // bounds, whatever setEnabled was given before.
        setDisplayedValue(value)
        setDecreaseButtonEnabled(true)
        setIncreaseButtonEnabled(true)
    }

    fun setOnAmountChangedListener(listener: (amountBefore: Int, amountAfter: Int) -> Unit) {
        this.amountChangedListener = listener
    }

    fun setTrackingBehaviour(behaviour: TrackingBehaviour) {
        this.currentTrackingBehaviour = behaviour
    }

    enum class Appearance {
        NORMAL,
        BORDERLESS,
    }

    interface TrackingBehaviour {
        fun trackDecrease()
        fun trackIncrease()
    }
}
