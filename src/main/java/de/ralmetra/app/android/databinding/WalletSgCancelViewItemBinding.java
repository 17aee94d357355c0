/*
 * Binds wallet_sg_cancel_view_item, a LinearLayout holding a cancel Button and a message TextView.
 * inflate creates the tree and hands it to bind. bind requires cancel_button, then message_view,
 * and throws a NullPointerException naming the first one absent.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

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

    @NonNull
    public static WalletSgCancelViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletSgCancelViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView attaches the view afterwards when
        // requested.
        View root = inflater.inflate(R.layout.wallet_sg_cancel_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletSgCancelViewItemBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so breaking out carries the missing view's ID to the
        // message.
        missingId: {
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.message_view;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new WalletSgCancelViewItemBinding((LinearLayout) rootView, cancelButton, messageView);
        }
        // getResourceName converts the numeric ID into readable package:id/name text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
