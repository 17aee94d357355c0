/*
 * Keeps each registration step's selection flag in line with the pager's selected page, using the
 * step views that the controller's adapter has already instantiated.
 */
package de.ralmetra.app.android.ui.account;

import androidx.viewpager.widget.ViewPager;

/**
 * Marks the step on the selected page as selected and all other steps as deselected.
 */
class PageChangedListener extends ViewPager.SimpleOnPageChangeListener {
        public final RegistrationViewPagerController controller;

        @Override
        public final void onPageSelected(final int position) {
            for (int it = 0; it < controller.pagerAdapter.items.size(); it++) {
                // A page whose view has not been instantiated yet comes back null and is skipped.
                final RegistrationStep step = (RegistrationStep) controller.pagerAdapter.instantiatedViews.get(it);
                if (step != null) {
                    // Only steps whose flag actually changes are touched, so select and deselect
                    // run once per transition.
                    if (it != position && step.isSelected()) {
                        step.deselect();
                    } else if (it == position && !step.isSelected()) {
                        step.select();
                    }
                }
            }
        }

    public PageChangedListener(final RegistrationViewPagerController controller) {
        this.controller = controller;
    }
}
