/*
 * Connects NoPromotionsWeekView's fields to its child views and routes clicks on the coupons,
 * settings and website views to the matching methods. The clickable views are kept in fields so
 * unbind can remove their listeners; unbind also nulls every bound field, after which the view's
 * handlers and fields must not be used.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class NoPromotionsWeekView_ViewBinding implements Unbinder {
    private NoPromotionsWeekView target;

    private View openCouponsView;

    private View openSettingsView;

    private View openWebsiteView;

    @UiThread
    public NoPromotionsWeekView_ViewBinding(NoPromotionsWeekView target, View source) {
        this.target = target;

        target.nextPromotionPeriod = Utils.castView(Utils.findRequiredView(source, R.id.next_promotion_period, "field 'nextPromotionPeriod'"), R.id.next_promotion_period, "field 'nextPromotionPeriod'", TextView.class);
        // noPushContainer and scrollContent are plain Views, so no cast or type check is needed.
        target.noPushContainer = Utils.findRequiredView(source, R.id.no_push_container, "field 'noPushContainer'");
        target.scrollContent = Utils.findRequiredView(source, R.id.scroll_content, "field 'scrollContent'");
        target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);

        // The same local is reused for each clickable view; each is required and throws if
        // missing.
        View view;
        view = Utils.findRequiredView(source, R.id.open_coupons, "method 'openCoupons'");
        openCouponsView = view;
        // DebouncingOnClickListener ignores a further click on any such view until the main thread
        // re-enables them, so a quick double tap runs openCoupons once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls the captured constructor parameter, not the field, so it keeps working
                // until the listener is removed.
                target.openCoupons();
            }
        });
        view = Utils.findRequiredView(source, R.id.open_settings, "method 'openSettings'");
        openSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openSettings();
            }
        });
        view = Utils.findRequiredView(source, R.id.open_website, "method 'openWebsite'");
        openWebsiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openWebsite();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoPromotionsWeekView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind throws rather than touching the views again.
        this.target = null;

        target.nextPromotionPeriod = null;
        target.noPushContainer = null;
        target.scrollContent = null;
        target.scrollView = null;
        target.toolbar = null;

        // Removing the listeners stops a late click from calling methods on the unbound view.
        openCouponsView.setOnClickListener(null);
        openCouponsView = null;
        openSettingsView.setOnClickListener(null);
        openSettingsView = null;
        openWebsiteView.setOnClickListener(null);
        openWebsiteView = null;
    }
}
