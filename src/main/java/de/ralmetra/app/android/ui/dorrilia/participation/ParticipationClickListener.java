/*
 * Routes clicks on the participation screen to the fragment, its presenter or the content view,
 * according to an action number fixed at construction.
 */
package de.ralmetra.app.android.ui.dorrilia.participation;

import android.view.View;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * One listener class serves several buttons, chosen by action. The holder must be a
 * DorriLiaParticipationFragment for actions 0 to 7 and a DorriLiaParticipationContentView
 * otherwise; any other type throws ClassCastException.
 */
public final class ParticipationClickListener implements View.OnClickListener {

  /**
   * Actions 0 to 2 close through the presenter's display, and 3 and 6 close the fragment. Actions
   * 4 and 7 call loadRemoteConfig, 5 reloads the coupon, and any other value forwards to the
   * content view's participate listener.
   */
  public final int action;

  public final GeneratedComponentManagerHolder holder;

  public ParticipationClickListener(GeneratedComponentManagerHolder holder, int action) {
    this.action = action;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0: {
        DorriLiaParticipationPresenter presenter = ((DorriLiaParticipationFragment) holder).getPresenter();
        // If getPresenter returns null, the click does nothing.
        if (presenter != null) {
          presenter.display.close();
        }
        return;
      }
      case 1: {
        DorriLiaParticipationPresenter presenter = ((DorriLiaParticipationFragment) holder).getPresenter();
        if (presenter != null) {
          presenter.display.close();
        }
        return;
      }
      case 2: {
        DorriLiaParticipationPresenter presenter = ((DorriLiaParticipationFragment) holder).getPresenter();
        if (presenter != null) {
          presenter.display.close();
        }
        return;
      }
      case 3:
        ((DorriLiaParticipationFragment) holder).close();
        return;
      case 4: {
        DorriLiaParticipationPresenter presenter = ((DorriLiaParticipationFragment) holder).getPresenter();
        if (presenter != null) {
          // Shows the profile fallback and also records a promotion-participated tracking event on
          // every click.
          presenter.loadRemoteConfig();
        }
        return;
      }
      case 5: {
        DorriLiaParticipationPresenter presenter = ((DorriLiaParticipationFragment) holder).getPresenter();
        if (presenter != null) {
          // Calls loadCoupon without setLoading(true), unlike loadDorriLiaDetails, so no loading
          // state is set before this reload.
          presenter.loadCoupon();
        }
        return;
      }
      case 6:
        ((DorriLiaParticipationFragment) holder).close();
        return;
      case 7: {
        DorriLiaParticipationPresenter presenter = ((DorriLiaParticipationFragment) holder).getPresenter();
        if (presenter != null) {
          presenter.loadRemoteConfig();
        }
        return;
      }
      default: {
        // The clicked view is passed on unchanged. If no listener is set, nothing happens.
        View.OnClickListener listener = ((DorriLiaParticipationContentView) holder).getParticipateClickListener();
        if (listener != null) {
          listener.onClick(view);
        }
        return;
      }
    }
  }
}
