/*
 * Reports when coupons in a RecyclerView count as seen. On each scroll it maps the completely
 * visible rows to coupon models, either directly or through WrapsCoupon, and starts a 500 ms timer
 * for each newly visible coupon. Coupons that were visible when tracking began are timed only
 * after the list leaves its top, and they are reported at once when they scroll away.
 * trackCouponSeen saves the seen flag through CouponManager and posts a CouponSeenTrackingEvent;
 * once the flag is saved, updateBadge refreshes the matching row's badge. attach must run first,
 * since scrolling needs the layout manager and item supplier it stores.
 */
package de.ralmetra.app.android.coupon;

import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.core.java.Supplier;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class BadgeController extends RecyclerView.OnScrollListener {

    /**
     * Used by trackCouponSeen to save the seen flag; it is filled by the injection call in the
     * constructor.
     */
    @Inject
    CouponManager couponManager;
    @Inject
    TimeProvider timeProvider;

    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Subtracted from adapter positions before they are reported in CouponSeenTrackingEvent, e.g.
     * position 4 with offset 1 is reported as 3.
     */
    private int positionOffset = 0;
    /**
     * Running or finished 500 ms timers, keyed by model and position. An entry stays until its
     * coupon leaves the completely visible range, so a coupon that stays in view is not timed
     * again.
     */
    private Map<VisibleCoupon, CountDownTimer> badgeTimers;
    private Supplier<List<?>> itemsSupplier;
    /**
     * Coupons captured on the first scroll callback that finds this list empty; each one is
     * tracked at once when it leaves view and is then dropped from the list.
     */
    private List<VisibleCoupon> visibleCoupons;
    private boolean initialized;
    /**
     * Set by suppressScrollUpdates and cleared when scrolling settles to idle; while it is set,
     * onScrolled does nothing.
     */
    private boolean scrollSuppressed;
    /**
     * Created lazily by trackCouponSeen and replaced whenever it has been disposed.
     */
    private CompositeDisposable disposables;

    public BadgeController() {
        visibleCoupons = new ArrayList<>();
        badgeTimers = new HashMap<>();

        // Fills couponManager and timeProvider; couponManager must be set before any coupon is
        // tracked.
        Injector.getAppComponent().injectBadgeController(this);
    }

    /**
     * Configure a {@link RecyclerView} for use with the controller. Attaches the controller as an
     * {@link RecyclerView.OnScrollListener}.
     *
     * @param recyclerView {@link RecyclerView} to use this class with
     * @param supplier     Used to get the items shown by the RecyclerView.
     */
    public void attach(@NonNull RecyclerView recyclerView, @NonNull Supplier<List<?>> supplier) {
        this.recyclerView = recyclerView;
        // The cast requires a LinearLayoutManager or a subclass of it; onScrolled relies on its
        // completely-visible position lookups.
        this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.itemsSupplier = supplier;

        // Registering here is what makes onScrolled and onScrollStateChanged fire, so attach must
        // run before any scrolling can be tracked.
        recyclerView.addOnScrollListener(this);
    }

    void clearDisposables() {
        // Disposes the pending mark-as-seen subscriptions so their updateBadge callbacks no longer
        // reach the list; a later trackCouponSeen starts a new container once this one reports
        // itself disposed.
        RxUtils.disposeQuietly(disposables);
    }

    /**
     * Marks the coupon as seen, updates its badge and posts a {@link CouponSeenTrackingEvent}.
     *
     * @param clickedModel The model to be marked as seen coupon.
     */
    public void trackCouponSeen(@NonNull final CouponDisplayModel clickedModel, final int position) {
        // do not track "seen" for already seen coupons
        if (clickedModel.isHasBeenSeen()) {
            // hasBeenSeen is set only in updateBadge, after the mark-as-seen call has returned.
            return;
        }

        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }

        // Saves the seen state off the main thread and delivers the updated coupon on the main
        // thread, where updateBadge touches view holders; a failure is only logged and leaves the
        // model unseen.
        disposables.add(
                couponManager.markAsSeen(clickedModel.getPrimary())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(coupon -> updateBadge(clickedModel, coupon),
                                throwable -> Timber.e(throwable, "marking the coupon as seen failed"),
                                Functions.EMPTY_ACTION, Functions.emptyConsumer()));

        // Posted right away, without waiting for the save; e.g. adapter position 6 with an offset
        // of 2 is reported as 4.
        EventBus.getDefault().post(new CouponSeenTrackingEvent(clickedModel, position - positionOffset));
    }

    public void updateBadge(CouponDisplayModel clickedModel, Coupon coupon) {
        // Finds the first index whose item, or the coupon it wraps, equals the model; -1 means the
        // model is no longer in the list.
        final List<?> items = itemsSupplier.get();
        int itemIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof WrapsCoupon) {
                item = ((WrapsCoupon) item).getCoupon();
            }
            if (Objects.equals(item, clickedModel)) {
                itemIndex = i;
                break;
            }
        }
        if (itemIndex > -1) {
            // The model is flagged only while it is still listed, so later trackCouponSeen calls
            // for it return early.
            clickedModel.setHasBeenSeen(true);
            // Returns null when the row is not laid out, which takes the else branch below and
            // skips the badge refresh.
            final RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(itemIndex);

            if (holder instanceof WithBadge) {
                final WithBadge couponViewHolder = (WithBadge) holder;
                couponViewHolder.updateBadge();
            } else {
                Timber.d("ViewHolder on position %s does not support badge updating, implement interface %s for that",
                        itemIndex, WithBadge.class.getName());
            }
        } else {
            Timber.d("Coupon(ean=%s) not found in list", clickedModel.getEan());
        }

        Timber.d("Coupon with primary id: %s updated.", coupon.getPrimary());
    }

    void setPositionOffset(final int positionOffset) {
        this.positionOffset = positionOffset;
    }

    void suppressScrollUpdates() {
        scrollSuppressed = true;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Idle ends a suppression started by suppressScrollUpdates, so the next scroll is tracked
        // again.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollSuppressed = false;
        }
    }

    @Override
    public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (scrollSuppressed) {
            return;
        }

        final List<?> items = itemsSupplier.get();
        List<VisibleCoupon> visible;
        // Only fully visible rows count. Either lookup returns a negative value when no row is
        // completely visible, and that leads to an empty visible list.
        final int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        final int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= 0 && items != null) {
            visible = new ArrayList<>();
            CouponDisplayModel display;

            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                // Assumes the supplier's list indices match adapter positions.
                Object item = items.get(i);
                display = null;
                if (item instanceof CouponDisplayModel) {
                    display = (CouponDisplayModel) item;
                } else if (item instanceof WrapsCoupon) {
                    display = ((WrapsCoupon) item).getCoupon();
                }
                if (display != null) {
                    // The position is part of the key, so the same model at two indices is timed
                    // separately.
                    visible.add(new VisibleCoupon(display, i));
                }
            }
        } else {
            visible = Collections.emptyList();
        }

        // a positive offset means the list has been scrolled away from its top
        final boolean scrolled = recyclerView.computeVerticalScrollOffset() > 0;

        // The first callback captures the current visible set as the initial coupons; after this
        // assignment both names refer to the same list.
        if (!initialized && visibleCoupons.isEmpty()) {
            visibleCoupons = visible;
            initialized = true;
        }

        if (visible.isEmpty()) {
            // there are no coupons in view, interrupt all tracking, clear any pending timers
            for (Map.Entry<VisibleCoupon, CountDownTimer> entry : badgeTimers.entrySet()) {
                // With no coupon in view, every timer is cancelled and forgotten, while the
                // initial coupons stay recorded.
                entry.getValue().cancel();
            }
            badgeTimers.clear();

        } else {
            // Keys are collected first and removed afterwards, because removing from the HashMap
            // while iterating its entry set would throw ConcurrentModificationException.
            List<VisibleCoupon> remove = new ArrayList<>();
            for (Map.Entry<VisibleCoupon, CountDownTimer> entry : badgeTimers.entrySet()) {
                if (!visible.contains(entry.getKey())) {
                    entry.getValue().cancel();
                    remove.add(entry.getKey());
                }
            }

            for (VisibleCoupon visibleCoupon : remove) {
                badgeTimers.remove(visibleCoupon);
            }

            // Starts a timer for each visible coupon that is not yet timed, e.g. with rows 3 to 5
            // visible and row 3 already timed, timers start for rows 4 and 5.
            for (int i = 0; i < visible.size(); i++) {
                // current visible coupon is already being timed, continue
                if (badgeTimers.get(visible.get(i)) != null) {
                    continue;
                }
                // coupons visible from the start only get a timer once the list has been scrolled
                if (visibleCoupons.contains(visible.get(i)) && !scrolled) {
                    continue;
                }
                final VisibleCoupon visibleCoupon = visible.get(i);
                final int position = visible.get(i).getPosition();
                // Fires onFinish once after 500 ms; onTick has nothing to do because the interval
                // equals the duration.
                CountDownTimer badgeTimer = new CountDownTimer(500, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        trackCouponSeen(visibleCoupon.getModel(), position);
                    }
                };
                badgeTimer.start();
                // The new key equals visibleCoupon by model and position, so later lookups with
                // entries of visible find it.
                badgeTimers.put(new VisibleCoupon(visibleCoupon.getModel(), position), badgeTimer);
            }

            // remove all scrolled out coupons
            List<VisibleCoupon> toBeRemoved = new ArrayList<>();
            // Initial coupons that left the fully visible range are reported at once, without a
            // timer; e.g. with rows 0 to 2 at start and rows 2 to 5 now visible, rows 0 and 1 are
            // tracked and removed while row 2 stays.
            for (VisibleCoupon visibleCoupon : visibleCoupons) {

                if (!visible.contains(visibleCoupon)) {
                    trackCouponSeen(visibleCoupon.getModel(), visibleCoupon.getPosition());
                    toBeRemoved.add(visibleCoupon);
                }
            }
            visibleCoupons.removeAll(toBeRemoved);
        }
    }

    /**
     * Pairs a {@link CouponDisplayModel} with its position in the list.
     */
    static class VisibleCoupon {
        private CouponDisplayModel model;
        private int position;

        VisibleCoupon(CouponDisplayModel model, int position) {
            this.model = model;
            this.position = position;
        }

        public CouponDisplayModel getModel() {
            return model;
        }

        public int getPosition() {
            return position;
        }

        @Override
        public boolean equals(final Object o) {
            // Two instances are equal only when both the position and the model match, the model
            // compared with Objects.equals.
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            final VisibleCoupon that = (VisibleCoupon) o;
            if (position != that.position) {
                return false;
            }
            return Objects.equals(model, that.model);
        }

        @Override
        public int hashCode() {
            // Hashes only the model, which stays consistent with equals because equal instances
            // always have equal models; entries that differ only by position land in the same
            // bucket.
            return model != null ? model.hashCode() : 0;
        }
    }

    /**
     * Implemented by view holders that can refresh their badge; updateBadge calls it after the
     * coupon is marked seen and logs holders that lack it.
     */
    public interface WithBadge {
        /**
         * Updates the coupon badge.
         */
        void updateBadge();
    }

    /**
     * Implemented by list items that carry a coupon, so both onScrolled and updateBadge can unwrap
     * them.
     */
    public interface WrapsCoupon {
        /**
         * Get wrapped {@link CouponDisplayModel} coupon for badge tracking.
         *
         * @return wrapped {@link CouponDisplayModel} coupon.
         */
        @NonNull
        CouponDisplayModel getCoupon();
    }
}
