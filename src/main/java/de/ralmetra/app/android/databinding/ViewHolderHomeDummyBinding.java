/*
 * Binds view_holder_home_dummy, a ConstraintLayout with one required TextView. It has no bind
 * method: the two-argument inflate does the lookup itself. The three-argument overload delegates
 * to it and then attaches the root if asked.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class ViewHolderHomeDummyBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView textView;

    public ViewHolderHomeDummyBinding(ConstraintLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public static ViewHolderHomeDummyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated detached from parent, which only supplies layout params.
        View rootView = inflater.inflate(R.layout.view_holder_home_dummy, parent, false);
        // Searches below the root for R.id.text; a missing view throws with that ID's resource
        // name.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text)));
        }
        return new ViewHolderHomeDummyBinding((ConstraintLayout) rootView, textView);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderHomeDummyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        ViewHolderHomeDummyBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            // Attaches the root that was already bound, so the binding and the parent hold the
            // same view instance.
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
