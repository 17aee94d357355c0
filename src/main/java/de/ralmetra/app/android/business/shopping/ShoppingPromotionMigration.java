/*
 * Runs a one-time migration over shopping lists before emitting them, guarded by a boolean
 * preference under the given key. As a Function, it turns a list of shopping lists into an
 * Observable of those lists, running the migration chain first unless the key is already true. As
 * a Consumer, it sets the key to true after a successful result of true, so later calls skip the
 * migration.
 */
package de.ralmetra.app.android.business.shopping;

import android.content.SharedPreferences;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.fuseable.FuseToMaybe;
import io.reactivex.internal.operators.maybe.MaybeFlatMapSingle;
import io.reactivex.internal.operators.maybe.MaybeFromSingle;
import io.reactivex.internal.operators.maybe.MaybeIgnoreElementCompletable;
import io.reactivex.internal.operators.maybe.MaybeOnErrorNext;
import io.reactivex.internal.operators.maybe.MaybePeek;
import io.reactivex.internal.operators.mixed.CompletableAndThenObservable;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableReduceMaybe;

import java.util.List;

public final class ShoppingPromotionMigration
    implements Function, Consumer {
    public final ShoppingManager manager;
    public final String key;

    @Override
    public void accept(Object o) {
        Boolean migrated = (Boolean) o;
        if (migrated) {
            manager.getPreferences().edit().putBoolean(key, true).apply();
        }
    }

    @Override
    public Object apply(Object o) {
        Observable lists = Observable.fromIterable((List) o);
        ShoppingManager manager = this.manager;
        SharedPreferences preferences = manager.getPreferences();
        String key = this.key;
        // The migration runs only until its flag under this key has been set
        if (preferences.getBoolean(key, false)) {
            // The lists are emitted at once, with no migration.
            return lists;
        }

        ShoppingPositionSelector selector = new ShoppingPositionSelector(0);
        // Each list is mapped to its id and then through a ShoppingManagerHandler in mode 15.
        // Integer.MAX_VALUE lets every inner source run at the same time.
        Observable mapped = new ObservableMap<>(lists, selector)
                .flatMap(new ShoppingManagerHandler(manager, 15), Integer.MAX_VALUE);
        ShoppingListCallbacks reducer = new ShoppingListCallbacks(1);
        // Reducing yields a Maybe that is empty when no values arrive; in that case handler mode 3
        // never runs.
        ObservableReduceMaybe reduced = new ObservableReduceMaybe<>(mapped, reducer);
        ShoppingManagerHandler handler = new ShoppingManagerHandler(manager, 3);
        Single flatMapped = reduced.flatMapSingle(handler);
        Maybe maybe = (Object) flatMapped instanceof FuseToMaybe
                ? ((FuseToMaybe) (Object) flatMapped).fuseToMaybe()
                : new MaybeFromSingle<>(flatMapped);
        ShoppingListCallbacks errorHandler = new ShoppingListCallbacks(2);
        // Errors are passed to ShoppingListCallbacks in mode 2 instead of reaching the stream
        // directly.
        Maybe onErrorNext = maybe.onErrorResumeNext(errorHandler);
        ShoppingPromotionMigration flagSetter = new ShoppingPromotionMigration(manager, key);
        // The flag is set only when the chain succeeds with true. An empty or false result leaves
        // it unset, so the migration runs again on the next call.
        Maybe peek = onErrorNext.doOnSuccess(flagSetter);
        MaybeIgnoreElementCompletable completable = new MaybeIgnoreElementCompletable<>(peek);
        // The lists are emitted only after the migration completes, whether or not it produced a
        // value.
        return new CompletableAndThenObservable<>(completable, lists);
    }

    public ShoppingPromotionMigration(ShoppingManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }
}
