/*
 * Assigns the description text and switch of a NewsletterAcceptView from its view tree by id, and
 * sets both fields to null on unbind. NewsletterAcceptView binds on construction or attach and
 * unbinds on detach, pairing each binding with one unbind. A second unbind throws
 * IllegalStateException.
 */
package de.ralmetra.app.android.babyworld.registration;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.ralmetra.app.android.R;

public class NewsletterAcceptView_ViewBinding implements Unbinder {
  private NewsletterAcceptView target;

  @UiThread
  public NewsletterAcceptView_ViewBinding(NewsletterAcceptView target, View source) {
    this.target = target;

    target.descriptionText = Utils.castView(Utils.findRequiredView(source, R.id.newsletter_accept_description, "field 'descriptionText'"), R.id.newsletter_accept_description, "field 'descriptionText'", TextView.class);
    // castView fails if the view found under this id is not a SwitchMaterial.
    target.acceptSwitch = Utils.castView(Utils.findRequiredView(source, R.id.newsletter_accept_switch, "field 'acceptSwitch'"), R.id.newsletter_accept_switch, "field 'acceptSwitch'", SwitchMaterial.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsletterAcceptView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionText = null;
    target.acceptSwitch = null;
  }
}
