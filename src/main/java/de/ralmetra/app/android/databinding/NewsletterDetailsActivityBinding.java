/*
 * Inflates the newsletter details layout and checks that five child views exist: two text views, a
 * linear content layout, a scroll view and the toolbar, which is wrapped in its own binding. Only
 * the root and the two text views end up in fields, so callers reach the rest through getRoot or
 * getRootLayout. Every lookup runs before construction, and the first absent ID aborts inflation
 * with an exception.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;

public final class NewsletterDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView babyweltDescription;

  @NonNull
  public final TextView babyweltText;

  /**
   * Called only from inflate, with every view already checked to be present.
   */
  private NewsletterDetailsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView babyweltDescription, @NonNull TextView babyweltText,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout scrollContent,
      @NonNull ScrollView scrollView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.babyweltDescription = babyweltDescription;
    this.babyweltText = babyweltText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static NewsletterDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so its root carries no parent layout params until
    // the caller attaches it.
    View root = inflater.inflate(R.layout.newsletter_details_activity, null, false);
    int id;
    missingId: {
      id = R.id.babyweltDescription;
      TextView babyweltDescription = root.findViewById(id);
      if (babyweltDescription == null) {
        break missingId;
      }

      id = R.id.babyweltText;
      TextView babyweltText = root.findViewById(id);
      if (babyweltText == null) {
        break missingId;
      }

      // The root doubles as the root layout; this cast fails if the layout's top element is not a
      // RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) root;

      id = R.id.scroll_content;
      LinearLayout scrollContent = root.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = root.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Uses the same toolbar_id ID as the campaign detail layout and binds it the same way.
      id = R.id.toolbar_id;
      View toolbar = root.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new NewsletterDetailsActivityBinding((RelativeLayout) root, babyweltDescription,
          babyweltText, rootLayout, scrollContent, scrollView, binding_toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
