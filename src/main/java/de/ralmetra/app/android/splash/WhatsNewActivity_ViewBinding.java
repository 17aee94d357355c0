/*
 * Binds the what's-new button to onOkButtonClicked through a debounced listener, on top of what
 * BaseActivity_ViewBinding sets up; unbind removes that listener before handing over to the base
 * unbind.
 */
package de.ralmetra.app.android.splash;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;

public class WhatsNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WhatsNewActivity target;

  private View okButton;

  @UiThread
  public WhatsNewActivity_ViewBinding(final WhatsNewActivity target, View source) {
    // The base binding runs first, so its fields are set before the button is looked up.
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.whats_new_button, "method 'onOkButtonClicked'");
    okButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOkButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before super.unbind can run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    okButton.setOnClickListener(null);
    okButton = null;

    super.unbind();
  }
}
