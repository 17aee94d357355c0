/*
 * Drives the registration pager. The pages are a password step (only when not logged in), then the
 * name and interests steps, all sharing one display model. setup must run first, because every
 * other method reads the fields it assigns. Moving forward is allowed only when the current step's
 * isInputValid passes. Server errors are offered to every step, and the pager scrolls to the first
 * step that claims one. A page listener keeps each step's selected flag in line with the current
 * page, and scroll events refresh the "step n of m" label and run pageScrollAction.
 */
package de.ralmetra.app.android.account;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.RalmetraPagerAdapter;
import de.ralmetra.app.android.databinding.RegistrationActivityBinding;
import de.ralmetra.app.android.ui.main.RalmetraViewPager;
import de.ralmetra.app.android.util.ErrorHandler;
import de.ralmetra.app.android.web.sharedmodels.RalmetraWebError;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

public class RegistrationViewPagerController {

    CirclePageIndicator pageIndicator;

    RalmetraPagerAdapter pagerAdapter;

    Action pageScrollAction;

    TextView stepLabel;

    RalmetraViewPager viewPager;

    private RegistrationDisplayModel displayModel;

    /**
     * Turns the pager's 0-based index into a 1-based step number.
     */
    private int getCurrentStepNumber() {
        return this.viewPager.getCurrentItem() + 1;
    }

    /**
     * For example, index 1 of a 3-page adapter gives the arguments 2 and 3.
     */
    final void updateStepLabel() {
        final Context context = this.stepLabel.getContext();
        this.stepLabel.setText(
                String.format(
                        context.getString(R.string.registration_steps),
                        getCurrentStepNumber(),
                        viewPager.getAdapter().getCount()
                )
        );
    }

    public boolean hasNextStep() {
        // With 3 pages, index 1 gives step 2 < 3, so true; the last page, index 2, gives 3 < 3, so
        // false.
        return getCurrentStepNumber() < viewPager.getAdapter().getCount();
    }

    public boolean hasPreviousStep() {
        return getCurrentStepNumber() > 1;
    }

    public boolean isCurrentStepValid() {
        final RegistrationStep currentStep = (RegistrationStep) this.pagerAdapter.getViewAt(
                viewPager.getCurrentItem()
        );
        // A step with no view at the current index counts as invalid.
        return currentStep != null && currentStep.isInputValid();
    }

    public void goToNextStep() {
        final RegistrationStep currentStep = (RegistrationStep) this.pagerAdapter.getViewAt(
                viewPager.getCurrentItem()
        );
        // The 1-based step number equals the next 0-based index, so this moves forward one page.
        // When the input is invalid, the pager stays put and the step shows its hint. Unlike
        // isCurrentStepValid, this assumes a view exists at the current index.
        if (currentStep.isInputValid()) {
            this.viewPager.setCurrentItem(getCurrentStepNumber(), true);
        } else {
            currentStep.onStepExited();
        }
    }

    /**
     * Step number minus two is the previous page's index, e.g. step 2 (index 1) goes to index 0.
     */
    public void goToPreviousStep() {
        this.viewPager.setCurrentItem(getCurrentStepNumber() - 2, true);
    }

    /**
     * Runs on every scroll callback. If it is left unset, the catch there prints and swallows the
     * resulting exception.
     */
    public void setPageScrollAction(final Action action) {
        this.pageScrollAction = action;
    }

    public void showErrors(final Context context, final RalmetraWebResult result) {
        final List<RalmetraWebError> errorList = result.getErrors();
        // A result built from a code, a Throwable or a success flag has no error list, so it falls
        // back to the generic network error.
        if (errorList == null || errorList.size() == 0) {
            ErrorHandler.showNetworkError(context);
        } else {
            boolean alreadyScrolled = false;
            // Every step is offered the full list, so several steps can mark their own fields;
            // only the first one to claim an error gets scrolled to.
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                final RegistrationStep currentStep = (RegistrationStep) this.pagerAdapter.getViewAt(
                        i
                );
                if (currentStep != null && currentStep.showErrors(errorList)) {
                    if (!alreadyScrolled) {
                        viewPager.setCurrentItem(i, true);
                        alreadyScrolled = true;
                    }
                }
            }
            // If no step claimed an error, the user still sees the network error.
            if (!alreadyScrolled) {
                ErrorHandler.showNetworkError(context);
            }
        }
    }

    public void setup(
            final Activity activity,
            final RegistrationDisplayModel displayModel,
            final boolean isLoggedIn,
            final RegistrationActivityBinding binding) {
        this.displayModel = displayModel;
        stepLabel = binding.stepsLabel;
        pageIndicator = binding.pageIndicator;
        viewPager = binding.viewPager;
        // With swiping off, only goToNextStep and goToPreviousStep move the pager, so the
        // validation check cannot be skipped.
        viewPager.setSwipeable(false);

        final List<Integer> pageLayoutIds = new ArrayList<>();
        // Logged-in users get 2 pages instead of 3, so every page index shifts down by one.
        if (!isLoggedIn) {
            pageLayoutIds.add(R.layout.registration_password_view);
        }
        pageLayoutIds.add(R.layout.registration_name_view);
        pageLayoutIds.add(R.layout.registration_interests_view);

        this.pagerAdapter = new RalmetraPagerAdapter<>(
                activity,
                pageLayoutIds,
                this.displayModel
        );
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every page's view alive off screen, so the loops
        // over getViewAt can reach each step.
        viewPager.setOffscreenPageLimit(pageLayoutIds.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                // Only the page at the new position stays selected. The setters run only on a
                // change, so the password step clears its error once it is left.
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    final RegistrationStep currentStep = (RegistrationStep) pagerAdapter.getViewAt(
                            i
                    );
                    if (currentStep != null) {
                        if (i != position && currentStep.isSelected()) {
                            currentStep.setUnselected();
                        } else if (i == position && !currentStep.isSelected()) {
                            currentStep.setSelected();
                        }
                    }
                }
            }
        });
        pageIndicator.setViewPager(viewPager);
        // The indicator registers itself as the pager's listener, so this scroll listener is given
        // to the indicator, which passes the events on.
        this.pageIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(
                    final int position,
                    final float positionOffset,
                    final int positionOffsetPixels) {
                // The label is refreshed on every scroll frame, so it shows the new step as the
                // page settles.
                updateStepLabel();
                try {
                    pageScrollAction.run();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Sets the label for the first page before any scroll happens.
        updateStepLabel();
    }

}
