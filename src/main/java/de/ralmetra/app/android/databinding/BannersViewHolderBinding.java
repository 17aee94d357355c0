/*
 * Wraps the banners view holder layout, whose root is a FrameLayout, and exposes that root plus a
 * descendant found by the banner_container id. The two-argument inflate builds the view unattached
 * and constructs the binding, and the three-argument overload reuses it and only then adds the
 * root to the parent if asked.
 */
package de.ralmetra.app.android.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;

import java.util.Objects;

public final class BannersViewHolderBinding implements ViewBinding {

  @NonNull
  public final FrameLayout bannerContainer;
    public final FrameLayout root;

    public final FrameLayout container;

    public BannersViewHolderBinding(final FrameLayout root, final FrameLayout container) {
    // Searched among root's descendants at construction time, so calling the constructor directly
    // also performs this lookup.
    this.bannerContainer = ViewBindings.findChildViewById(root, R.id.banner_container);
        this.root = root;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static BannersViewHolderBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.banners_view_holder, parent, false);
        rootView = Objects.requireNonNull(rootView, "rootView");
        // The cast requires the layout root to be a FrameLayout, and that one view becomes both
        // root and container.
        FrameLayout root = (FrameLayout) rootView;
        return new BannersViewHolderBinding(root, root);
    }

    @NonNull
    public static BannersViewHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        BannersViewHolderBinding binding = inflate(inflater, parent);
        // Passing true needs a non-null parent, because otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
