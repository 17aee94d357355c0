/*
 * Holds typed references to the views of the dorrilia_tiers_content_main_prize_view_holder layout,
 * whose root is a ScrollView. Callers either call inflate, which always ends in bind, or pass a
 * root inflated elsewhere straight to bind. bind looks up eight child views by ID and either
 * returns a fully populated instance or throws, so no public field of a returned instance is null.
 * The class keeps no state beyond these final references.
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

/**
 * Immutable holder: every field is final, and only bind creates instances because the constructor
 * is private.
 */
public final class DorriliaTiersContentMainPrizeViewHolderBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot; bind casts the incoming view to ScrollView to
   * fill it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * description and dorriliaTiersContentMainPrizeDescription are separate TextViews with distinct
   * IDs, and bind requires both; the same holds for image and title versus their prefixed
   * counterparts.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView dorriliaTiersContentMainPrizeCompletedTag;

  @NonNull
  public final TextView dorriliaTiersContentMainPrizeDescription;

  @NonNull
  public final ImageView dorriliaTiersContentMainPrizeImage;

  @NonNull
  public final TextView dorriliaTiersContentMainPrizeTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView reachedLabel;

  @NonNull
  public final TextView title;

  /**
   * bind is the only caller, and it passes views it has already checked for null.
   */
  private DorriliaTiersContentMainPrizeViewHolderBinding(@NonNull ScrollView rootView,
      @NonNull TextView description,
      @NonNull TextView dorriliaTiersContentMainPrizeCompletedTag,
      @NonNull TextView dorriliaTiersContentMainPrizeDescription,
      @NonNull ImageView dorriliaTiersContentMainPrizeImage,
      @NonNull TextView dorriliaTiersContentMainPrizeTitle,
      @NonNull ImageView image,
      @NonNull TextView reachedLabel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.dorriliaTiersContentMainPrizeCompletedTag = dorriliaTiersContentMainPrizeCompletedTag;
    this.dorriliaTiersContentMainPrizeDescription = dorriliaTiersContentMainPrizeDescription;
    this.dorriliaTiersContentMainPrizeImage = dorriliaTiersContentMainPrizeImage;
    this.dorriliaTiersContentMainPrizeTitle = dorriliaTiersContentMainPrizeTitle;
    this.image = image;
    this.reachedLabel = reachedLabel;
    this.title = title;
  }

  /**
   * Narrows the return type from View to ScrollView, so callers get scroll methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout_ attributes have no
   * parent to resolve against.
   */
  @NonNull
  public static DorriliaTiersContentMainPrizeViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorriliaTiersContentMainPrizeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater.inflate returns the parent
    // instead of the layout root when it attaches; the parent still supplies layout params, and
    // the root is then added by hand.
    View root = inflater.inflate(R.layout.dorrilia_tiers_content_main_prize_view_holder, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorriliaTiersContentMainPrizeViewHolderBinding bind(@NonNull View rootView) {
    // Holds the ID being checked; every lookup assigns it before a possible break, so after the
    // labeled block it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure, so only one missing view is
      // reported; if image and title are both absent, the exception names image because it is
      // checked first.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dorrilia_tiers_content_main_prize_completed_tag;
      TextView dorriliaTiersContentMainPrizeCompletedTag = ViewBindings.findChildViewById(rootView, id);
      if (dorriliaTiersContentMainPrizeCompletedTag == null) {
        break missingId;
      }

      id = R.id.dorrilia_tiers_content_main_prize_description;
      TextView dorriliaTiersContentMainPrizeDescription = ViewBindings.findChildViewById(rootView, id);
      if (dorriliaTiersContentMainPrizeDescription == null) {
        break missingId;
      }

      id = R.id.dorrilia_tiers_content_main_prize_image;
      ImageView dorriliaTiersContentMainPrizeImage = ViewBindings.findChildViewById(rootView, id);
      if (dorriliaTiersContentMainPrizeImage == null) {
        break missingId;
      }

      id = R.id.dorrilia_tiers_content_main_prize_title;
      TextView dorriliaTiersContentMainPrizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dorriliaTiersContentMainPrizeTitle == null) {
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

      // The cast requires the layout root to be a ScrollView; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new DorriliaTiersContentMainPrizeViewHolderBinding((ScrollView) rootView, description, dorriliaTiersContentMainPrizeCompletedTag, dorriliaTiersContentMainPrizeDescription, dorriliaTiersContentMainPrizeImage, dorriliaTiersContentMainPrizeTitle, image, reachedLabel, title);
    }
    // Reached only through a break; getResourceName turns the int ID into a name of the form
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
