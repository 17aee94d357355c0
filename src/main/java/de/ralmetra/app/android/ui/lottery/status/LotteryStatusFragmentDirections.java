/*
 * Empty holder class that declares no navigation actions or members.
 */
package de.ralmetra.app.android.ui.lottery.status;

public class LotteryStatusFragmentDirections {
}
