/*
 * Binds the search-result row holder: two container fields, plus three click targets (the plus
 * button, the selected button and the whole row). It builds on BasicPositionViewHolder_ViewBinding
 * for the inherited fields. The constructor runs the superclass binding first. unbind clears this
 * class's fields and listeners, then hands off to super.unbind, so the teardown order mirrors the
 * setup order.
 */
package de.ralmetra.app.android.shopping;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class SearchResultsAdapter$SearchResultViewHolder_ViewBinding extends BasicPositionViewHolder_ViewBinding {
  /**
   * Kept apart from the superclass's own target reference so that each level can check and clear
   * its binding on its own.
   */
  private SearchResultsAdapter.SearchResultViewHolder target32;

  private View view7f0a02aa;

  private View viewSource;

  private View view7f0a0297;

  @UiThread
  public SearchResultsAdapter$SearchResultViewHolder_ViewBinding(
      final SearchResultsAdapter.SearchResultViewHolder target, View source) {
    super(target, source);

    target32 = target;

    View view;
    target.container = Utils.findRequiredView(source, R.id.shopping_list_position_container, "field 'container'");
    target.imageContainer = Utils.findRequiredView(source, R.id.image_container, "field 'imageContainer'");
    view = Utils.findRequiredView(source, R.id.plus, "method 'addPosition'");
    view7f0a02aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPosition();
      }
    });
    // The item view itself (source) is also clickable and leads to onPositionClicked. Taps on the
    // plus and selected buttons go to their own handlers instead.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.selected, "method 'removePosition'");
    view7f0a0297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removePosition();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target32 before anything else means a repeat unbind throws here, before the
    // superclass unbind can run a second time.
    SearchResultsAdapter.SearchResultViewHolder target = target32;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target32 = null;

    target.container = null;
    target.imageContainer = null;

    view7f0a02aa.setOnClickListener(null);
    view7f0a02aa = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
    view7f0a0297.setOnClickListener(null);
    view7f0a0297 = null;

    // Called last, so the inherited views are released only after this class's listeners are
    // removed.
    super.unbind();
  }
}
