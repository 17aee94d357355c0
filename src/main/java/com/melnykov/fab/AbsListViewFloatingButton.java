/*
 * A floating action button for list views. Its inner scroll detector hides the button when the
 * detector reports an upward scroll and shows it on a downward one. Each direction event is then
 * passed to c, and each raw scroll event to b, whenever those are set.
 */
package com.melnykov.fab;

import android.widget.AbsListView;

public class AbsListViewFloatingButton extends FloatingActionButton {

  protected AbsListViewFloatingButton() {
    super(null);
  }

  class AbsListViewScrollDetectorImpl extends AbsListViewScrollDetector {

    private AbsListView.OnScrollListener b;
    private ScrollDirectionListener c;

    @Override
    public void onScrollUp() {
      // The button is hidden before c is told, so any listener already sees the new visibility.
      hide();
      if (c != null) {
        c.onScrollUp();
      }
    }

    @Override
    public void onScrollDown() {
      show();
      if (c != null) {
        c.onScrollDown();
      }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
      // b gets each raw scroll callback before the base detector handles the same event.
      if (b != null) {
        b.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
      }

      super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
      if (b != null) {
        b.onScrollStateChanged(view, scrollState);
      }

      super.onScrollStateChanged(view, scrollState);
    }
  }
}
