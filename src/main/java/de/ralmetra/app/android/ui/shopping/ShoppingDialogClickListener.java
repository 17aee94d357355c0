/*
 * Handles dialog button clicks, and the kind picks the target and the action; which button was
 * clicked is ignored. Kind 1 asks the holder's presenter to edit that position. Kind 0 asks the
 * clear-list holder's presenter to refresh the list. Any other kind works on a shopping history
 * activity's presenter. It loads or creates the shopping list, maps it through
 * ShoppingPositionSelector, and completes a ShoppingHistoryCallbacks step with the result.
 */
package de.ralmetra.app.android.ui.shopping;

import android.content.DialogInterface;

import de.ralmetra.app.android.business.shopping.ShoppingPositionSelector;
import de.ralmetra.app.android.ui.shared.controller.PresenterActivity;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.schedulers.Schedulers;

public final class ShoppingDialogClickListener implements DialogInterface.OnClickListener { public final Object target; public final int kind; public ShoppingDialogClickListener(Object target, int kind) { this.kind = kind; this.target = target; }
  @Override
  public final void onClick(DialogInterface dialog, int clickedButton) { switch(this.kind) {
    case 1:
      ShoppingAdapter.PositionViewHolder holder = (ShoppingAdapter.PositionViewHolder) this.target;
      holder.adapter.getPresenter().editPosition(holder);
      return;
    case 0:
      ShoppingAdapter.ClearListButtonViewHolder clearListButtonViewHolder = (ShoppingAdapter.ClearListButtonViewHolder) this.target;
      clearListButtonViewHolder.adapter.getPresenter().refreshList();
      return;
    default:
      // The cast to ShoppingHistoryActivity fails for any other target, so this branch only suits
      // that activity.
      PresenterActivity shoppingHistoryActivity = (ShoppingHistoryActivity) this.target;
      ShoppingHistoryPresenter presenter = (ShoppingHistoryPresenter)shoppingHistoryActivity.presenter;
      CompositeDisposable disposables = presenter.disposables;
      Single single = presenter.shoppingManager.getOrCreateShoppingList();
      // The list's id (ShoppingPositionSelector kind 0; the compiled ShoppingListFunctions(0)).
      SingleMap map = new SingleMap<>(single, new ShoppingPositionSelector(0));
      // The shopping list is loaded and mapped on Schedulers.io(). Completion and errors are then
      // observed on the main thread.
      Completable subscribed = new SingleFlatMapCompletable<>(map, new ShoppingHistoryCallbacks(presenter, 5)).subscribeOn(Schedulers.io());
      Scheduler scheduler = AndroidSchedulers.mainThread();
      Completable completable = new CompletableObserveOn(subscribed, scheduler);
      // On completion, ShoppingMultiAction kind 3 hides the history display's loading indicator.
      // Errors go to ShoppingRxHandler kind 0.
      ShoppingMultiAction onComplete = new ShoppingMultiAction(presenter, 3);
      ShoppingRxHandler onError = new ShoppingRxHandler(0);
      // CallbackCompletableObserver takes the error consumer first and the completion action
      // second.
      CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
      completable.subscribe(observer);
      // The presenter's CompositeDisposable holds the observer, so disposing that set also cancels
      // the chain while it is still running.
      disposables.add(observer);
      return;
  }
}}
