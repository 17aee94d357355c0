/*
 * Hosts a switch with an optional leading icon and an optional label, both read from XML
 * attributes in init and applied to the inflated views in onFinishInflate. The binding exists only
 * after onFinishInflate, so every setter, isClickable and text depend on inflation having
 * finished. Checked changes on the inner switch are forwarded to onCheckChangedListener, and
 * clickability and enabled state are handed on to the child views.
 */
package de.ralmetra.app.android.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.RalmetraSwitchBinding
import kotlin.jvm.JvmOverloads

class RalmetraSwitch @JvmOverloads constructor(
context: Context,
set: AttributeSet? = null
) : LinearLayout(context, set, 0) {

/**
 * Assigned only in onFinishInflate; touching it earlier throws
 * UninitializedPropertyAccessException.
 */
internal lateinit var binding: RalmetraSwitchBinding
private val icon: Drawable?
private val label: String?

init
{
LayoutInflater.from(context).inflate(R.layout.ralmetra_switch, this, true)

// Indices 0 and 1 follow the order of entries in the RalmetraSwitch styleable.
val array = context.obtainStyledAttributes(set, R.styleable.RalmetraSwitch, 0, 0)
// Null when the attribute is absent, in which case the image view's visibility is left as the
// layout defines it.
icon = array.getDrawable(0)
label = array.getString(1)
array.recycle()
}

/**
 * Invoked if the check state is changed. Note that
 * [com.google.android.material.switchmaterial.SwitchMaterial.isChecked] will return the new state.
 */
var onCheckChangedListener: ((Boolean) -> Unit)? = null

val text: CharSequence
get() = binding.switchView.text

/**
 * Reports the inner switch's clickability, so the container and setClickable stay consistent.
 */
override fun isClickable() = binding.switchView.isClickable

override fun onFinishInflate() {
super.onFinishInflate()

binding = RalmetraSwitchBinding.bind(this)

if (icon != null) {
binding.imageView.setImageDrawable(icon)
binding.imageView.isVisible = true
}

if (label != null) {
binding.switchView.text = label
}

// Setting isChecked through setChecked also reaches this listener when the checked state actually
// changes, so callers cannot tell user changes from programmatic ones here.
binding.switchView.setOnCheckedChangeListener { _, isChecked ->
onCheckChangedListener?.invoke(isChecked)
}
}

fun setChecked(checked: Boolean) {
binding.switchView.isChecked = checked
}

override fun setClickable(clickable: Boolean) {
binding.switchView.isClickable = clickable
}

/**
 * Both children are disabled along with the container so the icon and the switch both look
 * disabled.
 */
override fun setEnabled(enabled: Boolean) {
super.setEnabled(enabled)
binding.imageView.isEnabled = enabled
binding.switchView.isEnabled = enabled
}

fun setSwitchId(@IdRes id: Int) {
binding.switchView.id = id
}

fun setText(text: CharSequence) {
binding.switchView.text = text
}
}
