/*
 * Binds an existing list-item view: a LinearLayout root with one required TextView, available only
 * through bind, with no inflate method.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class FragmentAmbiguousStoreSearchListItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleText;

    public FragmentAmbiguousStoreSearchListItemBinding(LinearLayout linearLayout, TextView textView) {
        this.root = linearLayout;
        this.titleText = textView;
    }

    /**
     * Requires the title TextView under fragment_ambiguous_store_search_list_item_title_text. If
     * it is missing, the exception message carries that ID's resource name. The root cast fails
     * unless the view is a LinearLayout.
     */
    public static FragmentAmbiguousStoreSearchListItemBinding bind(View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.fragment_ambiguous_store_search_list_item_title_text);
        if (textView != null) {
            return new FragmentAmbiguousStoreSearchListItemBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragment_ambiguous_store_search_list_item_title_text)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
