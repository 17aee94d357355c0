/*
 * Binds an AddressPicker's views: two radio buttons for the entered and the proposed address, the
 * proposed address title, and the dismiss and choose buttons. Each of the four buttons gets its
 * own click listener, and its view is stored here because unbind must detach every one of them.
 * The dismiss and choose buttons are not assigned to any target field; they are bound only to host
 * their listeners.
 */
package de.ralmetra.app.android.babyworld.registration;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class AddressPicker_ViewBinding implements Unbinder {
  private AddressPicker target;

  private View enteredAddressInputButtonView;

  private View proposedAddressButtonView;

  /**
   * No target field backs this view; the description names only the method onDismiss.
   */
  private View dismissButtonView;

  private View chooseAddressButtonView;

  public AddressPicker_ViewBinding(final AddressPicker target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_address_input_button, "field 'enteredAddressInputButton' and method 'onEnteredAddressSelected'");
    target.enteredAddressInputButton = Utils.castView(view, R.id.my_address_input_button, "field 'enteredAddressInputButton'", RadioButton.class);
    enteredAddressInputButtonView = view;
    view.setOnClickListener(new EnteredAddressSelectedListener(this, target));
    view = Utils.findRequiredView(source, R.id.proposed_address_button, "field 'proposedAddressButton' and method 'onProposedAddressSelected'");
    target.proposedAddressButton = Utils.castView(view, R.id.proposed_address_button, "field 'proposedAddressButton'", RadioButton.class);
    proposedAddressButtonView = view;
    view.setOnClickListener(new ProposedAddressSelectedListener(this, target));
    target.proposedAddressTitle = Utils.findRequiredViewAsType(source, R.id.proposed_address_title, "field 'proposedAddressTitle'", TextView.class);
    // findRequiredView is still used here, so a layout without dismissButton fails at bind time
    // even though nothing is cast or stored on the target.
    view = Utils.findRequiredView(source, R.id.dismissButton, "method 'onDismiss'");
    dismissButtonView = view;
    view.setOnClickListener(new DismissClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.chooseAddressButton, "method 'onReadyClicked'");
    chooseAddressButtonView = view;
    view.setOnClickListener(new ReadyClickListener(this, target));
  }

  @Override
  public final void unbind() {
    AddressPicker target = this.target;
    // A second unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.enteredAddressInputButton = null;
    target.proposedAddressButton = null;
    target.proposedAddressTitle = null;

    // All four listener views are detached, including the two that were never exposed to the
    // target.
    enteredAddressInputButtonView.setOnClickListener(null);
    enteredAddressInputButtonView = null;
    proposedAddressButtonView.setOnClickListener(null);
    proposedAddressButtonView = null;
    dismissButtonView.setOnClickListener(null);
    dismissButtonView = null;
    chooseAddressButtonView.setOnClickListener(null);
    chooseAddressButtonView = null;
  }
}
