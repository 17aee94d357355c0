/*
 * Binds a debounced click on the notification view to onNotificationClick and passes the clicked
 * view along; the presenter takes its Context from that view. The base binding handles the close
 * button. unbind clears this listener, then calls the base unbind, and throws if called twice.
 */
package de.ralmetra.app.android.notification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class AddZipCodePresenter_ViewBinding extends IntervalNotification_ViewBinding {
    private AddZipCodePresenter target;
    private View notificationView;

    public AddZipCodePresenter_ViewBinding(AddZipCodePresenter target, View source) {
        super(target, source);
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.notification, "method 'onNotificationClick'");
        notificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNotificationClick(p0);
            }
        });
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind fail fast at the check above.
        target = null;

        notificationView.setOnClickListener(null);
        notificationView = null;
        super.unbind();
    }
}
