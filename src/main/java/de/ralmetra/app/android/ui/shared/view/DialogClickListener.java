/*
 * Adapter that forwards a dialog button click, with the dialog and the button index, to a Kotlin
 * two-argument callback.
 */
package de.ralmetra.app.android.ui.shared.view;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;

public final class DialogClickListener
implements DialogInterface.OnClickListener {
    /**
     * Chooses a switch branch, but both branches invoke the listener the same way, so the value
     * does not change behaviour.
     */
    public final int variant;
    public final Function2 listener;

    public DialogClickListener(int n, Function2 listener) {
        this.variant = n;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.variant) {
            default: {
                this.listener.invoke(dialogInterface, n);
                return;
            }
            case 0: {
                this.listener.invoke(dialogInterface, n);
                return;
            }
        }
    }
}
