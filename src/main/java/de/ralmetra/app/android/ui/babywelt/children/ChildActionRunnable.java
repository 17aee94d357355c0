/*
 * Serves as one RxJava completion Action for several screens: the int type given at construction
 * decides how the Object target is cast and which step run() performs. Types 0 to 5 each expect
 * one specific presenter, fragment or view model as target, and any other type treats the target
 * as a MutableLiveData. A type paired with the wrong target is not caught at construction; it
 * fails with a ClassCastException only when run() is called.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import androidx.lifecycle.MutableLiveData;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.business.coupon.event.CouponsChangedEvent;
import de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimFragment;
import de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimPresenter;
import de.ralmetra.app.android.ui.lottery.claim.LotteryClaimFragment;
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusDisplay;
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusPresenter;
import de.ralmetra.app.android.ui.profile.ProfileViewModel;
import de.ralmetra.app.android.ui.profile.ProfileViewState;
import de.ralmetra.app.android.ui.shared.controller.lifecycle.AttentiveViewModel;

import io.reactivex.functions.Action;

public final class ChildActionRunnable implements Action {
    public final int type;
    public final Object target;

    public ChildActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target is cast inside each case, so the pairing of type and target is checked only
        // here, at run time.
        switch (this.type) {
            case 0:
                // Type 0 ends a save: the loading indicator is hidden first, then success is
                // shown.
                SaveChildPresenter presenter = (SaveChildPresenter) this.target;
                ((SaveChildDisplay) presenter.display).showLoading(false);
                ((SaveChildDisplay) presenter.display).showSaveSuccess();

                break;
            case 1:
                LotteryClaimFragment fragment = (LotteryClaimFragment) this.target;
                fragment.navigateToResult();

                break;
            case 2:
                // Type 2 reports an error for the lottery id held by the presenter at the moment
                // run() executes, not at construction.
                LotteryStatusPresenter presenter2 = (LotteryStatusPresenter) this.target;
                ((LotteryStatusDisplay) presenter2.display).showError(presenter2.lotteryId);

                break;
            case 3:
                ProfileViewModel viewModel = (ProfileViewModel) this.target;
                ((MutableLiveData) viewModel.getViewState()).postValue(ProfileViewState.Logout.INSTANCE);

                break;
            case 4:
                DorriLiaClaimFragment dorriLiaClaimFragment = (DorriLiaClaimFragment) this.target;
                dorriLiaClaimFragment.navigateToResult();

                break;
            case 5:
                DorriLiaClaimPresenter presenter3 = (DorriLiaClaimPresenter) this.target;
                // The event is posted while holding the coupon manager's monitor, so it cannot
                // interleave with other code that synchronizes on the same manager.
                synchronized (presenter3.couponManager) {
                    CouponsChangedEvent couponsChangedEvent = new CouponsChangedEvent(true);
                    EventBus.getDefault().post(couponsChangedEvent);
                }

                break;
            default:
                // Every type outside 0 to 5 lands here, so the target must then be a
                // MutableLiveData; it receives the Success refresh state.
                MutableLiveData mutableLiveData = (MutableLiveData) this.target;
                AttentiveViewModel.RefreshSate.Success success = AttentiveViewModel.RefreshSate.Success.INSTANCE;
                mutableLiveData.postValue(success);
                break;
        }
    }
}
