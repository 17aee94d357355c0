/*
 * Maps between flat item indexes and adapter positions in a list where each section adds one
 * subheader row plus, when expanded, its items. rebuild derives the sections from the adapter by
 * asking, for each pair of neighbouring items, whether a subheader goes between them. The lookup
 * methods then walk that list in order, and insertSection and removeSection shift the subheader
 * positions of later sections to keep them consistent.
 */
package com.cyvetix.sectionedrecyclerview;

import java.util.ArrayList;

class SectionManager {

  public final ArrayList<Section> sections = new ArrayList<>();
  public final SectionedRecyclerViewAdapter adapter;

  public SectionManager(SectionedRecyclerViewAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * Adds one row for each subheader up to and including the item's section, minus the items of
   * collapsed sections; e.g. expanded sections of 2 and 3 items, item 3 stops in the second
   * section and gives 2 + 3 = 5.
   */
  public final int toAdapterPosition(int position) {
    int itemsCount = 0;
    int adapterPosition = 0;
    for (Section section : sections) {
      adapterPosition++;
      if (!section.isExpanded)
        adapterPosition -= section.itemCount;
      itemsCount += section.itemCount;
      if (itemsCount > position)
        break;
    }
    return adapterPosition + position;
  }

  /**
   * Counts items of every section, collapsed ones included, unlike getAdapterItemCount, which
   * counts visible rows.
   */
  public final int getItemCount() {
    int count = 0;
    for (Section section : sections) {
      count += section.itemCount;
    }
    return count;
  }

  /**
   * One row per subheader plus the items of expanded sections only; e.g. 2 expanded items and 3
   * collapsed ones give 1 + 2 + 1 = 4.
   */
  public final int getAdapterItemCount() {
    int count = 0;
    for (Section section : sections) {
      count++;
      if (section.isExpanded)
        count += section.itemCount;
    }
    return count;
  }

  public final Section getSection(int index) {
    return sections.get(index);
  }

  /**
   * Returns the section whose subheader is exactly at the position, otherwise the last section
   * whose subheader lies before it; 0 if none does, including for an empty list.
   */
  public final int findSectionIndex(int adapterPosition) {
    int res = 0;
    for (int i = 0; i < sections.size(); i++) {
      int subheaderPosition = sections.get(i).subheaderPosition;
      if (adapterPosition == subheaderPosition) {
        return i;
      } else if (adapterPosition > subheaderPosition) {
        res = i;
      }
    }
    return res;
  }

  /**
   * Returns the first section whose running item total exceeds the index; an index past all items
   * maps to the last section, and an empty list gives -1.
   */
  public final int findSectionIndexByItem(int itemPosition) {
    int itemsInSectionsCount = 0;
    for (int i = 0; i < sections.size(); i++) {
      itemsInSectionsCount += sections.get(i).itemCount;
      if (itemsInSectionsCount > itemPosition) {
        return i;
      }
    }
    return sections.size() - 1;
  }

  public final void rebuild() {
    sections.clear();
    int adapterPosition = 0;
    // With no items no section is created, not even a first subheader.
    if (adapter.getItemSize() == 0) return;
    sections.add(new Section(adapterPosition));
    int itemsToBindCount = adapter.getItemSize();
    for (int i = 1; i < adapter.getItemSize(); i++) {
      int oldAdapterPosition = i - 1;
      int newAdapterPosition = i;
      if (this.adapter.onPlaceSubheaderBetweenItems(oldAdapterPosition)) {
        // The subheader lands at the item index plus one row for each earlier subheader; e.g. 5
        // items with a break after item 1 give sections at 0 with 2 items and at 3 with the other
        // 3.
        Section newSection = new Section(newAdapterPosition + sections.size());
        Section prevSection = sections.get(sections.size() - 1);
        prevSection.itemCount = newSection.subheaderPosition - prevSection.subheaderPosition - 1;
        itemsToBindCount -= prevSection.itemCount;
        sections.add(newSection);
      }
    }
    Section lastSection = sections.get(sections.size() - 1);
    // Items not assigned to an earlier section all belong to the last one.
    lastSection.itemCount = itemsToBindCount;
  }

  /**
   * Sections from index onward move down by the rows the new section occupies: its subheader plus
   * its items when it is expanded. The new section's subheaderPosition is stored as given.
   */
  public final void insertSection(int index, Section newSection) {
    for (int i = index; i < sections.size(); i++) {
      Section section = getSection(i);
      if (newSection.isExpanded)
        section.subheaderPosition += (1 + newSection.itemCount);
      else
        section.subheaderPosition++;
    }
    sections.add(index, newSection);
  }

  public final boolean isSubheaderPosition(int position) {
    for (Section section : sections) {
      if (section.subheaderPosition == position) {
        return true;
      }
    }
    return false;
  }

  /**
   * Offset of a row within its section; with a subheader at 3, position 4 gives 0 and the
   * subheader row itself gives -1.
   */
  public final int getPositionInSection(int adapterPosition) {
    int index = findSectionIndex(adapterPosition);
    Section section = getSection(index);
    return adapterPosition - section.subheaderPosition - 1;
  }

  /**
   * Subtracts the item counts of all earlier sections; e.g. sections of 2 and 3 items, item 3
   * gives 1.
   */
  public final int getSectionItemIndex(int itemIndex) {
    int index = findSectionIndexByItem(itemIndex);
    int tmp = 0;
    for (int i = 0; i < index; i++) {
      tmp += sections.get(i).itemCount;
    }
    return itemIndex - tmp;
  }

  /**
   * Later sections move up by the rows the removed section held: its subheader plus its items if
   * it was expanded.
   */
  public final void removeSection(Section section) {
    int ind = sections.indexOf(section);
    for (int i = ind + 1; i < sections.size(); i++) {
      Section s = sections.get(i);
      if (section.isExpanded)
        s.subheaderPosition -= (section.itemCount + 1);
      else
        s.subheaderPosition--;
    }
    sections.remove(section);
  }
}
