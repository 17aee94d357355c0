/*
 * Row holding a horizontal nested list of coupons. The constructor gives the RecyclerView a
 * horizontal layout manager and its own CouponsAdapter, and each bind swaps in the coupons of a
 * BabyworldCouponsItemDisplayModel.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.GenericViewHolder;
import de.ralmetra.app.android.coupon.CouponsAdapter;

/**
 * Viewholder for a horizontal list of babyworld coupon items
 */
class BabyworldSwipeListCouponsViewHolder extends GenericViewHolder {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private final CouponsAdapter couponsAdapter;

    BabyworldSwipeListCouponsViewHolder(View itemView) {
        super(itemView);
        // Relies on recyclerView already being bound when super returns; otherwise this line fails
        // with a NullPointerException.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        couponsAdapter = new CouponsAdapter(itemView.getContext(), true, true, recyclerView, false);
        recyclerView.setAdapter(couponsAdapter);
    }

    @Override
    protected void onBind(Object data) {
        BabyworldCouponsItemDisplayModel babyworldCouponsItemDisplayModel = (BabyworldCouponsItemDisplayModel) data;
        couponsAdapter.setCouponItems(babyworldCouponsItemDisplayModel.getCoupons());

    }


}
