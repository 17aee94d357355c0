/*
 * Binds the dorrilia_tiers_content_gift_view_holder layout, rooted in a ScrollView, to eight child
 * views: six TextViews and two ImageViews. Callers get an instance from inflate, which builds the
 * tree and then calls bind, or from bind directly on an existing root. bind checks the ids in a
 * fixed order. It returns only when all eight are found, and throws at the first missing one with
 * that id's resource name.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class DorriliaTiersContentGiftViewHolderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView description;

  /**
   * Like the other dorrilia-prefixed fields, this one is looked up by its own id, apart from the
   * unprefixed description, image and title, and both sets must be present.
   */
  @NonNull
  public final TextView dorriliaTiersContentGiftCompletedTag;

  @NonNull
  public final TextView dorriliaTiersContentGiftDescription;

  @NonNull
  public final ImageView dorriliaTiersContentGiftImage;

  @NonNull
  public final TextView dorriliaTiersContentGiftTitle;

  /**
   * image and dorriliaTiersContentGiftImage are two separate ImageView lookups; a non-ImageView
   * under either id throws ClassCastException during bind.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView reachedLabel;

  @NonNull
  public final TextView title;

  private DorriliaTiersContentGiftViewHolderBinding(@NonNull ScrollView rootView,
      @NonNull TextView description,
      @NonNull TextView dorriliaTiersContentGiftCompletedTag,
      @NonNull TextView dorriliaTiersContentGiftDescription,
      @NonNull ImageView dorriliaTiersContentGiftImage,
      @NonNull TextView dorriliaTiersContentGiftTitle,
      @NonNull ImageView image,
      @NonNull TextView reachedLabel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.dorriliaTiersContentGiftCompletedTag = dorriliaTiersContentGiftCompletedTag;
    this.dorriliaTiersContentGiftDescription = dorriliaTiersContentGiftDescription;
    this.dorriliaTiersContentGiftImage = dorriliaTiersContentGiftImage;
    this.dorriliaTiersContentGiftTitle = dorriliaTiersContentGiftTitle;
    this.image = image;
    this.reachedLabel = reachedLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DorriliaTiersContentGiftViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorriliaTiersContentGiftViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root instead of the parent, and the parent only supplies layout
    // params. A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dorrilia_tiers_content_gift_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorriliaTiersContentGiftViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a null result breaks out with id naming that view,
    // and no later ids are checked. For example, if reached_label were absent, title would never
    // be looked up, and the error would name reached_label.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dorrilia_tiers_content_gift_completed_tag;
      TextView dorriliaTiersContentGiftCompletedTag = ViewBindings.findChildViewById(rootView, id);
      if (dorriliaTiersContentGiftCompletedTag == null) {
        break missingId;
      }

      id = R.id.dorrilia_tiers_content_gift_description;
      TextView dorriliaTiersContentGiftDescription = ViewBindings.findChildViewById(rootView, id);
      if (dorriliaTiersContentGiftDescription == null) {
        break missingId;
      }

      id = R.id.dorrilia_tiers_content_gift_image;
      ImageView dorriliaTiersContentGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (dorriliaTiersContentGiftImage == null) {
        break missingId;
      }

      id = R.id.dorrilia_tiers_content_gift_title;
      TextView dorriliaTiersContentGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (dorriliaTiersContentGiftTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.reached_label;
      TextView reachedLabel = ViewBindings.findChildViewById(rootView, id);
      if (reachedLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast requires a ScrollView and throws
      // ClassCastException otherwise.
      return new DorriliaTiersContentGiftViewHolderBinding((ScrollView) rootView, description, dorriliaTiersContentGiftCompletedTag, dorriliaTiersContentGiftDescription, dorriliaTiersContentGiftImage, dorriliaTiersContentGiftTitle, image, reachedLabel, title);
    }
    // Converts the id left by the break into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
