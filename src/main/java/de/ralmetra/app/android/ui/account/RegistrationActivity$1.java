package de.ralmetra.app.android.ui.account;

import androidx.activity.OnBackPressedCallback;

class RegistrationActivity$1 extends OnBackPressedCallback {

    public final RegistrationActivity activity;

    public RegistrationActivity$1(RegistrationActivity activity) {
        // Enabled from construction, so every back press reaches e().
        super(true);
        this.activity = activity;
    }

    @Override
    public final void e() {
        // currentItem + 1 > 1 equals currentItem > 0. From the second page on, the pager gets the
        // previous index; on the first page the activity finishes.
        if (activity.viewPagerController.viewPager.getCurrentItem() + 1 > 1) {
            RegistrationViewPagerController controller = activity.viewPagerController;
            int currentItem = controller.viewPager.getCurrentItem();
            if (currentItem > 0) {
                controller.viewPager.z(currentItem - 1, true);
            }
        } else {
            activity.finish();
        }
    }
}
