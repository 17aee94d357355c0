/*
 * Row holder that shows exclusive coupons in a horizontal list. The constructor sets a horizontal
 * layout manager and a CouponsAdapter on the bound recycler view. onBind gives that adapter the
 * coupon list from the item. Unlike the campaigns holder, it passes the list itself rather than a
 * copy.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.GenericViewHolder;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponsAdapter;

import java.util.List;

class BabyworldMultipleExclusiveCouponsViewHolder extends GenericViewHolder {

    private final CouponsAdapter couponsAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    BabyworldMultipleExclusiveCouponsViewHolder(View itemView) {
        super(itemView);

        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        couponsAdapter = new CouponsAdapter(itemView.getContext(), true, true, recyclerView, false);
        recyclerView.setAdapter(couponsAdapter);
    }

    @Override
    protected void onBind(Object item) {
        // The cast needs the exclusive subtype, so a plain coupons item throws ClassCastException
        // here.
        BabyworldCouponsItemDisplayModel couponItem = (BabyworldExclusiveCouponItemDisplayModel) item;

        List<CouponDisplayModel> couponItems = couponItem.getCoupons();

        couponsAdapter.setCouponItems(couponItems);
    }
}
