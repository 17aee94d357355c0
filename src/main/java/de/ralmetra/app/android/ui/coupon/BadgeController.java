/*
 * Watches a RecyclerView while it scrolls and marks a coupon as seen once it has stayed fully
 * visible for half a second, or once a coupon from the first visible set leaves the screen. attach
 * must run first: it stores the LinearLayoutManager and the item supplier and registers this
 * object as a scroll listener. Each onScrolled collects the fully visible coupons, keeps one 500
 * ms CountDownTimer per coupon and cancels the timers of coupons that left. A finished timer or a
 * departing first-set coupon calls markCouponSeen, which writes the seen flag on an io thread and
 * reports the coupon to the optional tracker.
 */
package de.ralmetra.app.android.ui.coupon;

import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.shopping.ShoppingListCallbacks;
import de.ralmetra.app.business.repository.CouponRepositoryKt;
import de.ralmetra.toolbox.datetime.TimeProvider;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

public
class BadgeController extends RecyclerView.OnScrollListener {

    public
    interface WithBadge {
        void onBadgeShown();
    }

    /**
     * Lets a list item that is not itself a CouponDisplayModel expose one; if it returns null,
     * onScrolled ignores the item.
     */
    public
    interface WrapsCoupon {
        @Nullable CouponDisplayModel getCoupon();
    }

    @FunctionalInterface
    public
    interface TrackingBehaviour {
        /**
         * Called from markCouponSeen with the adapter position minus positionOffset, once for each
         * coupon that is not yet seen.
         */
        void trackCouponVisible( @NonNull CouponDisplayModel coupon, int position );
    }

    /**
     * A coupon at an adapter position. Two entries are equal only if both the model and the
     * position match, so the same coupon at another position counts as newly visible. hashCode
     * uses only the model, which still agrees with equals.
     */
    public static
    class VisibleCoupon {
        public final  CouponDisplayModel couponModel;
        public final  int                position;

        public
        VisibleCoupon(
            CouponDisplayModel couponModel,
            int position
        ) {
            this.couponModel = couponModel;
            this.position = position;
        }

        @Override
        public final boolean equals( Object o ) {
            if ( this == o ) { return true; }
            if ( o == null || getClass() != o.getClass() ) { return false; }
            VisibleCoupon that = (VisibleCoupon) o;
            if ( position != that.position ) { return false; }
            return Objects.equals( couponModel, that.couponModel );
        }

        @Override
        public final
        int hashCode() {
            return couponModel != null ? couponModel.hashCode() : 0;
        }
    }

    public final  TimeProvider            timeProvider;
    public final  CouponManager           couponManager;
    /**
     * The {@link RecyclerView} that this {@link BadgeController} is attached to. Is <code>null</code> by default and must be
     * explicitly set by calling {@link #attach( RecyclerView, Supplier )}.
     */
    public        RecyclerView            recyclerView;
    /**
     * Must return a List whose index i is the item at adapter position i, because onScrolled
     * indexes it with layout positions.
     */
    public        Supplier                visibleCouponsSupplier;
    @NonNull
    public final  HashMap< VisibleCoupon, CountDownTimer > countdownTimers = new HashMap<>();
    /**
     * While this is true, onScrolled returns at once; it goes back to false when scrolling becomes
     * idle.
     */
    public        boolean                 suppressScrollUpdates;
    /**
     * Created lazily in markCouponSeen and created again after it is disposed, so later
     * seen-writes still get a live container.
     */
    public        CompositeDisposable     disposables;
    public        LinearLayoutManager     layoutManager;
    public        boolean                 initialized;
    /**
     * Subtracted from the adapter position before tracking; with an offset of 2, a coupon at
     * position 5 is tracked as position 3.
     */
    public        int                     positionOffset            = 0;
    /**
     * Seeded on the first onScrolled call with that call's visible coupons and afterwards only
     * shrinks, so it holds the first-seen coupons that have not yet left the screen.
     */
    public        List< VisibleCoupon >   previouslyVisibleCoupons  = new ArrayList<>();
    public final  TrackingBehaviour       trackingBehaviour;


    public
    BadgeController(
        @NonNull CouponManager couponManager,
        @NonNull TimeProvider timeProvider,
        @Nullable TrackingBehaviour trackingBehaviour
    ) {
        this.couponManager = couponManager;
        this.timeProvider = timeProvider;
        this.trackingBehaviour = trackingBehaviour;
    }

    /**
     * This method must be called on {@link BadgeController} before any badges will be displayed.
     *
     * @param recyclerView    the {@link RecyclerView} this {@link BadgeController} will use and check for visible coupons.
     * @param couponsSupplier {@link java.util.function.Supplier} of the items shown in the adapter of {@link RecyclerView}.
     */
    public final
    void attach(
        @NonNull RecyclerView recyclerView,
        @NonNull Supplier couponsSupplier
    ) {
        this.recyclerView = recyclerView;
        // The layout manager must be a LinearLayoutManager, or this cast throws.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        visibleCouponsSupplier = couponsSupplier;
        recyclerView.addOnScrollListener( this );
    }

    public final
    void markCouponSeen(
        @NonNull final CouponDisplayModel coupon,
        final int position
    ) {
        if ( !coupon.isHasBeenSeen() ) {
            if ( disposables == null || disposables.isDisposed() ) {
                disposables = new CompositeDisposable();
            }
            final CompositeDisposable currentDisposables = disposables;
            // The repository write runs on an io thread. Its result is handled on the main thread,
            // with BadgeUpdateAction called on completion and ShoppingListCallbacks(7) taking
            // errors.
            final Completable markSeen = CouponRepositoryKt.rxSetHasBeenSeen( couponManager.getCouponRepository(),
                                                                                          coupon.getCouponId() )
                                                                      .subscribeOn(Schedulers.io());
            final Scheduler observeOn = AndroidSchedulers.mainThread();
            final Completable completable = new CompletableObserveOn( markSeen, observeOn );
            final CallbackCompletableObserver observer = new CallbackCompletableObserver( new ShoppingListCallbacks( 7 ),
                                                                                         new BadgeUpdateAction( this, coupon ) );
            completable.subscribe( observer );
            // Adding the observer here means that disposing the composite also cancels this write.
            currentDisposables.add( observer );

            if ( trackingBehaviour != null ) {
                // Tracking fires as soon as the write is subscribed, not after it completes.
                trackingBehaviour.trackCouponVisible( coupon, position - positionOffset );
            }
        }
    }

    @SuppressWarnings( "unchecked" )
    @Override
    public final void onScrollStateChanged( @NonNull RecyclerView recyclerView, int newState ) {
        super.onScrollStateChanged( recyclerView, newState );
        if ( newState == RecyclerView.SCROLL_STATE_IDLE ) {
            suppressScrollUpdates = false;
        }
    }

    @SuppressWarnings( "unchecked" )
    @Override
    public final void onScrolled( @NonNull RecyclerView recyclerView, int dx, int dy ) {
        super.onScrolled( recyclerView, dx, dy );
        if ( suppressScrollUpdates ) {
            return;
        }

        List< Object > items = (List< Object >) visibleCouponsSupplier.get();
        // Both calls return RecyclerView.NO_POSITION (-1) when no item is fully visible, and the
        // check below then produces an empty list.
        final int firstFullyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        final int lastFullyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();

        final List< VisibleCoupon > visibleCoupons;
        if ( firstFullyVisibleItemPosition >= 0 && lastFullyVisibleItemPosition >= 0 && items != null ) {
            visibleCoupons = new ArrayList<>();
            // collect all fully visible coupons.
            for ( int i = firstFullyVisibleItemPosition; i <= lastFullyVisibleItemPosition; ++i ) {
                CouponDisplayModel coupon = null;
                if ( items.get( i ) instanceof CouponDisplayModel ) {
                    coupon = (CouponDisplayModel) items.get( i );
                } else if ( items.get( i ) instanceof WrapsCoupon ) {
                    coupon = ( (WrapsCoupon) items.get( i ) ).getCoupon();
                }

                if ( coupon != null ) {
                    visibleCoupons.add( new VisibleCoupon( coupon, i ) );
                }
            }

        } else {
            visibleCoupons = Collections.emptyList();
        }

        final int currentScrollPosition = recyclerView.computeVerticalScrollOffset();
        // whether the list has been scrolled away from "top" (scrolled down)
        final boolean scrolledDown = currentScrollPosition > 0;

        // Example: if coupons at positions 1 and 2 are visible on the first call and the scroll
        // offset is 0, they become the previous set and get no timer below. They are marked only
        // when they scroll out of view.
        if ( !initialized && previouslyVisibleCoupons.isEmpty() ) {
            previouslyVisibleCoupons = visibleCoupons;
            initialized = true;
        }

        // With nothing visible, every timer is dropped and the method returns before the previous
        // set is checked, so no first-set coupon is marked on this call.
        if ( visibleCoupons.isEmpty() ) {
            // cancel all running countdowns
            for ( Map.Entry< VisibleCoupon, CountDownTimer > couponAndCountdown : countdownTimers.entrySet() ) {
                couponAndCountdown.getValue().cancel();
            }
            countdownTimers.clear();
            return;
        }

        // Removals are collected and applied after the loop, because removing from the map while
        // iterating its entry set would throw ConcurrentModificationException.
        final ArrayList< VisibleCoupon > removedCoupons = new ArrayList<>();
        // cancel countdowns for coupons that are not visible anymore.
        for ( Map.Entry< VisibleCoupon, CountDownTimer > couponAndCountdown : countdownTimers.entrySet() ) {
            if ( !visibleCoupons.contains( couponAndCountdown.getKey() ) ) {
                couponAndCountdown.getValue().cancel();
                removedCoupons.add( couponAndCountdown.getKey() );
            }
        }

        for ( VisibleCoupon removedCoupon : removedCoupons ) {
            countdownTimers.remove( removedCoupon );
        }

        for ( int i = 0; i < visibleCoupons.size(); i++ ) {
            // start new countdowns for all coupons without timers.
            if ( countdownTimers.get( visibleCoupons.get( i ) ) == null ) {

                final VisibleCoupon coupon = visibleCoupons.get( i );
                // Before any downward scroll, only coupons outside the first set get a timer; once
                // the list is scrolled down, every newly visible coupon gets one.
                if ( !previouslyVisibleCoupons.contains( coupon ) || scrolledDown ) {
                    countdownTimers.put( new VisibleCoupon( visibleCoupons.get( i ).couponModel,
                                                            visibleCoupons.get( i ).position ),
                                         new CountDownTimer( 500, 500 ) {
                                             @Override
                                             public
                                             void onTick( long millisUntilFinished ) {
                                                 // nothing to do here
                                             }

                                             @Override
                                             public
                                             void onFinish() {
                                                 markCouponSeen( coupon.couponModel, coupon.position );
                                             }
                                         }.start() );
                }
            }
        }

        removedCoupons.clear();
        // mark previously visible coupons as seen once they have left the screen
        for ( VisibleCoupon coupon : previouslyVisibleCoupons ) {
            // A first-set coupon that is no longer visible is marked seen at once, however long it
            // was on screen.
            if ( !visibleCoupons.contains( coupon ) ) {
                markCouponSeen( coupon.couponModel, coupon.position );
                removedCoupons.add( coupon );
            }
        }

        // Removing these coupons keeps this loop from marking any first-set coupon twice.
        previouslyVisibleCoupons.removeAll( removedCoupons );
    }
}
