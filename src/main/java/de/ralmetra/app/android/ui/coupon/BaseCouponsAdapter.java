package de.ralmetra.app.android.ui.coupon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.databinding.BannersViewHolderBinding;
import de.ralmetra.app.android.di.BannerViewControllerFactory;
import de.ralmetra.app.android.ui.banner.BannerView;
import de.ralmetra.app.android.ui.shared.AnimationsKt;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;
import de.ralmetra.app.android.ui.shared.view.ListItem;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior;
import de.ralmetra.toolbox.datetime.TimeProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import kotlin.Unit;

public abstract class BaseCouponsAdapter extends RecyclerView.Adapter<BaseCouponsAdapter.ViewHolder<?>> {

    /**
     * Rows currently shown, and the old list that DiffUtilCallbackImpl compares against. allItems
     * keeps the full list before preprocessItems.
     */
    public List<CouponListItem> items = Collections.emptyList();

    public final BadgeController badgeController;

    public List<CouponListItem> allItems = Collections.emptyList();
    
    public final LayoutInflater inflater;

    public final CouponManager couponManager;
    public final World world;
    public final TimeProvider timeProvider;
    public final Supplier<Bundle> savedStateSupplier;

    public final BannerGalleryTrackingBehavior bannerTrackingBehavior;

    /**
     * Both positions are -1 when no matching coupon exists. submitItems recomputes them, removeItem
     * shifts them, and bind compares each row's adapter position against them.
     */
    public int redeemedPosition;
    public int firstUnredeemedPosition;

    /**
     * The BadgeController is attached to the given RecyclerView here, so the adapter must be built
     * after the RecyclerView exists.
     */
    public BaseCouponsAdapter(
            Context context,
            RecyclerView recyclerView,
            BadgeController.TrackingBehaviour badgeTrackingBehaviour,
            BannerGalleryTrackingBehavior bannerTrackingBehavior,
            CouponManager couponManager,
            World world,
            TimeProvider timeProvider,
            Supplier<Bundle> savedStateSupplier
    ) {
        inflater = LayoutInflater.from(context);
        this.bannerTrackingBehavior = bannerTrackingBehavior;
        this.couponManager = couponManager;
        this.world = world;
        this.timeProvider = timeProvider;
        this.savedStateSupplier = savedStateSupplier;
        badgeController = new BadgeController(couponManager, timeProvider, badgeTrackingBehaviour);
        badgeController.attach(recyclerView, () -> BaseCouponsAdapter.this.items);
    }

    /**
     * Compares the current items, as the old list, with newItems. It must be built and run before
     * items is replaced, or both sides would be the same list.
     */
    public class DiffUtilCallbackImpl extends DiffUtil.Callback {

        public final List<CouponListItem> newItems;

        public DiffUtilCallbackImpl(final List<CouponListItem> newItems) {
            this.newItems = newItems;
        }

        @Override
        public final int getOldListSize() {
            return items.size();
        }

        @Override
        public final int getNewListSize() {
            return newItems.size();
        }

        @Override
        public final boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
            return Objects.equals(items.get(oldItemPosition), newItems.get(newItemPosition));
        }

        @Override
        public final boolean areContentsTheSame(final int oldItemPosition,
                                          final int newItemPosition) {
            return true;
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return items.get(position).getViewType();
    }

    /**
     * Override point applied to the list passed to updateData before it is shown. The default
     * returns the list unchanged.
     */
    public List<CouponListItem> transformItems(List<CouponListItem> couponListItems) {
        // This methods needs to be overridden if you need to modify this.allItems (which is set in updateData).
        return couponListItems;
    }

    /**
     * Runs before submitItems in updateData. The default only delegates to transformItems.
     */
    public List<CouponListItem> preprocessItems(List<CouponListItem> items) {
        // This methods needs to be overridden if you need to do any preprocessing of this.allItems
        // (which is set in updateData).
        return transformItems(items);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind(items.get(position));
    }

    /**
     * Removes the coupon item at the given position.
     *
     * @param position The position of the coupon within the current list.
     */
    public final void removeItem(final int position) {
        final List<CouponListItem> newItems = new ArrayList<>();

        final DiffUtil.DiffResult diffResult;

        if (items == null) {
            newItems.addAll(allItems);
            newItems.remove(position);

            diffResult = DiffUtil.calculateDiff(new DiffUtilCallbackImpl(newItems), true);

            allItems = newItems;
        } else {
            // The removed item is also taken out of allItems, so a later preprocessItems(allItems)
            // does not bring it back.
            newItems.addAll(items);
            final CouponListItem removedCoupon = newItems.remove(position);

            // The diff is calculated while items still holds the old list, and items is replaced
            // only afterwards.
            diffResult = DiffUtil.calculateDiff(new DiffUtilCallbackImpl(newItems), true);
            items = newItems;
            // Markers after the removed row move up with their coupons.
            if (redeemedPosition > position) redeemedPosition--;
            if (firstUnredeemedPosition > position) firstUnredeemedPosition--;
            allItems.remove(removedCoupon);
        }

        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * The diff is taken before items is replaced, because the callback reads items as the old
     * list.
     */
    public void submitItems(List<CouponListItem> newItems) {
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtilCallbackImpl(newItems), true);

        items = newItems;

        redeemedPosition = -1;
        firstUnredeemedPosition = -1;
        // Only CouponDisplayModel entries count, and each position keeps its first match. For
        // example, [banner, expired unredeemed, redeemed] gives firstUnredeemedPosition 1 and
        // redeemedPosition 2.
        for (int i = 0; i < items.size(); i++) {
            CouponListItem couponListItem = items.get(i);
            if (couponListItem instanceof CouponDisplayModel) {
                CouponDisplayModel displayModel = (CouponDisplayModel) couponListItem;
                // An expired coupon that is already redeemed falls through to the redeemed check.
                if (CouponDisplayModelExtKt.isExpired(displayModel, timeProvider) &&
                        firstUnredeemedPosition < 0 &&
                        !displayModel.isRedeemed()) {
                    firstUnredeemedPosition = i;
                } else if (displayModel.isRedeemed() &&
                        redeemedPosition < 0) {
                    redeemedPosition = i;
                }
            }
        }

        diffResult.dispatchUpdatesTo(this);
    }

    @SuppressWarnings("unchecked")
    public void onNext(final Object couponListItems) {
        submitItems((List<CouponListItem>) couponListItems);
    }

    /**
     * Throws away all existing data array and replaces it with the given {@code allCoupons}.
     *
     * @param allCoupons All coupons this adapter should show, the final list which is shown to the user might be
     *                      different from this as it is preprocessed by {@link #preprocessItems(List)}.
     *                      To transform the actual data that is in {@code allCoupons} check {@link #transformItems}.
     */
    public final void updateData(final List<CouponListItem> allCoupons) {
        // Kept unprocessed, so later preprocessing and removeItem work from the full list.
        this.allItems = allCoupons;

        // The BadgeController gets the position of the first coupon in the full list as offset.
        if (badgeController != null && allCoupons.size() > 0) {
            // Iterate over the full list until we find the first appearing coupon
            int firstCouponPosition = 0;
            for (int i = 0; i < allCoupons.size(); i++) {
                if (allCoupons.get(i) instanceof CouponDisplayModel) {
                    firstCouponPosition = i;
                    break;
                }
            }
            // Example: [banners, coupon, coupon] gives an offset of 1. If there is no coupon, the
            // offset is 0. An empty list leaves the previous offset in place.
            badgeController.positionOffset = firstCouponPosition;
        }

        submitItems(preprocessItems(allItems));
        // A full rebind follows the diff, because contents are never compared and the marker
        // positions may have moved for rows that did not.
        notifyDataSetChanged();
    }

    /**
     * A ViewHolder for showing a coupon and its badges
     *
     * @param <BINDINGS>     the type of the bindings for this holder, need to extend
     *                       {@link BaseCouponViewHolderBindings}
     * @param <VIEW_BINDING> the type of the view binding for this view holder, used by both the
     *                       extending class and {@link #createBindings(ViewBinding)}
     */
    public abstract class BaseCouponViewHolder<BINDINGS extends BaseCouponViewHolderBindings<?>, VIEW_BINDING extends ViewBinding> extends ViewHolder<CouponDisplayModel> implements CouponDisplay, BadgeController.WithBadge {
        public final BINDINGS bindings;
        public final CouponPresenter presenter;

        public boolean animating;


        public CouponDisplayModel model;

        /**
         * presenter.display is set before createBindings runs. createBindings is called from this
         * constructor, so a subclass's own field initializers have not run yet when it executes.
         */
        public BaseCouponViewHolder(final VIEW_BINDING binding, final CouponPresenterFactory presenterFactory) {
            super(binding);

            presenter = presenterFactory.createPresenter();
            presenter.display = this;
            //noinspection unchecked
            bindings = (BINDINGS) createBindings(binding);
        }

        @SuppressWarnings("unchecked")
        public abstract BINDINGS createBindings(VIEW_BINDING binding);

        @Override
        public final void showContent() {
            bindings.getItemView().updateBabyworldLayout(model);
        }

        public final void hideNewBadge() {
            bindings.getItemView().setBadgeVisibility(false, true);
        }

        @Override
        public final void bindModel(final CouponDisplayModel viewModel) {
            model = viewModel;
        }

        @Override
        public final void showError() {

            // Stays true until the animation's end callback clears it.
            animating = true;
            AnimationsKt.animateAsSnapshotTo(
                    bindings.getItemView(),
                    R.id.customer_card_fab,
                    () -> {
                        animating = false;
                        // The callback is a Kotlin function, so it must return Unit.
                        return Unit.INSTANCE;
                    }
            );

        }

        @Override
        public final boolean isInWallet() {
            return false;
        }

        @Override
        public final void onShown() {
            // Uses the current binding position, so the index follows moves made by diff updates.
            final CouponDisplayModel couponModel = model;
            final int index = getBindingAdapterPosition();

            badgeController.markCouponSeen(couponModel, index);
        }

        @Override
        public void onHidden() {
            // Rebinds the last model, so the row shows the model's state again.
            bind(model);
        }

        /**
         * A coupon row binds its coupon model.
         */
        @Override
        public void bind(final ListItem item) {
            bind((CouponDisplayModel) item);
        }

        /**
         * The new-badge shows with its animation, as the compose-free coupon rows do.
         */
        @Override
        public void onBadgeShown() {
            bindings.getItemView().setBadgeVisibility(true, true);
        }

        public void bind(final CouponDisplayModel couponDisplayModel) {
            this.model = couponDisplayModel;

            bindings.getItemView().bindCoupon(couponDisplayModel);

            // Each marker view is optional in the bindings. It is visible only on the row at the
            // position that submitItems computed, and gone on every other row, because recycled
            // holders keep their old visibility.
            final int index = getBindingAdapterPosition();

            if (bindings.getBadgeContainer() != null) {
                if (index == redeemedPosition) {
                    bindings.getBadgeContainer().setVisibility(View.VISIBLE);
                } else {
                    bindings.getBadgeContainer().setVisibility(View.GONE);
                }
            }

            final int index2 = getBindingAdapterPosition();

            if (bindings.getIndicatorIconView() != null) {
                if (index2 == firstUnredeemedPosition) {
                    bindings.getIndicatorIconView().setVisibility(View.VISIBLE);
                } else {
                    bindings.getIndicatorIconView().setVisibility(View.GONE);
                }
            }

            // Listeners are set again on every bind. They reach this holder's presenter, which
            // reads the model kept in this holder.
            // (The presenter's onItemClicked / onButtonClicked exist in no version: an opened coupon
            // loses its new badge, and the button toggles the coupon in the wallet — GUESS.)
            bindings.getItemView().setOnCouponClickedListener((couponDisplay) -> hideNewBadge());

            if (bindings.getButton() != null) {
                bindings.getButton().setOnClickListener((View v) -> presenter.toggleCouponInWallet(model, v.getContext()));
            }

        }
    }

    /**
     * Builds the banner gallery only when the banner list differs from the last one bound.
     * Rebinding the same list leaves the existing views and their scroll state alone.
     */
    public class BannersViewHolder extends ViewHolder<BannersItem> {

        public final FrameLayout container;
        public final BannerViewControllerFactory controllerFactory;
        public final LegacyCouponsAdapter adapter;
        public ArrayList banners;

        public BannersViewHolder(final LegacyCouponsAdapter adapter, final BannersViewHolderBinding binding, BannerViewControllerFactory controllerFactory) {
            super(binding);
            this.adapter = adapter;
            this.container = binding.container;
            this.controllerFactory = controllerFactory;
        }

        @Override
        public final void bind(final ListItem listItem) {
            final BannersItem bannersItem = (BannersItem) listItem;
            final BaseCouponsAdapter couponsAdapter = this.adapter;
            final Supplier<Bundle> bundleSupplier = couponsAdapter.savedStateSupplier;

            if (!Objects.equals(banners, bannersItem.getBanners())) {
                banners = bannersItem.getBanners();

                BannerView.Mode.Gallery.RecyclerViewPositionSaver positionSaver = null;
                if (bundleSupplier != null) {
                    // The saved-state key is the adapter position, so position 0 uses the key "0".
                    // The bundle is fetched lazily through the supplier. Without a supplier, no
                    // position is saved.
                    final String key = String.valueOf(getBindingAdapterPosition());
                    positionSaver = new BannerView.Mode.Gallery.RecyclerViewPositionSaver(
                            key, bundleSupplier::get
                    );
                }

                final BannerGalleryTrackingBehavior trackingBehavior = couponsAdapter.bannerTrackingBehavior;

                BannerView.Companion.displayAll(
                        banners,
                        this.container,
                        banner -> {
                        },
                        new BannerView.Mode.Gallery(trackingBehavior, null, positionSaver),
                        controllerFactory,
                        view -> { }
                );
            }
        }
    }

    /**
     * Base holder for every row type in this adapter, typed by the list item it binds.
     */
    public abstract static class ViewHolder<M extends CouponListItem> extends GenericViewHolder<M> {

        public ViewHolder(final ViewBinding binding) {
            super(binding);
        }

    }

    /**
     * Marker type for anything this adapter can show. getItemViewType takes the view type from it.
     */
    public interface CouponListItem extends ListItem {
    }
}
