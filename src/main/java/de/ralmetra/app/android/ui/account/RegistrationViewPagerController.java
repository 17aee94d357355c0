/*
 * Coordinates the multi-page registration pager. It checks whether a next page exists, validates
 * the current step before advancing and keeps the step counter text current. Its view, adapter and
 * action fields are assigned from outside after injection, and init must run only once they are
 * set, since the methods dereference them.
 */
package de.ralmetra.app.android.ui.account;

import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.main.RalmetraViewPager;
import de.ralmetra.app.android.ui.view.RalmetraPagerAdapter;

import java.util.Objects;

import javax.inject.Inject;

public class RegistrationViewPagerController {

    @Inject
    public RegistrationViewPagerController() {
    }

    public RalmetraViewPager viewPager;
    public CirclePageIndicator pageIndicator;
    public TextView counterText;

    public RegistrationDisplayModel displayModel;

    public RalmetraPagerAdapter pagerAdapter;

    public HideKeyboardAction hideKeyboardAction;

    public final boolean hasNextStep() {
        // Example: with 4 pages, on the second page currentItem is 1, so next index 2 is below 4
        // and a next step exists; on the last page index 4 is not below 4.
        final int nextPageIndex = viewPager.getCurrentItem() + 1;
        return nextPageIndex < Objects.requireNonNull(viewPager.getAdapter()).getCount();
    }

    public final boolean isCurrentStepValid() {
        // A page whose view has not been instantiated yet counts as invalid.
        final RegistrationStep currentPageView = (RegistrationStep) pagerAdapter.instantiatedViews.get(viewPager.getCurrentItem());
        return currentPageView != null && currentPageView.validate();
    }

    public final void goToNextStep() {
        RegistrationStep currentPageView = (RegistrationStep) pagerAdapter.instantiatedViews.get(viewPager.getCurrentItem());
        // Unlike isCurrentStepValid, there is no null check here, so the current page's view must
        // already exist.
        if (currentPageView.validate()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        } else {
            currentPageView.showValidationErrors();
        }
    }

    /**
     * Runs once the adapter, pager and indicator are wired up: shows the counter for the first
     * page and marks its step selected.
     */
    public final void init() {
        updateCounter();
        RegistrationStep currentPageView = (RegistrationStep) pagerAdapter.instantiatedViews.get(viewPager.getCurrentItem());
        if (currentPageView != null && !currentPageView.isSelected()) {
            currentPageView.select();
        }
    }

    public final void updateCounter() {
        // The pager index is zero-based, so 1 is added: index 2 of a 4-page adapter is passed as 3
        // and 4 to the string resource's format.
        counterText.setText(String.format(counterText.getContext().getString(R.string.text_step_of_total_steps), viewPager.getCurrentItem() + 1, Objects.requireNonNull(viewPager.getAdapter()).getCount()));
    }
}
