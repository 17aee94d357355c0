/*
 * Feeds a RecyclerView with coupon-list rows, coupons and banner galleries, taken from a source
 * list after category filtering. setCouponItems stores the source list, updateDisplayedItems runs
 * filterItems (displayController's category filter, then the postProcessItems hook), and
 * setDisplayedItems diffs the result against the shown rows, records where the expired and
 * redeemed sections start and dispatches the changes. Coupon holders read those start indexes
 * while binding to show section headers, and a banner holder removes its own row through
 * removeItem when its gallery is dismissed. A BadgeController reads the shown rows through
 * getItems and receives coupon selections.
 */
package de.ralmetra.app.android.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.BabyworldCouponObserver;
import de.ralmetra.app.android.banner.BannerDisplayModel;
import de.ralmetra.app.android.banner.BannerView;
import de.ralmetra.app.android.core.GenericViewHolder;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.main.ShowLoginViewEvent;
import de.ralmetra.app.android.util.AnimationHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

/**
 * Concrete subclasses must supply view holder creation; every row model is a CouponListItem whose
 * getViewType becomes the row's view type.
 */
public abstract class BaseCouponsAdapter extends RecyclerView.Adapter<BaseCouponsAdapter.ViewHolder<?>> {

    private final BadgeController badgeController;
    /**
     * Rows currently shown; getItemCount, getItemViewType and onBindViewHolder all index into this
     * list.
     */
    private List<? extends CouponListItem> displayedItems = Collections.emptyList();

    @Inject
    CouponManager couponManager;
    @Inject
    NetworkMonitor networkMonitor;
    @Inject
    SharedPreferences preferences;
    /**
     * Unfiltered source list from which displayedItems is derived by filterItems.
     */
    private List<? extends CouponListItem> couponItems = Collections.emptyList();

    private final LayoutInflater layoutInflater;
    /**
     * Index in displayedItems of the first coupon that is expired but not redeemed, or -1 when
     * there is none; redeemedPosition likewise marks the first redeemed coupon.
     */
    private int expiredPosition;
    private int redeemedPosition;

    @SuppressWarnings("WeakerAccess")
    @Inject
    CouponsDisplayController displayController;
    private RecyclerView recyclerView;

    /**
     * When true, filtering narrows to the categories couponManager reports as selected; otherwise
     * an empty category set is passed.
     */
    private boolean exclusiveFilter;

    protected BaseCouponsAdapter(final Context context, final RecyclerView recyclerView) {
        this(context, recyclerView, false);
    }

    protected BaseCouponsAdapter(final Context context, final RecyclerView recyclerView, final boolean exclusiveFilter) {
        // Injection runs first so couponManager, displayController and the other injected fields
        // are set before any filtering reads them.
        Injector.getAppComponent().injectBaseCouponsAdapter(this);
        this.layoutInflater = LayoutInflater.from(context);
        this.recyclerView = recyclerView;

        this.exclusiveFilter = exclusiveFilter;

        this.badgeController = new BadgeController();
        // The method reference lets the badge controller read whichever list displayedItems holds
        // at call time, not a snapshot.
        badgeController.attach(recyclerView, this::getItems);
    }

    void updateDisplayedItems() {
        final List<? extends CouponListItem> newItems = filterItems(couponItems);

        setDisplayedItems(newItems);
    }

    /**
     * Hook for subclasses, applied to the result of category filtering; the base version returns
     * the list unchanged.
     */
    protected List<? extends CouponListItem> postProcessItems(
            @NonNull final List<? extends CouponListItem> newItems) {
        return newItems;
    }

    void setDisplayedItems(@NonNull final List<? extends CouponListItem> newItems) {
        // The diff must be computed before displayedItems is replaced, because the callback reads
        // the old list through getItems.
        final DiffUtilCallbackImpl diffUtilCallback = new DiffUtilCallbackImpl(newItems);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffUtilCallback);
        displayedItems = newItems;
        redeemedPosition = -1;
        expiredPosition = -1;
        // Remember where the expired and the redeemed sections start.
        for (int i = 0; i < displayedItems.size(); i++) {
            final CouponListItem item = displayedItems.get(i);
            if (item instanceof CouponDisplayModel) {
                final CouponDisplayModel couponDisplayModel = (CouponDisplayModel) item;
                // An expired coupon that is also redeemed counts only toward the redeemed section.
                // Example: rows [valid, expired+redeemed, expired] give redeemedPosition 1 and
                // expiredPosition 2.
                if (couponDisplayModel.isExpired() && expiredPosition < 0 && !couponDisplayModel.isRedeemed()) {
                    expiredPosition = i;
                } else if (couponDisplayModel.isRedeemed() && redeemedPosition < 0) {
                    redeemedPosition = i;
                }
            }
        }
        // Dispatched after the section indexes are updated, so holders rebound by these
        // notifications read the new values.
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(BaseCouponsAdapter.this));
    }

    public void dismissBadges() {
        if (badgeController != null) badgeController.clearDisposables();
    }

    @NonNull
    final List<? extends CouponListItem> getFilteredItems() {
        return filterItems(couponItems);
    }

    @NonNull
    protected List<? extends CouponListItem> filterItems(
            @NonNull final List<? extends CouponListItem> itemsToFilter) {
        Set categories = new HashSet<>();
        if (exclusiveFilter) {
            categories = couponManager.getSelectedCategories();
        }

        final List<? extends CouponListItem> newItems =
                displayController.filterByCategories(itemsToFilter, categories);
        return postProcessItems(newItems);
    }

    protected final List<? extends CouponListItem> getItems() {
        return displayedItems;
    }

    protected LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public void selectCoupon(@NonNull final CouponDisplayModel coupon, final int adapterPosition) {
        // Selection only forwards the coupon and its adapter position to the badge controller.
        badgeController.trackCouponSeen(coupon, adapterPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.bind(displayedItems.get(position));
    }

    /**
     * Removes one row without refiltering: copies the shown rows, drops the one at position and
     * diffs the copy against the still unchanged displayedItems before swapping it in.
     * ArrayList.remove throws IndexOutOfBoundsException for a position outside the list.
     */
    protected void removeItem(final int position) {
        final List<CouponListItem> newItems = new ArrayList<>();
        final DiffUtil.DiffResult diffResult;
        CouponListItem item;
        if (displayedItems == null) {
            newItems.addAll(couponItems);
            item = newItems.remove(position);
            final DiffUtilCallbackImpl diffUtilCallback = new DiffUtilCallbackImpl(newItems);
            diffResult = DiffUtil.calculateDiff(diffUtilCallback);
            couponItems = newItems;
        } else {
            newItems.addAll(displayedItems);
            item = newItems.remove(position);
            final DiffUtilCallbackImpl diffUtilCallback = new DiffUtilCallbackImpl(newItems);
            diffResult = DiffUtil.calculateDiff(diffUtilCallback);
            displayedItems = newItems;
            // Section starts after the removed row move up by one.
            if (expiredPosition > position) expiredPosition--;
            // Example: removing row 2 with expiredPosition 5 leaves it at 4; removing row 5 itself
            // keeps 5, which then points at the row that followed.
            if (redeemedPosition > position) redeemedPosition--;
            // The removed item is also dropped from the source list, matched by equals, so the
            // next filter pass does not bring the row back.
            couponItems.remove(item);
        }
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(BaseCouponsAdapter.this));
    }

    void refreshBadge() {
        badgeController.suppressScrollUpdates();
    }

    public void setCouponItems(final List<? extends CouponListItem> couponItems) {
        this.couponItems = couponItems;
        // The offset is the index of the first CouponDisplayModel, e.g. [banners, coupon, coupon]
        // gives 1; with no coupon it stays 0, and a null or empty list leaves the previous offset
        // in place.
        if (null != badgeController && null != couponItems && couponItems.size() > 0) {
            int offset = 0;
            for (int i = 0; i < couponItems.size(); i++) {
                if (couponItems.get(i) instanceof CouponDisplayModel) {
                    offset = i;
                    break;
                }
            }
            badgeController.setPositionOffset(offset);
        }
        updateDisplayedItems();
        // The full refresh rebinds every row; the diff alone reports kept rows as unchanged, so
        // their section headers would otherwise keep their old visibility.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return displayedItems.get(position).getViewType();
    }

    /**
     * Compares a candidate list with the shown rows: the old list is read live through getItems,
     * the new one is passed in. Items match by equals and matched items always count as unchanged,
     * so only inserts, removals and moves are dispatched.
     */
    private class DiffUtilCallbackImpl extends DiffUtil.Callback {

        private final List<? extends CouponListItem> items;

        DiffUtilCallbackImpl(final List<? extends CouponListItem> items) {
            this.items = items;
        }

        @Override
        public int getNewListSize() {
            return items.size();
        }

        @Override
        public int getOldListSize() {
            return getItems().size();
        }

        @Override
        public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
            return true;
        }

        @Override
        public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
            return Objects.equals(getItems().get(oldItemPosition), items.get(newItemPosition));
        }
    }

    /**
     * Row showing a banner gallery; its model must be a BannersItem, or the cast in onBind throws.
     */
    public class BannersViewHolder extends BaseCouponsAdapter.ViewHolder {

        @BindView(R.id.banner_container)
        ViewGroup container;
        private List<BannerDisplayModel> banners;

        public BannersViewHolder(final View view) {
            super(view);
        }

        @Override
        protected void onBind(final Object object) {
            BannersItem bannersItem = ((BannersItem) object);
            // The banners reference is replaced only when the lists differ by equals, so an equal
            // list keeps the instance already held.
            if (!Objects.equals(banners, bannersItem.getBanners())) {
                banners = bannersItem.getBanners();
            }

            // The visibility callback lets a dismissed gallery remove its own row.
            BannerView.show(
                    banners,
                    container,
                    visible -> onBannerDismissed(BannersViewHolder.this, visible),
                    BannerView.Mode.GALLERY
            );
        }

        private BaseCouponsAdapter getOuterAdapter() {
            return BaseCouponsAdapter.this;
        }

        public void onBannerDismissed(final BannersViewHolder viewHolder, final boolean visible) {
            // A hide reports visible false: the row at the holder's current adapter position is
            // removed and the held banners dropped, so a later bind takes them from the new model.
            if (!visible) {
                viewHolder.getOuterAdapter().removeItem(viewHolder.getAdapterPosition());
                viewHolder.banners = null;
            }
        }
    }

    /**
     * Base for coupon rows: it acts as the view of its own CouponPresenter, shows section headers
     * at the indexes the adapter recorded, and routes taps to selection, the presenter or an
     * exclusive-coupon prompt.
     */
    public abstract class BaseCouponViewHolder<V extends BaseCouponListItemView> extends BaseCouponsAdapter.ViewHolder<CouponDisplayModel>
            implements CouponDisplay, BadgeController.WithBadge {

        @BindView(R.id.coupon_view)
        V couponView;

        @BindView(R.id.expired_header)
        @Nullable
        View expiredHeader;

        @BindView(R.id.redeemed_header)
        @Nullable
        View redeemedHeader;

        private final Context context;
        private CouponPresenter presenter = new CouponPresenter();
        protected CouponDisplayModel model;

        private boolean animating;

        public BaseCouponViewHolder(final View itemView) {
            super(itemView);
            presenter.onCreate(null);
            presenter.setView(this);
            // Binding fills couponView and the optional headers and attaches the click handlers
            // below.
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        @Override
        public void refreshCoupon() {
            couponView.updateModel(model);
        }

        @Override
        public void animateFab(final int toAnchor) {
            // animating stays true until the animation's completion callback runs; meanwhile
            // isCouponClickBlocked reports true and the add button is ignored.
            animating = true;
            AnimationHelper.animateToView(
                    (Activity) couponView.getContext(), couponView, R.id.customer_card_fab, 400, () -> {
                        animating = false;
                    }
            );
        }

        @Override
        public boolean isCouponAvailable() {
            return couponView.isApplicable(model);
        }

        public void onCouponSelected() {
            BaseCouponsAdapter.this.selectCoupon(model, getAdapterPosition());
        }

        public void notifyItemChanged() {
            BaseCouponsAdapter.this.notifyItemChanged(getAdapterPosition());
        }

        @Override
        public void updateBadge() {
            couponView.setState(false, true);
        }

        @Override
        public void setCoupon(final CouponDisplayModel model) {
            this.model = model;
        }

        @Override
        public boolean isCouponClickBlocked() {
            return animating;
        }

        @Override
        public void onCouponError() {
            CouponDisplayHelper.onCouponError(this);
        }

        @Override
        public void onNoCoupon() {
            CouponDisplayHelper.onNoCoupon(this);
        }

        @Override
        public void onBind(final CouponDisplayModel model) {
            this.model = model;

            if (couponView != null) {
                couponView.bind(model);
            }

            // Each header is shown only on the row whose adapter position equals the recorded
            // section start. Example: with redeemedPosition 3, row 3 shows the redeemed header and
            // every other row hides it.
            final int position = getAdapterPosition();
            if (redeemedHeader != null) {
                if (position == redeemedPosition) {
                    redeemedHeader.setVisibility(View.VISIBLE);
                } else {
                    redeemedHeader.setVisibility(View.GONE);
                }
            }

            final int position1 = getAdapterPosition();
            if (expiredHeader != null) {
                if (position1 == expiredPosition) {
                    expiredHeader.setVisibility(View.VISIBLE);
                } else {
                    expiredHeader.setVisibility(View.GONE);
                }
            }
        }

        protected V getCouponView() {
            return couponView;
        }

        protected void openCoupon() {
            BaseCouponsAdapter.this.selectCoupon(model, getAdapterPosition());
        }

        @OnClick(R.id.add_to_wallet_button)
        @Optional
        void onAddOrRemoveButtonClicked() {
            if (model == null) return;
            // The position comes from looking the model up in the shown list by equals, not from
            // getAdapterPosition; a model no longer shown, or an animation in progress, ends the
            // click here.
            final int position = getItems().indexOf(model);
            if (position < 0 || animating) return;

            presenter.onCouponClicked(this.model, context, position);
        }

        @OnClick(R.id.coupon_view)
        void onCouponClick() {
            // Only a bound coupon that is neither expired nor redeemed reacts. Exclusive ones post
            // ShowLoginViewEvent when the network monitor reports online and show a short toast
            // otherwise; all others are opened through selectCoupon.
            if (model != null && !model.isExpired() && !model.isRedeemed()) {
                if (model.showAsExclusive()) {
                    if (networkMonitor.isOnline()) {
                        EventBus.getDefault().post(new ShowLoginViewEvent());
                    } else {
                        Toast.makeText(couponView.getContext(), couponView.getContext().getString(R.string.coupon_exclusive_connection_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    openCoupon();
                }
            }

        }

        @Override
        public void onShowBabyworldCoupon(final CouponDisplayModel couponDisplayModel, final BabyworldCouponObserver couponObserver) {
            CouponDisplayHelper.onShowBabyworldCoupon(this, couponDisplayModel, couponObserver);
        }
    }

    /**
     * Model of one adapter row; getViewType is what getItemViewType reports for that row.
     */
    public interface CouponListItem {

        int getViewType();
    }

    /**
     * Common holder base typed by the row model M it binds.
     */
    public static abstract class ViewHolder<M extends CouponListItem> extends GenericViewHolder<M> {

        public ViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
