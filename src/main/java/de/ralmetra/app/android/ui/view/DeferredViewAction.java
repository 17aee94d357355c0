package de.ralmetra.app.android.ui.view;

import android.text.TextUtils;
import android.view.ViewGroup;

/**
 * Mode selects the job. Modes 0 and 1 need a RalmetraSearchView target; any other mode needs a
 * CouponBadgeView, or the cast fails.
 */
public final class DeferredViewAction implements Runnable {

    // 0: log the query, 1: deliver the text change, otherwise: hide the coupon badge
    public final int mode;
    public final ViewGroup target;

    public DeferredViewAction(final ViewGroup target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final RalmetraSearchView searchView = (RalmetraSearchView) target;
                final String query = searchView.getQuery();
                // Empty queries are never logged, so clearing the field produces no log call.
                if (!TextUtils.isEmpty(query) && searchView.logger != null) {
                    searchView.logger.apply(query);
                }
                break;
            }
            case 1: {
                final RalmetraSearchView searchView = (RalmetraSearchView) target;
                final String query = searchView.getQuery();
                if (searchView.textChangedListener != null) {
                    searchView.textChangedListener.onTextChanged(query);
                }
                break;
            }
            default: {
                // Scales the badge down to nothing over 300 ms.
                final CouponBadgeView infoView = (CouponBadgeView) target;
                infoView
                    .animate()
                    .scaleX(0)
                    .scaleY(0)
                    .setDuration(300L)
                    .setListener(new CouponBadgeView.InfoHidingAnimationListener(infoView));
                break;
            }
        }
    }
}
