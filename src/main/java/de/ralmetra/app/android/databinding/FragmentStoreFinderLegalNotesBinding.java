/*
 * Binds the views of the fragment_store_finder_legal_notes layout to typed final fields. inflate
 * turns the layout resource into a view tree and hands its root to bind, which looks up each
 * required child by ID and builds the holder. The web view, placeholder, headline, loading view
 * and the nested toolbar binding are resolved once, so callers read fields instead of repeating ID
 * lookups. A missing child stops construction with a NullPointerException that names its ID.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.Placeholder;
import de.ralmetra.app.android.ui.view.LoadingView;

public final class FragmentStoreFinderLegalNotesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView content;

  @NonNull
  public final Placeholder error;

  @NonNull
  public final TextView headline;

  @NonNull
  public final LoadingView loadingIndicator;

  /**
   * Holds a nested binding rather than a view; it is built from the child with ID toolbar by
   * ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentStoreFinderLegalNotesBinding(@NonNull FrameLayout rootView,
      @NonNull WebView content,
      @NonNull Placeholder error,
      @NonNull TextView headline,
      @NonNull LoadingView loadingIndicator,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.error = error;
    this.headline = headline;
    this.loadingIndicator = loadingIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreFinderLegalNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreFinderLegalNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching is done below, so bind receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_store_finder_legal_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreFinderLegalNotesBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup fails and the labelled block is left
    // early, it still holds the ID that was not found; for example, if the headline is absent, id
    // equals R.id.headline when the block exits.
    missingId: {
      id = R.id.content;
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error;
      Placeholder error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LoadingView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child's inner views are checked inside ToolbarBinding.bind, and anything it
      // throws is not caught here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast needs the layout root to be a FrameLayout; any other root type raises
      // ClassCastException here.
      return new FragmentStoreFinderLegalNotesBinding((FrameLayout) rootView, content, error, headline, loadingIndicator, binding_toolbar);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
