/*
 * Enables the content view's participate button exactly while the watched compound button is
 * checked, so unchecking it disables participation again.
 */
package de.ralmetra.app.android.ui.lottery.participation;

import android.widget.CompoundButton;

public final class CheckedEnablerListener implements CompoundButton.OnCheckedChangeListener {
    public final LotteryParticipationContentView contentView;

    public CheckedEnablerListener(
        LotteryParticipationContentView contentView
    ) {
        this.contentView = contentView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs on every change of the checked state, including ones made in code, so the button
        // always follows the box.
        this.contentView.participateButton.setEnabled(isChecked);
    }
}
