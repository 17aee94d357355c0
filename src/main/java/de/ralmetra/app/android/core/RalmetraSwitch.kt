/*
 * Provides a switch row made of an optional icon and a labelled switch, with the icon and label
 * taken from the android:src and android:text attributes. The layout is inflated into this view in
 * init, but the binding is created only in onFinishInflate. For that reason setSwitchId,
 * setChecked and setEnabled need onFinishInflate to have run first, or the lateinit binding
 * throws. Changes to the checked state reach the single Boolean listener that has been set.
 */
package de.ralmetra.app.android.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.annotation.IdRes
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.RalmetraSwitchBinding

class RalmetraSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val label: String?
    private val icon: Drawable?
    private lateinit var binding: RalmetraSwitchBinding
    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.ralmetra_switch, this, true)

        // The attribute values are copied into fields before recycle, because the TypedArray
        // cannot be read after it is recycled.
        val a = context.obtainStyledAttributes(attrs, R.styleable.RalmetraSwitch, 0, 0)
        icon = a.getDrawable(R.styleable.RalmetraSwitch_android_src)
        label = a.getString(R.styleable.RalmetraSwitch_android_text)
        a.recycle()
    }

    private fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // If no listener is set, nothing happens; replacing the listener drops the previous one.
        onCheckedChangeListener?.run { invoke(checked) }
    }

    fun setSwitchId(@IdRes switchId: Int) {
        binding.switchView.id = switchId
    }

    fun setChecked(checked: Boolean) {
        binding.switchView.isChecked = checked
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: ((Boolean) -> Unit)?) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = RalmetraSwitchBinding.bind(this)
        // The icon view is made visible only when a drawable was supplied.
        icon?.let {
            binding.icon.setImageDrawable(icon)
            binding.icon.visibility = View.VISIBLE
        }
        label?.let { binding.switchView.text = label }
        binding.switchView.setOnCheckedChangeListener { buttonView, isChecked -> onCheckedChanged(buttonView, isChecked)}
    }

    /**
     * The enabled state is passed on to the icon and the switch so that both render as disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.icon.isEnabled = enabled
        binding.switchView.isEnabled = enabled
    }
}
