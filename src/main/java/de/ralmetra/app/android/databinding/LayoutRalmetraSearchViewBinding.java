package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding whose root is kept as a plain View, so bind performs no cast on it and accepts any root
 * type.
 */
public final class LayoutRalmetraSearchViewBinding implements ViewBinding {
    public final View root;

    public final LinearLayout container;

    public final ImageView backIcon;

    public final ImageView searchIcon;

    public final ImageView clearIcon;

    public final EditText searchInput;

    public LayoutRalmetraSearchViewBinding(final View rootView, final LinearLayout layout,
        final ImageView backView, final ImageView searchView, final ImageView clearView,
        final EditText input) {
        root = rootView;
        container = layout;
        backIcon = backView;
        searchIcon = searchView;
        clearIcon = clearView;
        searchInput = input;
    }

    /**
     * Six children are looked up in order, and i tracks the current ID for the error message. The
     * first missing view stops the search, so only that one is reported.
     */
    public static LayoutRalmetraSearchViewBinding bind(final View view) {
        int i = 2131362142;
        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362142);
        if (layout != null) {
            i = 2131362250;
            ImageView backView = (ImageView) ViewBindings.findChildViewById(view, 2131362250);
            if (backView != null) {
                i = 2131362263;
                ImageView searchView = (ImageView) ViewBindings.findChildViewById(view, 2131362263);
                if (searchView != null) {
                    i = 2131363302;
                    // This view must exist for bind to succeed, but the binding keeps no reference
                    // to it.
                    if ((ImageView) ViewBindings.findChildViewById(view, 2131363302) != null) {
                        i = 2131363326;
                        ImageView clearView = (ImageView) ViewBindings.findChildViewById(view, 2131363326);
                        if (clearView != null) {
                            i = 2131363331;
                            EditText input = (EditText) ViewBindings.findChildViewById(view, 2131363331);
                            if (input != null) {
                                return new LayoutRalmetraSearchViewBinding(view, layout, backView, searchView,
                                    clearView, input);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
