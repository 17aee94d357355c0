/*
 * Exposes a search bar's container, back, search and clear icons and text input after bind has
 * confirmed they exist under the given root. Lookups run in a fixed order, stop at the first
 * missing ID and put that ID's resource name into a NullPointerException.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class LayoutRalmetraSearchViewBinding implements ViewBinding {
    /**
     * Kept as a plain View, so bind accepts a root of any type without a cast.
     */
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
     * Checks six IDs in sequence and updates i before each, so the message names the lookup that
     * failed; a missing clear_icon, for example, reports clear_icon after four earlier checks
     * passed.
     */
    public static LayoutRalmetraSearchViewBinding bind(final View view) {
        int i = R.id.layout_ralmetra_search_view_container;
        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_ralmetra_search_view_container);
        if (layout != null) {
            i = R.id.back_icon;
            ImageView backView = (ImageView) ViewBindings.findChildViewById(view, R.id.back_icon);
            if (backView != null) {
                i = R.id.layout_ralmetra_search_view_search_icon;
                ImageView searchView = (ImageView) ViewBindings.findChildViewById(view, R.id.layout_ralmetra_search_view_search_icon);
                if (searchView != null) {
                    i = R.id.search_view_icon;
                    // search_view_icon must exist for bind to succeed, yet the view found here is
                    // not stored in any field.
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.search_view_icon) != null) {
                        i = R.id.clear_icon;
                        ImageView clearView = (ImageView) ViewBindings.findChildViewById(view, R.id.clear_icon);
                        if (clearView != null) {
                            i = R.id.search_input;
                            EditText input = (EditText) ViewBindings.findChildViewById(view, R.id.search_input);
                            if (input != null) {
                                // The root view passed to bind is stored unchanged as root.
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
