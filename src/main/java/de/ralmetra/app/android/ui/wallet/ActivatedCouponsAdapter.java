/*
 * Shows coupons in a RecyclerView using three row layouts. getItemViewType sorts each
 * CouponDisplayModel into redeemed, expired, isBabyworldCoupon or plain, and onCreateViewHolder
 * inflates the matching binding and wraps it in a holder built on AbstractActivatedViewHolder.
 * Redeemed and expired holders go through the normal binding path first and then switch their
 * InvalidCouponListItemView into a dimmed state with a fixed label. Active rows run
 * refreshCallback from showCoupon and take themselves out of the list in onHidden.
 */
package de.ralmetra.app.android.ui.wallet;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.databinding.ActivatedCouponListViewBinding;
import de.ralmetra.app.android.databinding.CouponExpiredListViewItemBinding;
import de.ralmetra.app.android.databinding.CouponRedeemedListViewItemBinding;
import de.ralmetra.app.android.ui.coupon.BaseCouponViewHolderBindings;
import de.ralmetra.app.android.ui.coupon.BaseCouponsAdapter;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelExtKt;
import de.ralmetra.app.android.ui.coupon.CouponListItemView;
import de.ralmetra.app.android.ui.coupon.CouponListItemViewBindings;
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.toolbox.datetime.TimeProvider;

public class ActivatedCouponsAdapter extends BaseCouponsAdapter {
    /**
     * Optional; ActivatedViewHolder.showCoupon runs it only when it is non-null, so passing null
     * makes that call a no-op.
     */
    public final Runnable refreshCallback;
    /**
     * Handed to every holder this adapter creates, and each holder passes it on to the base holder
     * constructor.
     */
    public final CouponPresenterFactory presenterFactory;

    public ActivatedCouponsAdapter(
            Context context,
            RecyclerView recyclerView,
            Runnable refreshCallback,
            final CouponManager couponManager,
            final World world,
            final TimeProvider timeProvider,
            final CouponPresenterFactory presenterFactory
    ) {
        // Passes null for the four base-constructor arguments this adapter has no parameters for.
        super(context, recyclerView, null, null, couponManager, world, timeProvider, null);
        this.refreshCallback = refreshCallback;
        this.presenterFactory = presenterFactory;
    }

    /**
     * The checks run in a fixed order and the first match wins. A coupon that is both redeemed and
     * expired gets 1, an expired isBabyworldCoupon coupon gets 2, and only a coupon matching none
     * of the three checks gets 0. Example: redeemed false, expired by timeProvider,
     * isBabyworldCoupon true gives 2, so the row is drawn as expired.
     */
    @Override
    public final int getItemViewType(final int position) {
        // Every entry in items must be a CouponDisplayModel; any other type fails this cast with a
        // ClassCastException.
        final CouponDisplayModel couponDisplayModel = (CouponDisplayModel) items.get(position);

        if (couponDisplayModel.isRedeemed()) {
            return 1;
        } else if (CouponDisplayModelExtKt.isExpired(couponDisplayModel, timeProvider)) {
            return 2;
        } else if (couponDisplayModel.isBabyworldCoupon()) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * Types 3 and 0 both reach the else branch, so isBabyworldCoupon coupons and plain coupons
     * share ActivatedCouponListViewBinding and ActivatedViewHolder. Any other type value also ends
     * up there.
     */
    @NonNull
    @Override
    public final ViewHolder<?> onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        if (viewType == 2) {
            final CouponExpiredListViewItemBinding binding =
                    CouponExpiredListViewItemBinding.inflate(inflater, parent, false);

            // The expired and redeemed holders take the adapter explicitly, and this passes the
            // current one so their base holder belongs to it.
            return new ExpiredViewHolder(this, binding, presenterFactory);
        } else if (viewType == 1) {
            final CouponRedeemedListViewItemBinding binding =
                    CouponRedeemedListViewItemBinding.inflate(inflater, parent, false);

            return new RedeemedViewHolder(this, binding, presenterFactory);
        } else {
            final ActivatedCouponListViewBinding binding =
                    ActivatedCouponListViewBinding.inflate(inflater, parent, false);

            return new ActivatedViewHolder(binding, presenterFactory);
        }
    }

    /**
     * Inner class, so it reaches refreshCallback and removeItem through the enclosing adapter and
     * passes that adapter to the base constructor.
     */
    public class ActivatedViewHolder
            extends AbstractActivatedViewHolder<
            BaseCouponViewHolderBindings.CouponViewHolderBindings,
            ActivatedCouponListViewBinding
            > {

        public ActivatedViewHolder(
                ActivatedCouponListViewBinding binding,
                CouponPresenterFactory presenterFactory
        ) {
            super(ActivatedCouponsAdapter.this, binding, presenterFactory);
        }

        /**
         * Takes the item view, toggle, title and validity views from the CouponListItemView's own
         * bindings and packs them in that order.
         */
        @NonNull
        @Override
        public final BaseCouponViewHolderBindings.CouponViewHolderBindings createBindings(
                @NonNull ActivatedCouponListViewBinding binding
        ) {
            final CouponListItemView view = binding.couponView;
            final CouponListItemViewBindings couponListItemViewBindings = view.getBindings();
            return new BaseCouponViewHolderBindings.CouponViewHolderBindings(
                    view,
                    couponListItemViewBindings.getBabyworldCouponToggle(),
                    couponListItemViewBindings.getCouponTitle(),
                    couponListItemViewBindings.getValidity()
            );
        }

        /**
         * Ignores the given model; its only effect is running refreshCallback when one was
         * supplied.
         */
        @Override
        public final void showCoupon(
                @NonNull CouponDisplayModel couponDisplayModel
        ) {
            if (refreshCallback != null) {
                refreshCallback.run();
            }
        }

        @Override
        public final void onHidden() {
            // Reads the position at call time rather than a stored index, so rows removed earlier
            // that shifted this one are accounted for.
            removeItem(getBindingAdapterPosition());
        }
    }

    public class RedeemedViewHolder
            extends AbstractActivatedViewHolder<
            BaseCouponViewHolderBindings.InvalidCouponViewHolderBindings,
            CouponRedeemedListViewItemBinding
            > {

        public RedeemedViewHolder(
                BaseCouponsAdapter adapter,
                @NonNull CouponRedeemedListViewItemBinding binding,
                @NonNull CouponPresenterFactory presenterFactory
        ) {
            super(adapter, binding, presenterFactory);
        }

        /**
         * Fills the third slot with redeemedText and leaves the second null, the mirror of
         * ExpiredViewHolder, which fills only the second.
         */
        @Override
        @NonNull
        public final BaseCouponViewHolderBindings.InvalidCouponViewHolderBindings createBindings(
                @NonNull final CouponRedeemedListViewItemBinding binding
        ) {
            final CouponRedeemedListViewItemBinding redeemedBinding = binding;
            final CouponListItemView view = redeemedBinding.couponItem;
            final CouponListItemViewBindings couponListItemViewBindings = view.getBindings();
            return new BaseCouponViewHolderBindings.InvalidCouponViewHolderBindings(
                    view,
                    null,
                    redeemedBinding.redeemedText,
                    couponListItemViewBindings.getBabyworldCouponToggle()
            );
        }

        /**
         * showInvalidState runs after super.bind, so the dimmed look and the redeemed label are
         * the last things set on the row. The item view must be an InvalidCouponListItemView, or
         * the cast fails.
         */
        @Override
        public final void bind(@NonNull CouponDisplayModel couponDisplayModel) {
            super.bind(couponDisplayModel);

            ((InvalidCouponListItemView) bindings.getItemView())
                    .showInvalidState(R.string.redeemed);
        }
    }

    public class ExpiredViewHolder
            extends AbstractActivatedViewHolder<
            BaseCouponViewHolderBindings.InvalidCouponViewHolderBindings,
            CouponExpiredListViewItemBinding
            > {

        public ExpiredViewHolder(
                BaseCouponsAdapter adapter,
                @NonNull CouponExpiredListViewItemBinding binding,
                @NonNull CouponPresenterFactory presenterFactory
        ) {
            super(adapter, binding, presenterFactory);
        }

        /**
         * Sets only the second slot, expiredText; the third stays null.
         */
        @Override
        @NonNull
        public final BaseCouponViewHolderBindings.InvalidCouponViewHolderBindings createBindings(
                @NonNull final CouponExpiredListViewItemBinding binding
        ) {
            final CouponExpiredListViewItemBinding expiredBinding = binding;
            final CouponListItemView view = expiredBinding.couponItem;
            final CouponListItemViewBindings couponListItemViewBindings = view.getBindings();
            return new BaseCouponViewHolderBindings.InvalidCouponViewHolderBindings(
                    view,
                    expiredBinding.expiredText,
                    null,
                    couponListItemViewBindings.getBabyworldCouponToggle()
            );
        }

        /**
         * Same order as RedeemedViewHolder.bind: base binding first, then the expired label on
         * top.
         */
        @Override
        public final void bind(@NonNull CouponDisplayModel couponDisplayModel) {
            super.bind(couponDisplayModel);

            ((InvalidCouponListItemView) bindings.getItemView())
                    .showInvalidState(R.string.expired);
        }
    }

    /**
     * Shared base of all three row holders; its one job is to attach BaseCouponViewHolder to an
     * adapter the caller chooses.
     */
    public abstract class AbstractActivatedViewHolder<
            BINDINGS extends BaseCouponViewHolderBindings<?>,
            VIEW_BINDING extends ViewBinding
            >
            extends BaseCouponViewHolder<BINDINGS, VIEW_BINDING> {

        public AbstractActivatedViewHolder(
                BaseCouponsAdapter adapter,
                @NonNull VIEW_BINDING binding,
                @NonNull CouponPresenterFactory presenterFactory
        ) {
            // Qualified superclass constructor call. BaseCouponViewHolder needs an enclosing
            // adapter instance, and this makes the passed adapter that instance instead of the one
            // this holder is nested in.
            adapter.super(binding, presenterFactory);
        }
    }
}
