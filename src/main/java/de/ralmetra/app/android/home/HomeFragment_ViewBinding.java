/*
 * Binds HomeFragment's notificationContainer to the view with id notification_container and nulls
 * it again on unbind. Each binding instance serves one target.
 */
package de.ralmetra.app.android.home;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  private T target;

  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view is missing or not a ViewGroup; the quoted field name goes into the error
    // message.
    target.notificationContainer = Utils.findRequiredViewAsType(source, R.id.notification_container, "field 'notificationContainer'", ViewGroup.class);
  }

  @Override
  public final void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.notificationContainer = null;

    this.target = null;
  }
}
