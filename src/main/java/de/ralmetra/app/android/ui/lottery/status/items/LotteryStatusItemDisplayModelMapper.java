package de.ralmetra.app.android.ui.lottery.status.items;

import javax.inject.Inject;
import android.content.Context;

public class LotteryStatusItemDisplayModelMapper {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final Context context;

    @Inject
    public LotteryStatusItemDisplayModelMapper(Context context) {
        this.context = context;
    }
}
