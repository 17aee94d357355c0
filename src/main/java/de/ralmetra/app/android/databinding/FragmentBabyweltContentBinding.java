/*
 * Connects the fragment_babywelt_content layout to typed references. inflate builds the view tree
 * and hands it to bind, which looks up seven required children by id, stops at the first one that
 * is absent, and otherwise passes them with the root to the private constructor. The
 * toolbar_layout child is wrapped in a BabyweltToolbarBinding rather than stored as a raw view.
 * Callers read the public fields after construction, and getRoot gives the top view to install in
 * the fragment.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class FragmentBabyweltContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView headlineTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button linkButton;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View pixelConverter;

  @NonNull
  public final BabyweltToolbarBinding toolbarLayout;

  /**
   * Private, so bind is the only way to obtain an instance; all eight references are fixed here
   * and never reassigned.
   */
  private FragmentBabyweltContentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contentTextView,
      @NonNull TextView dateTextView,
      @NonNull TextView headlineTextView,
      @NonNull ImageView imageView,
      @NonNull Button linkButton,
      @NonNull View pixelConverter,
      @NonNull BabyweltToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.dateTextView = dateTextView;
    this.headlineTextView = headlineTextView;
    this.imageView = imageView;
    this.linkButton = linkButton;
    this.pixelConverter = pixelConverter;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBabyweltContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBabyweltContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, but attaching is
    // always left to the explicit addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_babywelt_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBabyweltContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break carries out the id of the first
    // absent view; for example, if headline_text_view is missing, the content and date views were
    // found and the message names headline_text_view.
    missingId: {
      id = R.id.content_text_view;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.headline_text_view;
      TextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.link_button;
      Button linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.pixel_converter;
      View pixelConverter = ViewBindings.findChildViewById(rootView, id);
      if (pixelConverter == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      BabyweltToolbarBinding binding_toolbarLayout = BabyweltToolbarBinding.bind(toolbarLayout);

      // The cast assumes the layout's top element is a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentBabyweltContentBinding((FrameLayout) rootView, contentTextView, dateTextView, headlineTextView, imageView, linkButton, pixelConverter, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
