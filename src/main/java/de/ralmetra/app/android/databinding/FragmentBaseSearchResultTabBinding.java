/*
 * Binds fragment_base_search_result_tab, whose root is the app's StatefulContentLayout rather than
 * a plain framework layout. Its typed fields cover a constraint layout, an empty view, a
 * placeholder, the results list, a scroll view and the spelling-suggestion layout and title. The
 * inflate methods create the tree, and bind checks that all seven children exist, in declaration
 * order, before the private constructor stores them. getRoot returns the StatefulContentLayout
 * type, so callers can use its own methods without casting.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.StatefulContentLayout;
import de.ralmetra.app.android.ui.shared.view.Placeholder;

public final class FragmentBaseSearchResultTabBinding implements ViewBinding {
  /**
   * Typed as StatefulContentLayout; bind casts the inflated root to this type.
   */
  @NonNull
  private final StatefulContentLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Kept as View, so the lookup accepts any view class under the empty_view id.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final Placeholder placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout spellingSuggestionsLayout;

  @NonNull
  public final TextView spellingSuggestionsTitle;

  /**
   * Called only from bind after every lookup succeeded, so none of these arguments is null here.
   */
  private FragmentBaseSearchResultTabBinding(@NonNull StatefulContentLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull View emptyView,
      @NonNull Placeholder placeholder,
      @NonNull RecyclerView recyclerView,
      @NonNull ScrollView scrollView,
      @NonNull LinearLayout spellingSuggestionsLayout,
      @NonNull TextView spellingSuggestionsTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.emptyView = emptyView;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.spellingSuggestionsLayout = spellingSuggestionsLayout;
    this.spellingSuggestionsTitle = spellingSuggestionsTitle;
  }

  @Override
  @NonNull
  public StatefulContentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseSearchResultTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseSearchResultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it without attaching it;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_base_search_result_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseSearchResultTabBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces repeated throw statements: every failed lookup breaks out to the
    // single error path that follows, reporting whichever id was assigned last.
    missingId: {
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      Placeholder placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spelling_suggestions_layout;
      LinearLayout spellingSuggestionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (spellingSuggestionsLayout == null) {
        break missingId;
      }

      id = R.id.spelling_suggestions_title;
      TextView spellingSuggestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (spellingSuggestionsTitle == null) {
        break missingId;
      }

      // If the layout's root is not a StatefulContentLayout, this cast throws ClassCastException
      // even though every child was found.
      return new FragmentBaseSearchResultTabBinding((StatefulContentLayout) rootView, constraintLayout, emptyView, placeholder, recyclerView, scrollView, spellingSuggestionsLayout, spellingSuggestionsTitle);
    }
    // For example, a layout lacking spelling_suggestions_title but holding the six earlier
    // children arrives here with id equal to R.id.spelling_suggestions_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
