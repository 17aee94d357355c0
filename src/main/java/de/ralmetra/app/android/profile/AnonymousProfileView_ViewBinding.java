/*
 * ButterKnife binding that finds the register view in the source view and routes its clicks to
 * AnonymousProfileView.onRegisterClick, then undoes that in unbind.
 */
package de.ralmetra.app.android.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public final class AnonymousProfileView_ViewBinding implements Unbinder {
  private AnonymousProfileView target;

  private View registerView;

  @UiThread
  public AnonymousProfileView_ViewBinding(AnonymousProfileView target, View source) {
    this.target = target;

    View view;
    // Throws when the layout has no register view, naming the bound method in the message.
    view = Utils.findRequiredView(source, R.id.register, "method 'onRegisterClick'");
    registerView = view;
    // The debouncing listener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    target = null;

    registerView.setOnClickListener(null);
    registerView = null;
  }
}
