/*
 * Holds only the application Context, which Hilt supplies to the @Inject constructor under its
 * ApplicationContext qualifier rather than an activity context.
 */
package de.ralmetra.app.android.ui.lottery.status.items;

import dagger.hilt.android.qualifiers.ApplicationContext;
import javax.inject.Inject;
import android.content.Context;

public class LotteryStatusItemDisplayModelMapper {
    public final Context context;

    @Inject
    public LotteryStatusItemDisplayModelMapper(@ApplicationContext Context context) {
        this.context = context;
    }
}
