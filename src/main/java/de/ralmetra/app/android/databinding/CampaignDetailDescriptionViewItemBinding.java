/*
 * Binds the campaign_detail_description_view_item layout's two text views to fields on a
 * FrameLayout root. Inflating runs through bind, and bind only builds an instance once both views
 * are found. If either view is absent, bind throws NullPointerException naming the missing id.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class CampaignDetailDescriptionViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView text;

  private CampaignDetailDescriptionViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView description,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.description = description;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignDetailDescriptionViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignDetailDescriptionViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view is added only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.campaign_detail_description_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignDetailDescriptionViewItemBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in order, description before text. If both views are missing, only
    // description is reported.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound root is not a FrameLayout.
      return new CampaignDetailDescriptionViewItemBinding((FrameLayout) rootView, description, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
