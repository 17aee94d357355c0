/*
 * Event object posted on the event bus when a lottery is quit.
 */
package de.ralmetra.app.android.lottery.status;

import androidx.annotation.NonNull;

public class LotteryQuitEvent {

    public LotteryQuitEvent(@NonNull final String lotteryId) {
    }
}
