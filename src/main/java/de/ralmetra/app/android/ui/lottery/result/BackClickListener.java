/*
 * Handles a click by asking the navigation controller of the held fragment to move one step up its
 * back stack, leaving the result screen.
 */
package de.ralmetra.app.android.ui.lottery.result;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

public final class BackClickListener implements View.OnClickListener {

    public final LotteryClaimResultFragment fragment;

    public BackClickListener(LotteryClaimResultFragment lotteryClaimResultFragment) {
        this.fragment = lotteryClaimResultFragment;
    }

    @Override
    public void onClick(View view) {
        FragmentKt.findNavController(this.fragment).navigateUp();
    }
}
