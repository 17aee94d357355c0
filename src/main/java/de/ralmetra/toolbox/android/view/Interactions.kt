/*
 * Extension helpers that route a keyboard editor action to a button click, and that wrap click
 * listeners in a throttling listener.
 */
package de.ralmetra.toolbox.android.view

import android.view.View
import android.widget.Button
import android.widget.EditText

import com.google.android.material.textfield.TextInputEditText

fun TextInputEditText.bindEditorAction(
    button: Button,
    validator: EditText.() -> Boolean = { true }
) {
    val onDone = { button.performClick() }
    setOnEditorActionListener(EditorActionListener(validator, this, onDone))
}

fun View.setThrottledClickListener(listener: View.OnClickListener?) {
    if (listener == null) {
        setOnClickListener(null)
        // Clearing the listener does not reset clickability, so the view is made non-clickable
        // here.
        isClickable = false
    } else {
        setOnClickListener(ThrottledOnClickListener(listener))
    }
}
