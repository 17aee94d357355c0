/*
 * Mutable record of one section: the adapter position of its subheader row, how many items it
 * holds and whether they are shown. SectionManager edits these fields in place as neighbouring
 * sections are added or removed.
 */
package com.cyvetix.sectionedrecyclerview;

class Section {
  public int subheaderPosition;
  public int itemCount;
  public boolean isExpanded;

  /**
   * A section created this way starts empty and expanded.
   */
  public Section(int subheaderPosition) {
    this(subheaderPosition, 0, true);
  }

  public Section(int subheaderPosition, int itemCount, boolean isExpanded) {
    this.subheaderPosition = subheaderPosition;
    this.itemCount = itemCount;
    this.isExpanded = isExpanded;
  }

  /**
   * Equality is by value, so two distinct sections with the same fields match, which is what
   * indexOf and remove in SectionManager rely on.
   */
  @Override public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Section section = (Section) o;
    if (subheaderPosition != section.subheaderPosition) return false;
    if (itemCount != section.itemCount) return false;
    return isExpanded == section.isExpanded;
  }

  @Override public final int hashCode() {
    int result = subheaderPosition;
    result = 31 * result + itemCount;
    result = 31 * result + (isExpanded ? 1 : 0);
    return result;
  }

  @Override public final String toString() {
    return "Section{"
        + "subheaderPosition=" + subheaderPosition
        + ", itemCount=" + itemCount
        + ", isExpanded=" + isExpanded
        + '}';
  }
}
