package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * LinearLayout-rooted item holding a cancel button and a message view, both set once at
 * construction.
 */
public final class WalletSgCancelViewItemBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final Button cancelButton;

    public final TextView messageView;

    public WalletSgCancelViewItemBinding(LinearLayout rootView, Button cancelButton, TextView messageView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.messageView = messageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
