/*
 * Declares no navigation actions, so the participation fragment has no outgoing directions here.
 */
package de.ralmetra.app.android.ui.lottery.participation;

public class LotteryParticipationFragmentDirections {
}
