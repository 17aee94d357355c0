/*
 * Edit text that asks a callback before the input method handles the Back key, so the host can
 * veto the keyboard being dismissed.
 */
package com.lorrilix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class KeyboardDismissNotifyingEditText : AppCompatEditText {

    /**
     * Returning true lets Back pass on as usual; false swallows the key.
     */
    var onKeyboardWantsToDismiss: () -> Boolean = { true }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && !onKeyboardWantsToDismiss()) {
            return true
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
