/*
 * Binds the close_notification view of any IntervalNotification to a debounced closeNotification
 * call. Subclass bindings call this constructor first and this unbind last. The close id is
 * required in every layout a subclass inflates, or binding throws.
 */
package de.ralmetra.app.android.notification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class IntervalNotification_ViewBinding implements Unbinder {
    private IntervalNotification target;
    private View closeView;

    public IntervalNotification_ViewBinding(IntervalNotification target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.close_notification, "method 'closeNotification'");
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeNotification();
            }
        });
    }

    @Override
    public void unbind() {
        // Unlike the subclass versions, this unbind is not final, so subclass bindings can extend
        // it.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
