/*
 * Wires a regular-store row of the profile list. The address and label text views are stored on
 * the holder, and clicks on the surrounding address container go to onClickRegularStore. The
 * container is held only by this binding, in viewAddressContainer, so that unbind can remove its
 * listener after clearing the two text fields.
 */
package de.ralmetra.app.android.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

/**
 * ButterKnife binding of RegisteredProfileViewAdapter.ProfileStoreViewHolder (regular store row).
 */
public class RegisteredProfileViewAdapter$ProfileStoreViewHolder_ViewBinding implements Unbinder {
  private RegisteredProfileViewAdapter.ProfileStoreViewHolder target;

  private View viewAddressContainer;

  @UiThread
  public RegisteredProfileViewAdapter$ProfileStoreViewHolder_ViewBinding(final RegisteredProfileViewAdapter.ProfileStoreViewHolder target, View source) {
    this.target = target;

    View view;
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressView'", TextView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.addressLabel, "field 'labelView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addressContainer, "method 'onClickRegularStore'");
    viewAddressContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegularStore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredProfileViewAdapter.ProfileStoreViewHolder target = this.target;
    // A second call throws, because target was already set to null by the first, so each binding
    // can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressView = null;
    target.labelView = null;

    // The listener is removed before the reference is dropped, so the row no longer calls into a
    // released holder.
    viewAddressContainer.setOnClickListener(null);
    viewAddressContainer = null;
  }
}
