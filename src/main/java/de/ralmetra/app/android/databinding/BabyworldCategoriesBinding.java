/*
 * View binding for a categories layout that consists of a single RecyclerView. bind checks the
 * root for null and then stores that same RecyclerView as both rootView and categoryList, so the
 * list and the root are one object.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;

public final class BabyworldCategoriesBinding implements ViewBinding {

    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView categoryList;

    public BabyworldCategoriesBinding(@NonNull RecyclerView rootView,
        @NonNull RecyclerView categoryList) {
        this.rootView = rootView;
        this.categoryList = categoryList;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static BabyworldCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BabyworldCategoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the RecyclerView itself comes back; attaching by
        // hand with attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.babyworld_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BabyworldCategoriesBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check is what stops a binding with a null root; it
        // throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a RecyclerView throws ClassCastException; the same object is passed
        // twice.
        return new BabyworldCategoriesBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }
}
