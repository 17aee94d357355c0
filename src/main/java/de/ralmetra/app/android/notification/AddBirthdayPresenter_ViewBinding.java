/*
 * Wires a debounced click on the notification view to onNotificationClick, after the base binding
 * has set up the close button. unbind removes this listener and the view reference, then lets the
 * base class release its own bindings. A second unbind throws.
 */
package de.ralmetra.app.android.notification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class AddBirthdayPresenter_ViewBinding extends IntervalNotification_ViewBinding {
    private AddBirthdayPresenter target;
    private View notificationView;

    public AddBirthdayPresenter_ViewBinding(AddBirthdayPresenter target, View source) {
        super(target, source);
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.notification, "method 'onNotificationClick'");
        notificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNotificationClick();
            }
        });
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listener means the view no longer holds the anonymous class, and through it
        // the presenter.
        notificationView.setOnClickListener(null);
        notificationView = null;
        super.unbind();
    }
}
