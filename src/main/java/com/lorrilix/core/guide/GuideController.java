/*
 * Adds the guide fragment when asked and pops back when the guide view model signals a back press.
 * The view model comes from the activity's ViewModelProvider, so any code that gets GuideViewModel
 * from the same activity shares this instance and its back-press action.
 */
package com.lorrilix.core.guide;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.lorrilix.core.main.ControllerCompatActivity;
import com.lorrilix.core.main.ScreenViewTracker;
import com.lorrilix.core.support.BaseFragment;
import com.lorrilix.core.support.BaseFragmentController;

public class GuideController extends BaseFragmentController {

    private BaseFragment mGuideFragment;

    private GuideViewModel mViewModel;

    public GuideController(@NonNull ControllerCompatActivity activity,
                           @NonNull BaseFragmentInserter fragmentInserter,
                           @NonNull ScreenViewTracker screenViewTracker) {
        super(activity, fragmentInserter, screenViewTracker);
        mViewModel = new ViewModelProvider(activity).get(GuideViewModel.class);
        // The activity is the lifecycle owner for this observer. Every emitted action triggers
        // onBackPressed, and its value is ignored.
        mViewModel.getBackPressed().observe(activity, ignore -> this.onBackPressed());
    }
    private static BaseFragment createGuideFragment() {
        return GuideFragmentFactoryProvider.getFactory().getFragment();
    }

    public void showGuide() {
        BaseFragment fragment = addFragmentIfNoAnimationInProgress(GuideController::createGuideFragment);
        // A null result means no fragment was added this time, so the previously stored guide
        // fragment stays what getFragment reports.
        if (fragment != null) {
            mGuideFragment = fragment;
        }
    }

    @Override
    public BaseFragment getFragment() {
        return mGuideFragment;
    }
}
