/*
 * Binds an already inflated slider item view, rooted in a FrameLayout, to a chip text, image,
 * label and title. Only bind is offered, so callers inflate the layout themselves and pass in its
 * root. bind checks the four child IDs in order and throws naming the first one that is missing.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class SearchResultsSliderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chip;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  /**
   * Not a separate child: this is the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView title;

  private SearchResultsSliderItemBinding(@NonNull FrameLayout rootView, @NonNull TextView chip,
      @NonNull ImageView image, @NonNull TextView label, @NonNull FrameLayout rootLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.chip = chip;
    this.image = image;
    this.label = label;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsSliderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chip;
      TextView chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Obtained by casting rootView rather than by lookup, so it needs no ID check. It sits
      // between the label and title lookups and does not change id.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SearchResultsSliderItemBinding((FrameLayout) rootView, chip, image, label,
          rootLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
