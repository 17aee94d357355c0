/*
 * Keeps a button enabled only while the watched text is non-empty, checking again after every
 * edit; the other two TextWatcher callbacks do nothing.
 */
package de.ralmetra.app.android.ui.shared.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import de.ralmetra.toolbox.kotlinx.text.isNotNullOrEmpty

class ButtonEnablingTextWatcher(private val button: Button) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Nothing to do here.
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Nothing to do here.
    }

    override fun afterTextChanged(s: Editable?) {
        // Null and empty text both disable the button.
        button.isEnabled = s.isNotNullOrEmpty()
    }
}
