/*
 * Bundles change notifiers into an ordered set, so repeats collapse while first-seen order is
 * kept; equality and hashing delegate to that set.
 */
package com.cyvetix.sectionedrecyclerview;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

class NotifyResult {

  public final LinkedHashSet notifiers;

  public NotifyResult(LinkedHashSet notifiers) {
    this.notifiers = notifiers;
  }

  public static NotifyResult fromNotifier(Notifier notifier) {
    return NotifyResult.fromList(Collections.singletonList(notifier));
  }

  public static NotifyResult fromList(List notifiers) {
    // Identical notifiers in the list, such as two changed(0, 1), end up as a single entry.
    return new NotifyResult(new LinkedHashSet(notifiers));
  }

  @Override public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    NotifyResult result = (NotifyResult) o;
    // Set equality ignores order, so the same notifiers added in a different order still compare
    // equal.
    return notifiers.equals(result.notifiers);
  }

  @Override public final int hashCode() {
    return notifiers.hashCode();
  }

  @Override public final String toString() {
    return "NotifyResult{"
        + "notifiers=" + notifiers
        + '}';
  }
}
