package com.melnykov.fab;

import android.widget.AbsListView;

class AbsListViewFloatingButton$AbsListViewScrollDetectorImpl extends AbsListViewScrollDetector {

  private AbsListView.OnScrollListener b;
  private ScrollDirectionListener c;
  AbsListViewFloatingButton a;

  @Override
  public void a() {
    a.c();
    if (c != null) {
      c.a();
    }
  }

  @Override
  public void b() {
    a.b();
    if (c != null) {
      c.b();
    }
  }

  /**
   * The wrapped listener b is notified before the base detector handles the scroll.
   */
  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                       int totalItemCount) {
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
