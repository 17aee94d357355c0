/*
 * Fills the headline text, new-coupons text and RecyclerView fields of a CouponsSliderView from
 * its layout by id, and clears them on unbind. Each lookup is required, so a missing id or a wrong
 * view type fails in the constructor. No listeners are set, so unbind only nulls the target and
 * its three fields. Calling unbind twice throws IllegalStateException.
 */
package de.ralmetra.app.android.home;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class CouponsSliderView_ViewBinding
        implements Unbinder
{
    private CouponsSliderView target;

    public CouponsSliderView_ViewBinding(CouponsSliderView paramCouponsSliderView, View paramView)
    {
        this.target = paramCouponsSliderView;
        paramCouponsSliderView.couponText = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.t1_home_slider_headline, "field 'couponText'", TextView.class));
        paramCouponsSliderView.newCouponsTextView = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.new_coupons_image, "field 'newCouponsTextView'", TextView.class));
        paramCouponsSliderView.recyclerView = ((RecyclerView)Utils.findRequiredViewAsType(paramView, R.id.t1_home_slider_container, "field 'recyclerView'", RecyclerView.class));
    }

    @Override
    public final void unbind()
    {
        CouponsSliderView localCouponsSliderView = this.target;
        if (localCouponsSliderView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later unbind call fails the null check above.
        this.target = null;
        localCouponsSliderView.couponText = null;
        localCouponsSliderView.newCouponsTextView = null;
        localCouponsSliderView.recyclerView = null;
    }
}
