/*
 * Binds the feedback item's title text and forwards debounced clicks on its button to
 * onFeedbackButtonClicked. Unbind nulls the title field and removes the button listener. A second
 * call throws because the target is already cleared.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class BabyworldFeedbackViewHolder_ViewBinding implements Unbinder {
  private BabyworldFeedbackViewHolder target;

  /**
   * Kept only so unbind can detach the button's listener.
   */
  private View feedbackButtonView;

  public BabyworldFeedbackViewHolder_ViewBinding(final BabyworldFeedbackViewHolder target,
                                                 View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not a TextView.
    target.feedbackTitle = Utils.findRequiredViewAsType(source, R.id.babyworld_feedback_title, "field 'feedbackTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.babyworld_feedback_button, "method 'onFeedbackButtonClicked'");
    feedbackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackButtonClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    BabyworldFeedbackViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackTitle = null;

    feedbackButtonView.setOnClickListener(null);
    feedbackButtonView = null;
  }
}
