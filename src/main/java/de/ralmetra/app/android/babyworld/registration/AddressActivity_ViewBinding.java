/*
 * Binds AddressActivity's registration views into the activity's fields after the base binding has
 * run: the address form, the legal notes text, the loading view, the newsletter consent view, the
 * register button and the toolbar. Every lookup is required, so a layout that lacks one of these
 * ids fails with ButterKnife's IllegalStateException. The register button is the only view that
 * gets a listener, and its view is held separately so that unbind can detach it.
 */
package de.ralmetra.app.android.babyworld.registration;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;
import de.ralmetra.app.android.view.RalmetraButton;

public class AddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddressActivity target;

  private View registerButtonView;

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    super(target, source);

    this.target = target;

    // The variable is used only for the register button, the one lookup that needs the raw view
    // before it is cast.
    View view;
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", AddressView.class);
    target.legalNotesTextView = Utils.findRequiredViewAsType(source, R.id.legal_notes_text, "field 'legalNotesTextView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.newsletterAcceptView = Utils.findRequiredViewAsType(source, R.id.newsletter_accept_view, "field 'newsletterAcceptView'", NewsletterAcceptView.class);
    view = Utils.findRequiredView(source, R.id.register_button, "field 'registerButton' and method 'registerClicked'");
    target.registerButton = Utils.castView(view, R.id.register_button, "field 'registerButton'", RalmetraButton.class);
    registerButtonView = view;
    view.setOnClickListener(new RegisterButtonClickListener(this, target));
    target.toolBarView = Utils.findRequiredViewAsType(source, R.id.toolbar_babyworld_registration, "field 'toolBarView'", Toolbar.class);
  }

  @Override
  public final void unbind() {
    AddressActivity target = this.target;
    // A null target means unbind has already run, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.addressView = null;
    target.legalNotesTextView = null;
    target.loadingView = null;
    target.newsletterAcceptView = null;
    target.registerButton = null;
    target.toolBarView = null;

    registerButtonView.setOnClickListener(null);
    registerButtonView = null;

    // Called after this class's own fields are cleared, so the base binding releases its views
    // last.
    super.unbind();
  }
}
