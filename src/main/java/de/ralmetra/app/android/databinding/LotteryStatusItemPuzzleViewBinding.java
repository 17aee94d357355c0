/*
 * Binds a lottery status puzzle item whose root is a FrameLayout, exposing its count text, puzzle
 * grid and status text as typed fields. Both inflate overloads end in bind, and bind can also be
 * called on a tree that was inflated elsewhere. bind looks up every child once and stores it, so
 * callers touch the views without further searches. If any child is absent, bind throws instead of
 * returning a partly filled binding.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class LotteryStatusItemPuzzleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final GridLayout puzzleGrid;

  @NonNull
  public final TextView statusText;

  private LotteryStatusItemPuzzleViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView countText,
      @NonNull GridLayout puzzleGrid,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.countText = countText;
    this.puzzleGrid = puzzleGrid;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryStatusItemPuzzleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent. Because
    // attachToParent is false, addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryStatusItemPuzzleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, while
    // attachToRoot stays false. Attaching is done by hand below, so a true attachToParent needs a
    // non-null parent or parent.addView fails.
    View root = inflater.inflate(R.layout.lottery_status_item_puzzle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryStatusItemPuzzleViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that was not found. Lookups run in the order written, so only the first absent
    // view is reported.
    missingId: {
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.puzzle_grid;
      GridLayout puzzleGrid = ViewBindings.findChildViewById(rootView, id);
      if (puzzleGrid == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, for example when bind
      // is handed the root of a different layout.
      return new LotteryStatusItemPuzzleViewBinding((FrameLayout) rootView, countText, puzzleGrid, statusText);
    }
    // If the puzzle grid lookup failed, getResourceName gives a name of the form
    // package:id/puzzle_grid, so the message names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
