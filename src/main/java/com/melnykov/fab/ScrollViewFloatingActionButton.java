/*
 * A floating action button for scroll views. Its inner detector hides the button on upward scrolls
 * and shows it on downward ones.
 */
package com.melnykov.fab;

import android.widget.ScrollView;

public class ScrollViewFloatingActionButton extends FloatingActionButton {

  protected ScrollViewFloatingActionButton() {
    super(null);
  }

  class ScrollViewScrollDetectorImpl extends ScrollViewScrollDetector {

    private ObservableScrollView.OnScrollChangedListener a;

    @Override
    void onScrollUp() {
      hide();
    }

    @Override
    void onScrollDown() {
      show();
    }

    @Override
    public void onScrollChanged(ScrollView scrollView,
                       int x,
                       int y,
                       int oldX,
                       int oldY) {
      // The optional listener a gets every scroll change before the base detector handles it.
      if (a != null) {
        a.onScrollChanged(scrollView, x, y, oldX, oldY);
      }

      super.onScrollChanged(scrollView, x, y, oldX, oldY);
    }
  }
}
