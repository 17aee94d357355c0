/*
 * Before the content layout is next drawn, sets the scroll view's bottom padding to the content
 * layout's height. It then removes the listener that getPreDrawListener returns.
 */
package de.ralmetra.app.android.ui.dorrilia.participation;

import android.view.ViewTreeObserver;

public final class ContentViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

  public final DorriLiaParticipationContentView contentView;

  public ContentViewPreDrawListener(DorriLiaParticipationContentView contentView) {
    this.contentView = contentView;
  }

  @Override
  public final boolean onPreDraw() {
    // Left, top and right padding are kept as they are. The height is read at pre-draw, when
    // layout has already run.
    contentView.scrollView.setPadding(contentView.scrollView.getPaddingLeft(), contentView.scrollView.getPaddingTop(), contentView.scrollView.getPaddingRight(), contentView.contentLayout.getHeight());
    contentView.contentLayout.getViewTreeObserver().removeOnPreDrawListener(contentView.getPreDrawListener());
    // Returning true lets the current draw go ahead.
    return true;
  }
}
