/*
 * Binds a slider item holder's icon, button text, label and title views, and makes the whole item
 * view call onClick. The constructor fails on a missing view or a wrong type. unbind clears the
 * four fields and the listener, and throws if called twice.
 */
package de.ralmetra.app.android.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class SearchResultsSliderAdapter$SearchResultsSliderItemViewHolder_ViewBinding implements Unbinder {
  private SearchResultsSliderAdapter.SearchResultsSliderItemViewHolder target;

  private View viewSource;

  @UiThread
  public SearchResultsSliderAdapter$SearchResultsSliderItemViewHolder_ViewBinding(
      final SearchResultsSliderAdapter.SearchResultsSliderItemViewHolder target, View source) {
    this.target = target;

    View view;
    // Each castView fails at bind time if the view with that id is not the expected widget class.
    target.buttonIcon = Utils.castView(Utils.findRequiredView(source, R.id.button_icon, "field 'buttonIcon'"), R.id.button_icon, "field 'buttonIcon'", ImageView.class);
    target.buttonText = Utils.castView(Utils.findRequiredView(source, R.id.button_text, "field 'buttonText'"), R.id.button_text, "field 'buttonText'", TextView.class);
    target.label = Utils.castView(Utils.findRequiredView(source, R.id.label, "field 'label'"), R.id.label, "field 'label'", TextView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    // The item view itself carries the click listener, so a tap anywhere on the item reaches
    // onClick. The listener is debounced, so rapid repeat taps are not all delivered.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultsSliderAdapter.SearchResultsSliderItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw before any field is touched.
    this.target = null;

    target.buttonIcon = null;
    target.buttonText = null;
    target.label = null;
    target.title = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
