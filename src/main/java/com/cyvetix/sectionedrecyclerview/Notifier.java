/*
 * Immutable description of one adapter change: its kind plus the start position and length of the
 * affected range. The static factories set the kind, and equals and hashCode use all three fields,
 * so equal notifiers collapse into one entry in the set NotifyResult keeps.
 */
package com.cyvetix.sectionedrecyclerview;

class Notifier {
  public final Type type;
  public final int positionStart;
  public final int itemCount;

  public Notifier(Type type, int positionStart, int itemCount) {
    this.type = type;
    this.positionStart = positionStart;
    this.itemCount = itemCount;
  }

  /**
   * The first argument is stored as positionStart and the second as itemCount; e.g. changed(3, 2)
   * covers positions 3 and 4.
   */
  public static Notifier changed(int itemCount, int count) {
    return new Notifier(Type.CHANGED, itemCount, count);
  }

  public static Notifier inserted(int itemCount, int count) {
    return new Notifier(Type.INSERTED, itemCount, count);
  }

  public static Notifier removed(int itemCount, int count) {
    return new Notifier(Type.REMOVED, itemCount, count);
  }

  @Override public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Notifier notifier = (Notifier) o;
    if (positionStart != notifier.positionStart) return false;
    if (itemCount != notifier.itemCount) return false;
    return type == notifier.type;
  }

  @Override public final int hashCode() {
    int result = type.hashCode();
    result = 31 * result + positionStart;
    result = 31 * result + itemCount;
    return result;
  }

  @Override public final String toString() {
    return "Notifier{"
        + "type=" + type
        + ", positionStart=" + positionStart
        + ", itemCount=" + itemCount
        + '}';
  }

  /**
   * ALL_DATA_CHANGED has no factory method, so it can only be built through the constructor.
   */
  public enum Type {
    /** Adapter data fully changed. */
    ALL_DATA_CHANGED,

    /** Interval of adapter data is changed, there is no insertions or deletions. */
    CHANGED,

    /** Interval of adapter data is inserted. */
    INSERTED,

    /** Interval of adapter data is removed. */
    REMOVED
  }
}
