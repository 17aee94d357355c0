/*
 * Holds one SectionManager per adapter and calls its rebuild() whenever a full onChanged notice
 * arrives and when the adapter is attached; every final RecyclerView override asks it for count,
 * view type and position, then hands off to the subclass's item or subheader callbacks. Item
 * indices are not stored but summed from the itemCount of the sections before. Expanding or
 * collapsing flips a section's isExpanded flag, shifts the stored subheaderPosition of every later
 * section by its itemCount, and then sends range notices.
 */
package com.cyvetix.sectionedrecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter that places a subheader before each section of items. Subclasses give the items
 * (getItemSize) and where a new section starts (onPlaceSubheaderBetweenItems); item positions
 * handed to them never count subheaders.
 */
public abstract class SectionedRecyclerViewAdapter<SH extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  protected static final int TYPE_HEADER = 0;
  protected static final int TYPE_ITEM = 1;

  /**
   * Created with this adapter; only the observer in the constructor and onAttachedToRecyclerView
   * call its rebuild().
   */
  private final SectionManager sectionManager = new SectionManager(this);

  public SectionedRecyclerViewAdapter() {
    // Only onChanged is overridden, so notifyDataSetChanged leads to a rebuild while range notices
    // do not; expand and collapse therefore keep positions current by shifting subheaderPosition
    // themselves.
    registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override public void onChanged() {
        sectionManager.rebuild();
      }
    });
  }

  public abstract int getItemSize();

  /** Whether a subheader goes between the item at position and the next one. */
  public abstract boolean onPlaceSubheaderBetweenItems(int position);

  public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

  public abstract SH onCreateSubheaderViewHolder(ViewGroup parent, int viewType);

  public abstract void onBindItemViewHolder(VH holder, int itemPosition);

  /** nextItemPosition is the first item of the subheader's section. */
  public abstract void onBindSubheaderViewHolder(SH subheaderHolder, int nextItemPosition);

  @Override public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    sectionManager.rebuild();
  }

  @NonNull
  @Override public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Any viewType other than TYPE_HEADER gets an item holder, and the viewType is passed on
    // unchanged.
    return viewType == TYPE_HEADER
        ? onCreateSubheaderViewHolder(parent, viewType)
        : onCreateItemViewHolder(parent, viewType);
  }

  @SuppressWarnings("unchecked")
  @Override public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (sectionManager.isSubheaderPosition(position)) {
      // A subheader is bound with the index of its section's first item: if sections 0 and 1 hold
      // 3 and 2 items, a subheader of section 2 gets 5.
      onBindSubheaderViewHolder((SH) holder, itemsBefore(sectionManager.findSectionIndex(position)));
    } else {
      onBindItemViewHolder((VH) holder, getItemPositionForViewHolder(position));
    }
  }

  @Override public final int getItemViewType(int position) {
    return sectionManager.isSubheaderPosition(position) ? TYPE_HEADER : TYPE_ITEM;
  }

  @Override public final int getItemCount() {
    return sectionManager.getAdapterItemCount();
  }

  /** Maps an adapter position to the item index its section gives it. */
  public final int getItemPositionForViewHolder(int adapterPosition) {
    int sectionIndex = sectionManager.findSectionIndex(adapterPosition);
    // Math.max turns a negative position in the section into 0. Example: section 0 holds 3 items
    // and getPositionInSection returns 1, so the result is 3 + 1 = 4.
    return itemsBefore(sectionIndex) + Math.max(0, sectionManager.getPositionInSection(adapterPosition));
  }

  /**
   * Linear in the section index; itemCount is summed whether or not a section is expanded, so
   * collapsing one does not change the item indices of later sections.
   */
  private int itemsBefore(int sectionIndex) {
    int count = 0;
    for (int i = 0; i < sectionIndex; i++) {
      count += sectionManager.getSection(i).itemCount;
    }
    return count;
  }

  public final int getSectionIndex(int adapterPosition) {
    return sectionManager.findSectionIndex(adapterPosition);
  }

  public final boolean isSectionExpanded(int sectionIndex) {
    return sectionManager.getSection(sectionIndex).isExpanded;
  }

  public final void expandSection(int sectionIndex) {
    Section section = sectionManager.getSection(sectionIndex);
    // Returning early keeps the shift and the notices from being applied twice.
    if (section.isExpanded) return;
    section.isExpanded = true;
    // Later subheaders move down by the section's item count before the notices go out, so stored
    // positions already match the list they describe.
    moveLaterSubheaders(sectionIndex, section.itemCount);
    List<Notifier> notifiers = new ArrayList<>();
    notifiers.add(Notifier.changed(section.subheaderPosition, 1));
    // A subheader at 4 with 3 items gives a change at 4 and an insert of positions 5 to 7.
    notifiers.add(Notifier.inserted(section.subheaderPosition + 1, section.itemCount));
    notify(NotifyResult.fromList(notifiers));
  }

  public final void collapseSection(int sectionIndex) {
    Section section = sectionManager.getSection(sectionIndex);
    if (!section.isExpanded) return;
    section.isExpanded = false;
    // Negative shift: later subheaders move up by the number of items removed.
    moveLaterSubheaders(sectionIndex, -section.itemCount);
    List<Notifier> notifiers = new ArrayList<>();
    notifiers.add(Notifier.changed(section.subheaderPosition, 1));
    notifiers.add(Notifier.removed(section.subheaderPosition + 1, section.itemCount));
    notify(NotifyResult.fromList(notifiers));
  }

  /** Rebuilds the sections after the items changed and redraws the list. */
  public final void notifyDataChanged() {
    // Handled in notify() as notifyDataSetChanged, which reaches the onChanged observer and
    // rebuilds the sections.
    notify(NotifyResult.fromNotifier(new Notifier(Notifier.Type.ALL_DATA_CHANGED, 0, 0)));
  }

  private void moveLaterSubheaders(int sectionIndex, int by) {
    // Starts after the section itself, since its own subheader does not move.
    for (int i = sectionIndex + 1; i < sectionManager.sections.size(); i++) {
      sectionManager.getSection(i).subheaderPosition += by;
    }
  }

  private void notify(NotifyResult result) {
    // Notices are sent in list order, so the subheader change comes before the insert or removal.
    for (Object o : result.notifiers) {
      Notifier notifier = (Notifier) o;
      switch (notifier.type) {
        case ALL_DATA_CHANGED:
          notifyDataSetChanged();
          break;
        case CHANGED:
          notifyItemRangeChanged(notifier.positionStart, notifier.itemCount);
          break;
        case INSERTED:
          notifyItemRangeInserted(notifier.positionStart, notifier.itemCount);
          break;
        case REMOVED:
          notifyItemRangeRemoved(notifier.positionStart, notifier.itemCount);
          break;
      }
    }
  }
}
