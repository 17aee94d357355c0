/*
 * Binds the Dorrilia claim result layout: a close button, an inner FrameLayout used as a content
 * container, an image and a title, all under a FrameLayout root. bind finds the four views in that
 * order, and any missing one stops it with an exception naming that view. The object it returns
 * holds only final fields. The class stores references and does nothing with the views themselves.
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

public final class FragmentDorriliaClaimResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button closeButton;

  /**
   * A FrameLayout nested inside the FrameLayout root. It is separate from the root that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private FragmentDorriliaClaimResultBinding(@NonNull FrameLayout rootView,
      @NonNull Button closeButton,
      @NonNull FrameLayout contentContainer,
      @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDorriliaClaimResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDorriliaClaimResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; when attachToParent is true the root is added afterwards,
    // so parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_dorrilia_claim_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDorriliaClaimResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to a single error path. id carries
    // the failing ID out of the block, and no other state does.
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. The root is cast to FrameLayout, which
      // throws ClassCastException for any other root type.
      return new FragmentDorriliaClaimResultBinding((FrameLayout) rootView, closeButton, contentContainer, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
