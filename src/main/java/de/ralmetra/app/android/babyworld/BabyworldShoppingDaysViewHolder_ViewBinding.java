/*
 * Routes clicks on the banner view to the holder's onBannerClicked through a debouncing listener.
 * unbind removes that listener again and may run only once per binding.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class BabyworldShoppingDaysViewHolder_ViewBinding implements Unbinder {
    private BabyworldShoppingDaysViewHolder target;

    private View bannerView;

    public BabyworldShoppingDaysViewHolder_ViewBinding(final BabyworldShoppingDaysViewHolder target, View view) {
        this.target = target;

        // findRequiredView fails if the banner id is missing from the view, and names the handler
        // method in its message.
        View bannerView = Utils.findRequiredView(view, R.id.babyworld_shopping_days_banner, "method 'onBannerClicked'");
        this.bannerView = bannerView;
        // The debouncing listener suppresses rapid repeat clicks.
        bannerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBannerClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        BabyworldShoppingDaysViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw the exception above.
        this.target = null;

        bannerView.setOnClickListener(null);
        bannerView = null;
    }
}
