package com.melnykov.fab;

import android.widget.ScrollView;

class ScrollViewFloatingActionButton$ScrollViewScrollDetectorImpl extends ScrollViewScrollDetector {

  private ObservableScrollView$OnScrollChangedListener a;

  /**
   * The optional listener a sees each scroll change before the base detector runs.
   */
  @Override
  public void a(ScrollView scrollView,
                     int x,
                     int y,
                     int oldX,
                     int oldY) {
    if (a != null) {
      a.a(scrollView, x, y, oldX, oldY);
    }

    super.a(scrollView, x, y, oldX, oldY);
  }
}
