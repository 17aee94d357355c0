/*
 * Process-wide singleton that tracks progress through the guide steps and publishes it as
 * LiveData. Cart additions mark SCAN_PRODUCT done, and detecting an enabled site marks ENTER_STORE
 * done. Any other detection state resets progress to ENTER_STORE. Each change moves mCurrentStep
 * and calls refreshGuide, which republishes the unlocked step and a per-step state list.
 */
package com.lorrilix.core.guide;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lorrilix.core.cart.CartRepository;
import com.lorrilix.core.cart.CartRepositoryProvider;
import com.lorrilix.core.site.SiteDetectionState;
import com.lorrilix.core.site.SiteRepository;
import com.lorrilix.core.site.SiteRepositoryProvider;
import com.lorrilix.core.ui_datamodel.UIProduct;

import java.util.ArrayList;
import java.util.List;

public class GuideRepository {

    private final CartRepository mCartRepository = CartRepositoryProvider.getRepository();
    private final SiteRepository mSiteRepository = SiteRepositoryProvider.getRepository();
    private MutableLiveData<List<Pair<GuideStep, StepState>>> mGuideState = new MutableLiveData<>();
    private MutableLiveData<GuideStep> mGuideStepUnlocked = new MutableLiveData<>();
    private GuideStep mCurrentStep;

    /**
     * Created eagerly at class initialization, so the listeners and the site observer are
     * registered the first time the class is used.
     */
    private final static GuideRepository instance = new GuideRepository();

    private GuideRepository() {
        // Starts at the first declared step and publishes once, so mGuideStepUnlocked already
        // holds a value before setCompletedStep reads it.
        mCurrentStep = GuideStep.values()[0];
        refreshGuide();
        mCartRepository.addListener(new CartRepository.CartRepositoryListener() {
            @Override
            public void onItemAddedToCart(@NonNull UIProduct product, int amount) {
                setCompletedStep(GuideStep.SCAN_PRODUCT);
            }

            @Override
            public void onItemRemovedFromCart(@NonNull UIProduct product, int amount) {
            }
        });
        // The process lifecycle owner keeps this observer registered for the life of the app
        // process.
        mSiteRepository.getSiteDetectionState().observe(ProcessLifecycleOwner.get(), siteDetectionState -> {
            if (siteDetectionState instanceof SiteDetectionState.EnabledSiteDetected) {
                setCompletedStep(GuideStep.ENTER_STORE);
            } else {
                // Any state other than an enabled site resets progress to ENTER_STORE, which drops
                // every later completed step.
                mCurrentStep = GuideStep.ENTER_STORE;
                refreshGuide();
            }
        });
    }

    /**
     * Steps before the current one are COMPLETED, the current one is UNLOCKED and later ones are
     * LOCKED. ALL_DONE is never listed. For example, with PAYMENT current the list is ENTER_STORE
     * completed, SCAN_PRODUCT completed, PAYMENT unlocked, CHECKOUT locked. Both setValue calls
     * require the main thread.
     */
    private void refreshGuide() {
        mGuideStepUnlocked.setValue(mCurrentStep);
        List<Pair<GuideStep, StepState>> guideState = new ArrayList<>();
        for (GuideStep step: GuideStep.values()) {
            if (step != GuideStep.ALL_DONE) {
                if (step.ordinal() < mCurrentStep.ordinal()) {
                    guideState.add(new Pair(step, StepState.COMPLETED));
                } else if (step.ordinal() == mCurrentStep.ordinal()) {
                    guideState.add(new Pair(step, StepState.UNLOCKED));
                } else {
                    guideState.add(new Pair(step, StepState.LOCKED));
                }
            }
        }
        mGuideState.setValue(guideState);
    }

    public void setCompletedStep(@NonNull GuideStep step) {
        // Compares against the published unlocked step. Completing an earlier step does nothing,
        // while completing the unlocked step or a later one advances to the step after it. For
        // example, with ENTER_STORE unlocked, a cart addition marks SCAN_PRODUCT (ordinal 1 ≥ 0)
        // and jumps straight to PAYMENT.
        if (step.ordinal() >= mGuideStepUnlocked.getValue().ordinal()) {
            mCurrentStep = GuideStep.values()[step.ordinal() + 1];
            refreshGuide();
        }
    }

    public static GuideRepository getInstance() {
        return instance;
    }

    public LiveData<List<Pair<GuideStep, StepState>>> getGuideState() {
        return mGuideState;
    }

    public LiveData<GuideStep> getUnlockedGuideStep() {
        return mGuideStepUnlocked;
    }
}
