/*
 * Binds the wallet package layout, whose GridLayout root is exposed as rootView and returned by
 * getRoot. inflate inflates it without attaching, optionally adds it to the parent, and then calls
 * bind.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;

public final class WalletPackageViewBinding implements ViewBinding {
    public final GridLayout rootView;

    public WalletPackageViewBinding(GridLayout gridLayout, GridLayout gridLayout2) {
        this.rootView = gridLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WalletPackageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletPackageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wallet_package_view, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletPackageViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The same root view is passed for both constructor parameters and cast to GridLayout each
        // time, so a root of any other type throws ClassCastException.
        return new WalletPackageViewBinding((GridLayout) rootView, (GridLayout) rootView);
    }
}
