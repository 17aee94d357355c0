package de.ralmetra.app.android.ui.lottery.participation;

import android.view.View;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Routes clicks on the participation screen to one of several actions picked by an integer mode
 * fixed at construction. Modes 0 to 7 treat the owner as the fragment and close the screen, reload
 * the coupon or start the profile step through its presenter. Any other mode treats the owner as
 * the content view and forwards the click to the listener it exposes.
 */
public final class ParticipationClickListener implements View.OnClickListener {
    public final int mode;
    // Either the LotteryParticipationFragment or the LotteryParticipationContentView, depending on mode
    public final GeneratedComponentManagerHolder owner;

    public ParticipationClickListener(GeneratedComponentManagerHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener listener;
        LotteryParticipationPresenter presenter;
        // The owner's type must suit the mode; a mismatch fails the cast with ClassCastException
        // at click time.
        switch (this.mode) {
            // Modes 0 to 2 close through the presenter's display, so they do nothing while the
            // fragment has no presenter; modes 3 and 6 call the fragment's own close and work
            // without one.
            case 0:
                presenter = (LotteryParticipationPresenter) ((LotteryParticipationFragment) this.owner).presenter;
                if (presenter != null) {
                    ((LotteryParticipationDisplay) presenter.display).close();
                }
                break;
            case 1:
                presenter = (LotteryParticipationPresenter) ((LotteryParticipationFragment) this.owner).presenter;
                if (presenter != null) {
                    ((LotteryParticipationDisplay) presenter.display).close();
                }
                break;
            case 2:
                presenter = (LotteryParticipationPresenter) ((LotteryParticipationFragment) this.owner).presenter;
                if (presenter != null) {
                    ((LotteryParticipationDisplay) presenter.display).close();
                }
                break;
            case 3:
                ((LotteryParticipationFragment) this.owner).close();
                break;
            // Modes 4 and 7 run loadProfile, which also sends the participation tracking event on
            // every click.
            case 4:
                presenter = (LotteryParticipationPresenter) ((LotteryParticipationFragment) this.owner).presenter;
                if (presenter != null) {
                    presenter.loadProfile();
                }
                break;
            case 5:
                presenter = (LotteryParticipationPresenter) ((LotteryParticipationFragment) this.owner).presenter;
                // Mode 5 retries the coupon load, subscribing the full fetch chain again.
                if (presenter != null) {
                    presenter.loadCoupon();
                }
                break;
            case 6:
                ((LotteryParticipationFragment) this.owner).close();
                break;
            case 7:
                presenter = (LotteryParticipationPresenter) ((LotteryParticipationFragment) this.owner).presenter;
                if (presenter != null) {
                    presenter.loadProfile();
                }
                break;
            default:
                // Looked up at click time, so a listener set after this one was attached is still
                // used; with none set, the click is dropped.
                listener = ((LotteryParticipationContentView) this.owner).getParticipateClickListener();
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
        }
    }
}
