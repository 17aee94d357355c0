/*
 * Declares no navigation actions from the result screen.
 */
package de.ralmetra.app.android.ui.lottery.result;

public class LotteryClaimResultFragmentDirections {
}
