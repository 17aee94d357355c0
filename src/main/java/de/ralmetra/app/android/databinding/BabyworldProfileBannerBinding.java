/*
 * View binding for a profile banner layout with a RelativeLayout root. bind requires a child with
 * id action_button before it builds anything. The constructor fills its button field from a
 * separate, unchecked lookup of the id button, which is null when the layout lacks that id.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class BabyworldProfileBannerBinding implements ViewBinding {

  @NonNull
  public final Button button;

    public final RelativeLayout rootView;

    public BabyworldProfileBannerBinding(@NonNull RelativeLayout rootView,
        @NonNull Button actionButton) {
    // This field is filled by its own lookup of the id button. A missing id leaves it null, and a
    // view that is not a Button throws ClassCastException.
    this.button = ViewBindings.findChildViewById(rootView, R.id.button);
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BabyworldProfileBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BabyworldProfileBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the RelativeLayout root is returned; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.babyworld_profile_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BabyworldProfileBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The presence of action_button is the only condition bind enforces before
            // constructing.
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after
            // action_button was found.
            return new BabyworldProfileBannerBinding((RelativeLayout) rootView, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
