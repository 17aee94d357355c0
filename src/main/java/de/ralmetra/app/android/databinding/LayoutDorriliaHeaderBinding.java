/*
 * Binds the layout_dorrilia_header layout. bind looks up two plain View containers, a
 * DorriLiaPointsSliderView and a title TextView below a FrameLayout root, and stores them in final
 * fields. inflate creates the tree first and can add it to a parent. A missing child ends bind
 * with a NullPointerException naming its ID.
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
import de.ralmetra.app.android.ui.dorrilia.DorriLiaPointsSliderView;

public final class LayoutDorriliaHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * activeContent and finishedContent are both kept as plain View. This class sets no visibility
   * on either, so the caller chooses which one is shown.
   */
  @NonNull
  public final View activeContent;

  @NonNull
  public final View finishedContent;

  /**
   * The element with ID status_view must be a DorriLiaPointsSliderView or a subclass; the generic
   * lookup in bind casts on assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final DorriLiaPointsSliderView statusView;

  @NonNull
  public final TextView title;

  private LayoutDorriliaHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull View activeContent,
      @NonNull View finishedContent,
      @NonNull DorriLiaPointsSliderView statusView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.activeContent = activeContent;
    this.finishedContent = finishedContent;
    this.statusView = statusView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDorriliaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDorriliaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Keeping attachToRoot false makes inflate return
    // the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_dorrilia_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDorriliaHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order active_content, finished_content, status_view, title; the first
    // absent child ends the block and is the one reported.
    missingId: {
      id = R.id.active_content;
      View activeContent = ViewBindings.findChildViewById(rootView, id);
      if (activeContent == null) {
        break missingId;
      }

      id = R.id.finished_content;
      View finishedContent = ViewBindings.findChildViewById(rootView, id);
      if (finishedContent == null) {
        break missingId;
      }

      id = R.id.status_view;
      DorriLiaPointsSliderView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new LayoutDorriliaHeaderBinding((FrameLayout) rootView, activeContent, finishedContent, statusView, title);
    }
    // For example, if only title is missing, id still holds R.id.title and the message ends in
    // id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
