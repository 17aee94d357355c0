/*
 * Connects the footer row's logout view to its holder. The constructor finds R.id.logout in the
 * row and sends its clicks to onClickLogout, and unbind removes that listener again. The holder
 * keeps no reference to the view. Only this binding holds it, so that it can detach the listener
 * later.
 */
package de.ralmetra.app.android.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

/**
 * ButterKnife binding of RegisteredProfileViewAdapter.ProfileFooterViewHolder (footer with the logout button).
 */
public class RegisteredProfileViewAdapter$ProfileFooterViewHolder_ViewBinding implements Unbinder {
  private RegisteredProfileViewAdapter.ProfileFooterViewHolder target;

  private View viewLogout;

  @UiThread
  public RegisteredProfileViewAdapter$ProfileFooterViewHolder_ViewBinding(final RegisteredProfileViewAdapter.ProfileFooterViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClickLogout'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredProfileViewAdapter.ProfileFooterViewHolder target = this.target;
    // Nulling target first makes a second unbind throw instead of touching a view that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
