/*
 * Connects the address row holder to its view through ButterKnife. The constructor fills
 * addressView and attaches a debounced click on addressContainer that calls the holder's onClick.
 * It fails if either id is missing. unbind nulls the field and removes the listener, and it may
 * run only once.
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
 * ButterKnife binding of RegisteredProfileViewAdapter.ProfileAddressViewHolder (address row).
 */
public class RegisteredProfileViewAdapter$ProfileAddressViewHolder_ViewBinding implements Unbinder {
  private RegisteredProfileViewAdapter.ProfileAddressViewHolder target;

  /**
   * Kept so that unbind can detach the click listener, which holds the holder.
   */
  private View viewAddressContainer;

  @UiThread
  public RegisteredProfileViewAdapter$ProfileAddressViewHolder_ViewBinding(final RegisteredProfileViewAdapter.ProfileAddressViewHolder target, View source) {
    this.target = target;

    View view;
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressView'", TextView.class);
    // The message names the method, so a missing id points to onClick.
    view = Utils.findRequiredView(source, R.id.addressContainer, "method 'onClick'");
    viewAddressContainer = view;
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
    RegisteredProfileViewAdapter.ProfileAddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressView = null;

    // Detaching the listener stops the container view from keeping the holder alive after unbind.
    viewAddressContainer.setOnClickListener(null);
    viewAddressContainer = null;
  }
}
