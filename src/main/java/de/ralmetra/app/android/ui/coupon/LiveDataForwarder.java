/*
 * Casts each event to a simple state event, sets it as the value of the given mediator live data,
 * and returns Unit. Both switch arms do the same thing, so the variant never changes the result.
 */
package de.ralmetra.app.android.ui.coupon;

import androidx.lifecycle.MediatorLiveData;

import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveDataForwarder implements Function1 {
  public final int variant;

  public final MediatorLiveData liveData;

  public LiveDataForwarder(MediatorLiveData liveData, int variant) {
    this.variant = variant;
    this.liveData = liveData;
  }

  @Override
  public final Object invoke(Object event) {
    switch (variant) {
      case 0:
        // LiveData.setValue must run on the main thread, so this callback must be invoked there.
        liveData.setValue((StateEvent.SimpleEvent) event);
        break;
      default:
        liveData.setValue((StateEvent.SimpleEvent) event);
        break;
    }
    return Unit.INSTANCE;
  }
}
