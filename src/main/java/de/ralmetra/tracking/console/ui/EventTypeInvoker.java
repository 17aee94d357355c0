/*
 * Adapts a one-argument callback into a no-argument function by binding a fixed Event.Type. Each
 * invoke passes that type to the callback and returns Unit.
 */
package de.ralmetra.tracking.console.ui;

import de.ralmetra.tracking.event.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventTypeInvoker implements Function0 {
  public final Function1 callback;
  public final Event.Type type;

  public EventTypeInvoker(Function1 callback, Event.Type type) {
    this.callback = callback;
    this.type = type;
  }

  @Override
  public final Object invoke() {
    this.callback.invoke(this.type);
    return Unit.INSTANCE;
  }
}
