/*
 * Gives typed access to the four required children of fragment_babywelt_content_overview (two text
 * views, an image and a list) under its FrameLayout root. Either inflate variant ends in bind,
 * which resolves every child by id and builds the instance only when all four are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class FragmentBabyweltContentOverviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tag;

  private FragmentBabyweltContentOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView description,
      @NonNull ImageView image,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.recyclerView = recyclerView;
    this.tag = tag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBabyweltContentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a standalone view, with no parent to take layout params from and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBabyweltContentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the view only when asked keeps one path for both
    // cases; attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_babywelt_content_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBabyweltContentOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order (description, image, recycler_view, tag), and the first null
    // jumps past the block with id still set to that view's id.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new FragmentBabyweltContentOverviewBinding((FrameLayout) rootView, description, image, recyclerView, tag);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, such
    // as one ending in id/tag, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
