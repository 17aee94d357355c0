/*
 * Bundles many small RxJava callbacks into one class, with the int kind choosing what the
 * single-argument apply does. The two- and three-argument functions, the consumer and the
 * predicate never read kind, so any instance can serve as those. The steps turn results into
 * RalmetraWebResult or ScanCouponResult values, merge and sort coupon lists, drop unknown coupon
 * types, sum longs, format shopping list lines and unpack optionals, maps and pairs.
 */
package de.ralmetra.app.android.business.account;

import android.text.TextUtils;

import androidx.core.util.Pair;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.business.coupon.ScanCouponResult;
import de.ralmetra.app.android.business.coupon.WalletManager;
import de.ralmetra.app.android.business.sync.SyncComponent;
import de.ralmetra.app.android.models.coupon.Coupon;
import de.ralmetra.app.android.models.coupon.CouponType;
import de.ralmetra.app.android.models.shopping.ShoppingList;
import de.ralmetra.app.android.ui.shopping.CouponCodeComparator;
import de.ralmetra.app.persistence.model.ShoppingListAuditTrailObjectEntity;
import de.ralmetra.app.web.HttpErrorResultKt;
import de.ralmetra.app.web.coupon.model.CouponDataResponseDto;
import de.ralmetra.app.web.coupon.model.CouponDto;
import de.ralmetra.app.web.java.OptionalKt;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.completable.CompletableEmpty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import retrofit2.Response;

import timber.log.Timber;

public final class MultiStepFunction implements Function, BiFunction, Consumer, Function3, Predicate {
    /**
     * Read only by the single-argument apply; a kind with no case there, such as 12 or 19, falls
     * to the default branch.
     */
    public final int kind;

    public MultiStepFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Every branch appends the second list to the first in place and returns the first, so the
     * first must be mutable; for example [a] and [b, c] give [a, b, c] in the first list's object.
     */
    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 4:
                List<Coupon> list = (List) obj;
                list.addAll((List) obj2);
                return list;
            case 7:
                List<Coupon> list2 = (List) obj;
                list2.addAll((List) obj2);
                return list2;
            case 8:
                List<Coupon> list3 = (List) obj;
                list3.addAll((List) obj2);
                return list3;
            default:
                List<Coupon> list4 = (List) obj;
                list4.addAll((List) obj2);
                return list4;
        }
    }

    /**
     * Sorts each input list in place with CouponCodeComparator, then concatenates them into a new
     * list, so the result is grouped: the whole first list sorted, then the second, then the
     * third. The inputs must be mutable and are left sorted.
     */
    @Override // io.reactivex.functions.Function3
    public final Object apply(Object obj, Object obj2, Object obj3) {
        List first = (List) obj;
        List second = (List) obj2;
        List third = (List) obj3;
        ArrayList joined = new ArrayList();
        first.sort(new CouponCodeComparator());
        second.sort(new CouponCodeComparator());
        third.sort(new CouponCodeComparator());
        joined.addAll(first);
        joined.addAll(second);
        joined.addAll(third);
        return joined;
    }

    /**
     * Posts a fresh WalletChangedEvent to the default EventBus for every kind and ignores the
     * value received.
     */
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 19:
                de.ralmetra.app.android.business.coupon.event.WalletChangedEvent walletChangedEvent = new de.ralmetra.app.android.business.coupon.event.WalletChangedEvent();
                EventBus.getDefault().post(walletChangedEvent);
                return;
            default:
                de.ralmetra.app.android.business.coupon.event.WalletChangedEvent walletChangedEvent2 = new de.ralmetra.app.android.business.coupon.event.WalletChangedEvent();
                EventBus.getDefault().post(walletChangedEvent2);
                return;
        }
    }

    /**
     * Dispatches on kind; casts inside each case throw ClassCastException when the input has a
     * different type.
     */
    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Ignores the input and reports success.
                return new RalmetraWebResult(true);
            case 1:
                // The list constructor leaves success false and stores the errors taken from the
                // throwable.
                return new RalmetraWebResult(HttpErrorResultKt.getErrorsFromWebResult((Throwable) obj));
            // The value from get is discarded; the call only throws NoSuchElementException when
            // the Optional is empty, so an empty result fails the stream instead of reporting
            // success.
            case 2:
                ((Optional) obj).get();
                return new ProfileManager.UploadStoreResult(true, null);
            case 3:
                // A failed upload is only logged at debug level; the empty Completable is returned
                // either way, so the failure does not stop what follows.
                if (!((ProfileManager.UploadStoreResult) obj).getSuccess()) {
                    Timber.Forest.d("Upload store failed!", new Object[0]);
                }
                return CompletableEmpty.INSTANCE;
            case 5:
                return (List) obj;
            case 6:
                List list = (List) obj;
                // Only the first DTO is kept; an empty list throws IndexOutOfBoundsException.
                return (CouponDto) list.get(0);
            case 9:
                // Throws NoSuchElementException on an empty Optional.
                return (Coupon) ((Optional) obj).get();
            case 10:
                return ((CouponDataResponseDto) obj).getCouponData();
            case 11:
                List list2 = (List) obj;
                // Uses the iterator's remove so the list can be pruned while it is walked; the
                // list is changed in place and returned. For example, two DTOs where only the
                // second has a type unknown to CouponType end as a one-element list.
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    int couponType = ((CouponDto) it.next()).getCouponType();
                    if (!CouponType.Companion.containsValue(couponType)) {
                        it.remove();
                    }
                }
                return list2;
            case 13:
                // Logs the failure and turns it into a FAILED result with no coupon, wrapped in an
                // Observable so it can stand in for the failed stream.
                Timber.Forest.e((Throwable) obj, "addFromScanner failed: %s", ((Throwable) obj).getMessage());
                return Observable.just(new ScanCouponResult(ScanCouponResult.ScanResult.FAILED, null));
            case 14:
                List list3 = (List) obj;
                // Takes the first coupon as the scan result; an empty list throws rather than
                // yielding NOT_FOUND.
                return Observable.just(new ScanCouponResult(ScanCouponResult.ScanResult.OK, (Coupon) list3.get(0)));
            case 15:
                return Observable.just(new ScanCouponResult(ScanCouponResult.ScanResult.NOT_FOUND, null));
            case 16:
                Iterator it2 = ((List) obj).iterator();
                // Starts from zero, so an empty list sums to 0, and [2, 3] gives 5. A null element
                // throws on unboxing, and a sum beyond Long.MAX_VALUE wraps around.
                long sum = 0;
                while (it2.hasNext()) {
                    sum += ((Long) it2.next()).longValue();
                }
                return Long.valueOf(sum);
            case 17:
                // Kinds 17 and 18 both wrap the coupon with status OK, whatever the coupon holds.
                return Single.just(new WalletManager.AddOrRemoveFromWalletResult((Coupon) obj, WalletManager.AddOrRemoveFromWalletStatus.OK));
            case 18:
                return Single.just(new WalletManager.AddOrRemoveFromWalletResult((Coupon) obj, WalletManager.AddOrRemoveFromWalletStatus.OK));
            case 22:
                // Optional.of throws NullPointerException on a null list.
                return Optional.of((List) obj);
            case 23:
                // Keeps only the pair's second element, the audit trail entity.
                return (ShoppingListAuditTrailObjectEntity) ((Pair) obj).second;
            case 24:
                ShoppingList.Position position = (ShoppingList.Position) obj;
                // Builds one text line per position: a newline, the quantity, "x ", the brand plus
                // a space only when the brand is not empty, then the title. Quantity 2, brand
                // "Brand" and title "Tea" give "\n2x Brand Tea"; an empty brand gives "\n2x Tea".
                return "\n" + position.getQuantity() + "x " + (TextUtils.isEmpty(position.getBrand()) ? "" : position.getBrand() + " ") + position.getTitle();
            case 25:
                ShoppingList.Position position2 = (ShoppingList.Position) obj;
                // Returns an empty Optional for every position; the cast only fails on input that
                // is not a position.
                return Optional.empty();
            case 26:
                // Falls back to a new empty HashMap when the conversion yields no value, so later
                // steps always receive a map.
                return (Map) OptionalKt.toOptional((Response) obj).orElse(new HashMap());
            case 27:
                // Emits each map entry as its own item.
                return Observable.fromIterable(((Map) obj).entrySet());
            default:
                // Covers every kind without its own case and wraps the position; a null position
                // throws NullPointerException.
                return Optional.of((ShoppingList.Position) obj);
        }
    }

    /**
     * Passes only entries whose value is not null; the key is not checked, and kind is ignored.
     */
    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        return ((Map.Entry) obj).getValue() != null;
    }

    /**
     * The sync component argument is not stored; only kind is kept.
     */
    public MultiStepFunction(SyncComponent syncComponent, int kind) {
        this.kind = kind;
    }
}
