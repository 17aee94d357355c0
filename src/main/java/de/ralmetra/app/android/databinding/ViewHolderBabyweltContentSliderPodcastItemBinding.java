/*
 * Binds a slider podcast item under a FrameLayout root. It holds a MaterialCardView, a category
 * text, an image and a text view. The inflate overloads inflate without attaching, attach when
 * asked, and delegate to bind. bind resolves card, category, image and text in that order and
 * stops at the first missing one with a NullPointerException naming it. The private constructor
 * runs only when all four views are found.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import de.ralmetra.app.android.R;

public final class ViewHolderBabyweltContentSliderPodcastItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Material Components card, so card-specific members can be used through this field without
   * casting.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private ViewHolderBabyweltContentSliderPodcastItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView card,
      @NonNull TextView category,
      @NonNull ImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.card = card;
    this.category = category;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBabyweltContentSliderPodcastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderBabyweltContentSliderPodcastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root, which bind casts; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_babywelt_content_slider_podcast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderBabyweltContentSliderPodcastItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before testing, so with only the category view missing, card
    // resolves, id is left at R.id.category, and the exception names that resource.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to FrameLayout once every child is resolved; another root type fails with
      // ClassCastException.
      return new ViewHolderBabyweltContentSliderPodcastItemBinding((FrameLayout) rootView, card, category, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
