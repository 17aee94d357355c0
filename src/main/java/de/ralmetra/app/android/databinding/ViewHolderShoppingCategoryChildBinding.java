/*
 * Holds direct references to the views of an inflated shopping category child row, so callers can
 * reach the name label without searching the view tree again. Both inflate overloads end in bind.
 * bind finds the one required child by ID and builds the holder, or throws a NullPointerException
 * naming the missing resource.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class ViewHolderShoppingCategoryChildBinding implements ViewBinding {
    public final TextView categoryName;
    public final LinearLayout root;

    public ViewHolderShoppingCategoryChildBinding(LinearLayout linearLayout, TextView textView) {
        this.root = linearLayout;
        this.categoryName = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ViewHolderShoppingCategoryChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderShoppingCategoryChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create matching layout parameters, while
        // attaching is done separately below. Passing attachToParent true with a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.view_holder_shopping_category_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderShoppingCategoryChildBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.category_name;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, and any other root throws
            // ClassCastException.
            return new ViewHolderShoppingCategoryChildBinding((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
