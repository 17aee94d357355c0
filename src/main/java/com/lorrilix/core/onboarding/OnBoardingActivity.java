/*
 * Runs onboarding as a queue of fragment steps. onCreate calls addOnBoardingSteps, which
 * subclasses can override to fill the queue, and then shows the head of the queue without removing
 * it. Each step reports back through onStepCompleted, which accepts only the head; the head is
 * then dequeued, and showNextStep either adds the new head or starts the scan-and-go screen and
 * finishes once the queue is empty. When a fragment is already shown, the new one arrives through
 * a push-from-right transition whose callback removes the old fragment.
 */
package com.lorrilix.core.onboarding;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorrilix.core.IntentProvider;
import com.lorrilix.core.R;
import com.lorrilix.core.onboarding.tutorial.TutorialFragment;
import com.lorrilix.core.support.BaseFragment;
import com.lorrilix.core.support.transitions.BaseFragmentTransitionManager;
import com.lorrilix.core.support.transitions.PushFromRightFragmentTransitionManager;

import java.util.ArrayDeque;
import java.util.Queue;

import timber.log.Timber;

public abstract class OnBoardingActivity extends AppCompatActivity implements BaseOnBoardingFragment.OnBoardingListener {

    /**
     * The head is the step currently on screen; steps leave the queue only in onStepCompleted.
     */
    protected Queue<BaseOnBoardingFragment> mOnBoardingStepQueue = new ArrayDeque<>();
    /**
     * The fragment added most recently; showNextStep uses it as the outgoing fragment of the
     * transition. It is null until the first fragment is added.
     */
    protected BaseOnBoardingFragment mCurrentBaseOnBoardingFragment = null;

    // Invoked from the add animation callback to remove the previous step's fragment.
    public static void removeFragment(OnBoardingActivity onBoardingActivity, BaseOnBoardingFragment baseOnBoardingFragment) {
        onBoardingActivity.removeFragmentInternal(baseOnBoardingFragment);
    }

    private void addFragment(BaseOnBoardingFragment newBaseOnBoardingFragment) {
        mCurrentBaseOnBoardingFragment = newBaseOnBoardingFragment;

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // All four animation resources are 0, meaning none, so any visible motion comes from the
        // transition manager.
        fragmentTransaction.setCustomAnimations(
                0,
                0,
                0,
                0
        );
        fragmentTransaction.add(R.id.fragmentContainer, newBaseOnBoardingFragment, null);
        // Back stack entries are recorded, but onBackPressed finishes the activity instead of
        // popping them.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    private void removeFragmentInternal(BaseOnBoardingFragment removeBaseOnBoardingFragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(removeBaseOnBoardingFragment);
        fragmentTransaction.commit();
    }

    public void addInitialFragment(BaseOnBoardingFragment initialBaseOnBoardingFragment) {
        mCurrentBaseOnBoardingFragment = initialBaseOnBoardingFragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragmentContainer, initialBaseOnBoardingFragment, null);
        // commitAllowingStateLoss lets this run even after state is saved, at the cost of the add
        // being lost if the activity is later restored from that state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void addOnBoardingSteps() {
        mOnBoardingStepQueue.add(new TutorialFragment());
    }

    public BaseFragmentTransitionManager getContentTransition(Fragment currentFragment, BaseFragment newFragment) {
        return new PushFromRightFragmentTransitionManager(currentFragment, newFragment);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standalone_onboarding);

        addOnBoardingSteps();

        // An empty queue shows nothing here; only showNextStep moves on to the next activity.
        if (!mOnBoardingStepQueue.isEmpty()) {
            addInitialFragment(mOnBoardingStepQueue.element());
        }
    }

    @Override
    public void onStepCompleted(BaseOnBoardingFragment baseOnBoardingFragment) {
        // Identity check against the head: a repeated or out-of-order completion is logged and
        // ignored, so no step can dequeue twice.
        if (!(baseOnBoardingFragment == mOnBoardingStepQueue.peek())) {
            Timber.w("Queue was overstepped!!!");
            return;
        }

        mOnBoardingStepQueue.remove();
        showNextStep();
    }

    public void showNextActivity() {
        startActivity(IntentProvider.getStandaloneScanAndGoIntentFactory().createIntent(this));
        finish();
    }

    public void showNextStep() {
        if (mOnBoardingStepQueue.isEmpty()) {
            showNextActivity();
        } else {
            BaseOnBoardingFragment nextBaseOnBoardingFragment = mOnBoardingStepQueue.element();
            // Kept in a local so the removal callback targets this fragment even after addFragment
            // overwrites the field.
            BaseOnBoardingFragment currentBaseOnBoardingFragment = OnBoardingActivity.this.mCurrentBaseOnBoardingFragment;
            if (currentBaseOnBoardingFragment == null) {
                addInitialFragment(nextBaseOnBoardingFragment);
            } else {
                // The transition is built from the outgoing fragment before addFragment replaces
                // it, and it is then handed to the new fragment; the old fragment is removed only
                // from the animateAdd callback.
                BaseFragmentTransitionManager baseFragmentTransitionManager = getContentTransition(currentBaseOnBoardingFragment, nextBaseOnBoardingFragment);
                addFragment(nextBaseOnBoardingFragment);
                nextBaseOnBoardingFragment.setBaseFragmentTransitionManager(baseFragmentTransitionManager);
                baseFragmentTransitionManager.animateAdd(() -> removeFragment(OnBoardingActivity.this, currentBaseOnBoardingFragment));
            }
        }
    }
}
