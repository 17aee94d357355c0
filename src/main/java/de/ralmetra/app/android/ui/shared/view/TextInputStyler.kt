package de.ralmetra.app.android.ui.shared.view

import android.content.res.TypedArray
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getColorStateListOrThrow

// mode == 0 applies the text color to the edit text, any other value the box stroke color
class TextInputStyler(
    private val layout: RalmetraTextInputLayout,
    private val mode: Int
) : (TypedArray) -> Unit {

    override fun invoke(attributes: TypedArray) {
        // Reads index 0; getColorOrThrow and getColorStateListOrThrow throw if it is unset.
        when (mode) {
            0 -> layout.editText?.setTextColor(attributes.getColorOrThrow(0))
            else -> {
                // A state list lets the stroke colour follow the box state.
                val colors = attributes.getColorStateListOrThrow(0)
                layout.setBoxStrokeColorStateList(colors)
            }
        }
    }
}
