/*
 * Exposes the guide repository's step-state list to the UI and relays back presses as one-off
 * actions to GuideController, which observes getBackPressed.
 */
package com.lorrilix.core.guide;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.lorrilix.core.support.livedata.ActionLiveData;

import java.util.List;

public class GuideViewModel extends ViewModel {

    private GuideRepository mGuideRepository = GuideRepository.getInstance();
    private final ActionLiveData<Boolean> mBackPressed = new ActionLiveData<>();

    public LiveData<List<Pair<GuideStep, StepState>>> getGuideState() {
        return mGuideRepository.getGuideState();
    }

    public void setBackPressed() {
        // The Boolean payload carries no meaning for the observer; only the emission matters.
        mBackPressed.sendAction(true);
    }

    public LiveData<Boolean> getBackPressed() {
        return mBackPressed;
    }
}
