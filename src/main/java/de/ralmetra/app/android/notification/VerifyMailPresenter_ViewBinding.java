/*
 * Binds VerifyMailPresenter's button both as a field and as the debounced trigger for
 * onResendMailClick, and binds its text view too. This happens after the base binding has wired
 * the close button. unbind clears both fields and the button listener before calling the base
 * unbind; a second call throws IllegalStateException.
 */
package de.ralmetra.app.android.notification;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.view.RalmetraButton;

public class VerifyMailPresenter_ViewBinding extends IntervalNotification_ViewBinding {
    private VerifyMailPresenter target;
    private View buttonView;

    public VerifyMailPresenter_ViewBinding(VerifyMailPresenter target, View source) {
        super(target, source);
        this.target = target;

        // One lookup serves both the field and the click handler. castView throws if the view is
        // not a RalmetraButton.
        View view = Utils.findRequiredView(source, R.id.notification_button, "field 'button' and method 'onResendMailClick'");
        target.button = Utils.castView(view, R.id.notification_button, "field 'button'", RalmetraButton.class);
        // The raw view is kept separately so that unbind can remove its listener after the typed
        // field has been nulled.
        this.buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResendMailClick();
            }
        });
        // The text field is required too; a missing id or a wrong type throws here, after the
        // button has already been wired.
        target.text = Utils.findRequiredViewAsType(source, R.id.notification, "field 'text'", TextView.class);
    }

    @Override
    public final void unbind() {
        VerifyMailPresenter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.button = null;
        target.text = null;

        this.buttonView.setOnClickListener(null);
        this.buttonView = null;
        super.unbind();
    }
}
