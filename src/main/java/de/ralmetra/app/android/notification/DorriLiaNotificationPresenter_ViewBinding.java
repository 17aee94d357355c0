/*
 * Binds the button and text views of DorriLiaNotificationPresenter after the base binding has
 * wired the close button. Both ids are required and checked for type. unbind nulls both fields,
 * then calls the base unbind; a second call throws IllegalStateException.
 */
package de.ralmetra.app.android.notification;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.view.RalmetraButton;

public class DorriLiaNotificationPresenter_ViewBinding extends IntervalNotification_ViewBinding {
    private DorriLiaNotificationPresenter target;

    public DorriLiaNotificationPresenter_ViewBinding(DorriLiaNotificationPresenter target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the id is missing or the view is not a RalmetraButton.
        target.button = Utils.findRequiredViewAsType(source, R.id.notification_button, "field 'button'", RalmetraButton.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.notification, "field 'text'", TextView.class);
    }

    @Override
    public final void unbind() {
        DorriLiaNotificationPresenter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.button = null;
        target.text = null;
        // The base unbind runs last, after this class's fields are cleared, and releases the close
        // button listener.
        super.unbind();
    }
}
