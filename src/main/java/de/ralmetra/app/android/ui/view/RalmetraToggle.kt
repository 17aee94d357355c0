/*
 * A toggle with up to three options (left, center, right) and a NONE state, whose selection is
 * mapped to a caller-chosen value type through a ValueConverter. Labels are read from attributes
 * in init, and onFinishInflate binds the views, fills the labels, hides options without a label
 * and wires clicks to setStateAndNotify. The state setter is the single place that updates
 * activation, text appearance, clickability and accessibility delegates for all three options.
 * value, setValueFromRaw and notifying a listener all require valueConverter, and the selection
 * survives instance-state saving as the enum name.
 */
package de.ralmetra.app.android.ui.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.RalmetraToggleBinding
import kotlin.jvm.JvmOverloads

class RalmetraToggle<VALUE> @JvmOverloads constructor(
context: Context,
attributes: AttributeSet? = null
) : FrameLayout(context, attributes, 0) {

/**
 * The state setter reads this, so state must not be set before onFinishInflate has run.
 */
private lateinit var mBinding: RalmetraToggleBinding
private val centerLabel: String?
private val defaultLabel: String?
private val leftLabel: String?
private val rightLabel: String?
var valueConverter: ValueConverter<VALUE>? = null
var valueChangedListener: ((VALUE) -> Unit)? = null

/**
 * Selected state of this toggle button.
 *
 * Note: do not use this property to set an initial value. If triggered by user interaction,
 * only [setStateAndNotify] will validate the new state against the value converter and invoke the
 * change listener. Changing the state directly from the outside may _break_ consistency. Use
 * [value] if you need to trigger programmatic state changes.
 */
var state: State = State.NONE
set(value) {
field = value

// Exactly one option at most is activated and gets the selected text appearance; the rest get the
// unselected one.
with(mBinding) {
left.isActivated = value == State.LEFT
center.isActivated = value == State.CENTER
right.isActivated = value == State.RIGHT

// Text appearance for the selected and the not selected option
leftText.setTextAppearance(
if (value == State.LEFT) 2132083186
else 2132083185
)
centerText.setTextAppearance(
if (value == State.CENTER) 2132083186
else 2132083185
)
rightText.setTextAppearance(
if (value == State.RIGHT) 2132083186
else 2132083185
)

// The selected option becomes non-clickable so tapping it again fires no second notification; for
// example RIGHT leaves left and center clickable and right not, while NONE leaves all three
// clickable.
with(mBinding) {
when (value) {
State.LEFT -> {
// A new delegate is made on every state change, capturing the label text as it is at that moment.
left.accessibilityDelegate = ToggleAccessibilityDelegate(
this@RalmetraToggle,
true,
leftText.text.toString()
)
left.isClickable = false

center.accessibilityDelegate = ToggleAccessibilityDelegate(
this@RalmetraToggle,
false,
centerText.text.toString()
)
center.isClickable = true

right.accessibilityDelegate = ToggleAccessibilityDelegate(
this@RalmetraToggle,
false,
rightText.text.toString()
)
right.isClickable = true
}

State.CENTER -> {
left.accessibilityDelegate = ToggleAccessibilityDelegate(
this@RalmetraToggle,
false,
leftText.text.toString()
)
left.isClickable = true

center.accessibilityDelegate = ToggleAccessibilityDelegate(
this@RalmetraToggle,
true,
centerText.text.toString()
)
center.isClickable = false

right.accessibilityDelegate = ToggleAccessibilityDelegate(
this@RalmetraToggle,
false,
rightText.text.toString()
)
right.isClickable = true
}

State.RIGHT -> {
left.accessibilityDelegate = ToggleAccessibilityDelegate(
this@RalmetraToggle,
false,
leftText.text.toString()
)
left.isClickable = true

center.accessibilityDelegate = ToggleAccessibilityDelegate(
this@RalmetraToggle,
false,
centerText.text.toString()
)
center.isClickable = true

right.accessibilityDelegate = ToggleAccessibilityDelegate(
this@RalmetraToggle,
true,
rightText.text.toString()
)
right.isClickable = false
}

State.NONE -> {
left.accessibilityDelegate = ToggleAccessibilityDelegate(
this@RalmetraToggle,
false,
leftText.text.toString()
)
left.isClickable = true

center.accessibilityDelegate = ToggleAccessibilityDelegate(
this@RalmetraToggle,
false,
centerText.text.toString()
)
center.isClickable = true

right.accessibilityDelegate = ToggleAccessibilityDelegate(
this@RalmetraToggle,
false,
rightText.text.toString()
)
right.isClickable = true
}
}
}
}
}

/**
 * Attribute indices follow the RalmetraToggle styleable order: 0 center, 1 left, 2 right, 3
 * default.
 */
init {
// Labels are only stored here; they reach the text views in onFinishInflate once the binding
// exists.
val array = context.obtainStyledAttributes(attributes, R.styleable.RalmetraToggle, 0, 0)
defaultLabel = array.getString(3)
centerLabel = array.getString(0)
leftLabel = array.getString(1)
rightLabel = array.getString(2)
array.recycle()

LayoutInflater.from(context).inflate(R.layout.ralmetra_toggle, this, true)
}

/**
 * The current value of the toggle. Throws if valueConverter has not been set. Setting it does not
 * notify the listener.
 */
var value: VALUE
get() = (valueConverter ?: throw RuntimeException("No value converter set")).toValue(state)
set(value) {
// The elvis only triggers when valueConverter is null, because toState itself returns a non-null
// State; no listener is called.
state = valueConverter?.toState(value) ?: throw RuntimeException("No value converter set")
}

override fun onFinishInflate() {
super.onFinishInflate()

mBinding = RalmetraToggleBinding.bind(this)

// The default label is always written, unlike the three options, whose visibility depends on their
// labels.
mBinding.defaultText.text = defaultLabel
mBinding.centerText.text = centerLabel
mBinding.leftText.text = leftLabel
mBinding.rightText.text = rightLabel

mBinding.center.setOnClickListener { setStateAndNotify(State.CENTER) }
mBinding.left.setOnClickListener { setStateAndNotify(State.LEFT) }
mBinding.right.setOnClickListener { setStateAndNotify(State.RIGHT) }

// An option whose label attribute is missing is hidden, so giving only left and right labels
// yields a two-option toggle.
mBinding.center.isVisible = centerLabel != null
mBinding.left.isVisible = leftLabel != null
mBinding.right.isVisible = rightLabel != null
}

/**
 * The argument is evaluated only when a listener is set, so without a listener no converter is
 * needed and no exception is thrown.
 */
fun setStateAndNotify(state: State) {
this.state = state
valueChangedListener?.invoke(
(valueConverter ?: throw RuntimeException("No value converter set")).toValue(state)
)
}

/**
 * Works only with a converter that overrides fromRaw, since its default implementation throws
 * UnsupportedOperationException.
 */
fun setValueFromRaw(rawValue: Any?) {
value = (valueConverter ?: throw RuntimeException("No value converter set")).fromRaw(rawValue)
}

override fun setEnabled(enabled: Boolean) {
mBinding.left.isEnabled = enabled
mBinding.center.isEnabled = enabled
mBinding.right.isEnabled = enabled
super.setEnabled(enabled)
}

override fun onRestoreInstanceState(state: Parcelable?) {
if (state is SavedState) {
super.onRestoreInstanceState(state.superState)

// A missing name restores NONE; a name that matches no enum constant makes valueOf throw
// IllegalArgumentException.
this.state = state.stateName?.let(State::valueOf) ?: State.NONE
} else {
super.onRestoreInstanceState(state)
}
}

override fun onSaveInstanceState(): Parcelable {
val superState = super.onSaveInstanceState()
return SavedState(superState).apply {
stateName = state.name
}
}

/**
 * Carries the selection across state saving, after the superclass's own state.
 */
internal class SavedState : BaseSavedState {

var stateName: String? = null

constructor(parcel: Parcel) : super(parcel)

constructor(superState: Parcelable?) : super(superState)

override fun writeToParcel(out: Parcel, flags: Int) {
super.writeToParcel(out, flags)
// Written after the super state, matching the order createFromParcel reads it back.
out.writeString(stateName)
}

companion object CREATOR : Parcelable.Creator<SavedState> {
override fun createFromParcel(parcelIn: Parcel): SavedState =
SavedState(parcelIn).apply {
stateName = parcelIn.readString()
}

override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
}
}

/**
 * NONE is the initial state and means no option is selected.
 */
enum class State {
NONE, LEFT, CENTER, RIGHT
}

interface ValueConverter<VALUE> {

fun toValue(state: State): VALUE

fun toState(value: VALUE): State

/**
 * Optional conversion from an untyped value; converters that do not override it make
 * setValueFromRaw fail.
 */
@Suppress("UnusedPrivateMember")
fun fromRaw(rawValue: Any?): VALUE =
throw UnsupportedOperationException("Not implemented")

/**
 * Empty so that extension functions such as defaultConverter can be called on ValueConverter
 * itself.
 */
companion object
}
}
