/*
 * Connects the footer holder's show-more button to its onShowMoreClick handler, and removes that
 * link again on unbind. The constructor looks up the required button in the item view and installs
 * a debouncing click listener. unbind drops the target and the listener, and may run only once per
 * binding.
 */
package de.ralmetra.app.android.shopping;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class SearchResultsAdapter$FooterButtonViewHolder_ViewBinding implements Unbinder {
  private SearchResultsAdapter.FooterButtonViewHolder target;

  /**
   * Kept so that unbind can detach the listener from the same button it was attached to.
   */
  private View view7f0a00af;

  @UiThread
  public SearchResultsAdapter$FooterButtonViewHolder_ViewBinding(
      final SearchResultsAdapter.FooterButtonViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_show_more, "method 'onShowMoreClick'");
    view7f0a00af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a00af.setOnClickListener(null);
    view7f0a00af = null;
  }
}
