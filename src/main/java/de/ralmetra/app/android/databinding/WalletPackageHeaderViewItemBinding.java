/*
 * Wraps the wallet package header layout, whose only bound view is its FrameLayout root. inflate
 * always delegates to bind, and bind does no child lookups, so nothing inside the layout is
 * checked.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;

public final class WalletPackageHeaderViewItemBinding implements ViewBinding {
    public final FrameLayout rootView;

    public WalletPackageHeaderViewItemBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WalletPackageHeaderViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletPackageHeaderViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wallet_package_header_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletPackageHeaderViewItemBinding bind(@NonNull View rootView) {
        // With no child IDs to resolve, only two failures are possible. A null root throws a
        // NullPointerException with message rootView, and a root that is not a FrameLayout fails
        // the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new WalletPackageHeaderViewItemBinding((FrameLayout) rootView);
    }
}
