/*
 * Connects the Babywelt row holder's single status view through ButterKnife, and unbind clears it
 * again. The lookup fails at once if the id is missing or the view is not a
 * ProfileBabyworldStatusView. No click is bound here, so unbind only nulls the field.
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
 * ButterKnife binding of RegisteredProfileViewAdapter.ProfileBabyweltViewHolder (Babywelt status row).
 */
public class RegisteredProfileViewAdapter$ProfileBabyweltViewHolder_ViewBinding implements Unbinder {
  private RegisteredProfileViewAdapter.ProfileBabyweltViewHolder target;

  @UiThread
  public RegisteredProfileViewAdapter$ProfileBabyweltViewHolder_ViewBinding(final RegisteredProfileViewAdapter.ProfileBabyweltViewHolder target, View source) {
    this.target = target;

    // The field and the id differ in spelling: the field is babyweltStatusView and the id is
    // babyworld_view. Renaming either one means changing this lookup.
    target.babyweltStatusView = Utils.findRequiredViewAsType(source, R.id.babyworld_view, "field 'babyweltStatusView'", ProfileBabyworldStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredProfileViewAdapter.ProfileBabyweltViewHolder target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.babyweltStatusView = null;
  }
}
