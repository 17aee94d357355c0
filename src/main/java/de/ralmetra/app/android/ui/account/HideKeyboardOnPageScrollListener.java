/*
 * On every scroll of the registration pager, refreshes the controller's step counter and then runs
 * its hide-keyboard action.
 */
package de.ralmetra.app.android.ui.account;

import androidx.viewpager.widget.ViewPager;

class HideKeyboardOnPageScrollListener extends ViewPager.SimpleOnPageChangeListener {
        public final RegistrationViewPagerController controller;

        @Override
        public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            controller.updateCounter();
            // Action.run is declared to throw Exception, so any failure is only printed and
            // scrolling carries on.
            try {
                controller.hideKeyboardAction.run();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

    public HideKeyboardOnPageScrollListener(final RegistrationViewPagerController controller) {
        this.controller = controller;
    }
}
