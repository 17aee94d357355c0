package de.ralmetra.app.android.babyworld;

import de.ralmetra.app.android.core.Optional;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Broadcasts change signals for Babyworld coupons. notifyChanged emits an empty Optional to the
 * current subscribers of getSubject; PublishSubject replays nothing, so later subscribers miss
 * earlier signals.
 */
public class BabyworldCouponObserver {

  private final PublishSubject<Optional<Void>> subject = PublishSubject.create();

  Observable<Optional<Void>> getSubject() {
    return subject;
  }

  public void notifyChanged() {
    subject.onNext(Optional.empty());
  }
}
