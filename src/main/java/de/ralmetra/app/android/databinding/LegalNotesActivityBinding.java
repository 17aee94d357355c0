/*
 * Gives the legal notes screen typed access to its content group, headline, web view and the
 * nested loading, placeholder and toolbar bindings. inflate builds the layout and hands it to
 * bind, which checks six child IDs in order, wraps each included layout in its own binding and
 * throws a NullPointerException naming the first ID it cannot find. The constructor is private, so
 * instances come only from bind.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class LegalNotesActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout rather
   * than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references
   * together.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView headlineView;

  /**
   * Wraps the included layout found under loading_layout.
   */
  @NonNull
  public final LoadingViewDefaultBinding loadingLayout;

  @NonNull
  public final PlaceholderViewBinding placeholderLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final WebView webview;

  private LegalNotesActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup,
      @NonNull TextView headlineView,
      @NonNull LoadingViewDefaultBinding loadingLayout,
      @NonNull PlaceholderViewBinding placeholderLayout,
      @NonNull ToolbarBinding toolbarLayout,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.headlineView = headlineView;
    this.loadingLayout = loadingLayout;
    this.placeholderLayout = placeholderLayout;
    this.toolbarLayout = toolbarLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalNotesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalNotesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; attaching follows explicitly.
    View root = inflater.inflate(R.layout.legal_notes_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalNotesActivityBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so it names the missing view after a break.
    int id;
    missingId: {
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.headline_view;
      TextView headlineView = ViewBindings.findChildViewById(rootView, id);
      if (headlineView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Wraps the included layout before the next ID is checked; the placeholder and toolbar
      // layouts follow the same pattern.
      LoadingViewDefaultBinding binding_loadingLayout = LoadingViewDefaultBinding.bind(loadingLayout);

      id = R.id.placeholder_layout;
      View placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }
      PlaceholderViewBinding binding_placeholderLayout = PlaceholderViewBinding.bind(placeholderLayout);

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root has
      // another type.
      return new LegalNotesActivityBinding((ConstraintLayout) rootView, contentGroup, headlineView, binding_loadingLayout, binding_placeholderLayout, binding_toolbarLayout, webview);
    }
    // Builds the message from the full resource name, for example one ending in :id/webview when
    // the web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
