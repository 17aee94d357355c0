package de.ralmetra.app.android.ui.shopping;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.ralmetra.app.android.R;

import de.ralmetra.app.android.business.shopping.ShoppingManagerHandler;
import de.ralmetra.app.android.models.shopping.ShoppingList;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.maybe.MaybeToSingle;
import io.reactivex.internal.operators.observable.ObservableReduceMaybe;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * One object serves as both the swipe-to-refresh listener and the toolbar menu listener of the
 * shopping list fragment.
 */
public final class ShoppingListMenuListener implements SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {
    public final ShoppingListFragment fragment;

    public ShoppingListMenuListener(final ShoppingListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        ShoppingListFragment.Companion companion = ShoppingListFragment.Companion;
        // A pull-to-refresh reloads the initial state rather than only refreshing the current
        // list.
        this.fragment.mPresenter.loadInitialState();
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        ShoppingListFragment.Companion companion = ShoppingListFragment.Companion;

        // Only the print item is handled here. Returning false for other items lets other handlers
        // process them.
        if (item.getItemId() == R.id.menu_item_shopping_list_print) {
            final ShoppingPresenter presenter = fragment.mPresenter;
            final CompositeDisposable disposables = presenter.disposables;
            final Single single = presenter.shoppingManager.getOrCreateShoppingList();
            // The list's positions (ShoppingManagerHandler kind 8), one print line each: quantity
            // and title (the compiled ShoppingPresenterFunction kinds 11 and 4 exist nowhere;
            // GUESS on the line's form).
            final Observable observable = new SingleFlatMap<>(single, (io.reactivex.functions.Function) new ShoppingManagerHandler(presenter.shoppingManager, 8))
                    .toObservable()
                    .flatMap(positions -> Observable.fromIterable((List<ShoppingList.Position>) positions)
                            .map(position -> position.getQuantity() + " x " + position.getTitle()), Integer.MAX_VALUE);
            // Reduces the emitted values to one result. If nothing is emitted, the Maybe is empty,
            // and MaybeToSingle then emits an empty String as its default.
            final ObservableReduceMaybe maybe = new ObservableReduceMaybe<>(observable, new ShoppingRxHandler(3));
            // The work runs on Schedulers.io(), while the callbacks are delivered on the Android main
            // thread.
            final Single result = new MaybeToSingle<>(maybe, "").observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
            final ShoppingDisplay display = (ShoppingDisplay) presenter.display;
            // On success the first consumer shows the result as a String message. On failure the
            // second consumer shows the Throwable as an error.
            final ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                    new ShoppingDisplayConsumer(display, 0),
                    new ShoppingDisplayConsumer(display, 1));
            result.subscribe(observer);
            // The subscription is kept in the presenter's disposables so that it can be disposed
            // together with the presenter's other work.
            disposables.add(observer);

            return true;
        }

        return false;
    }
}
