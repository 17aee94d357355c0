/*
 * Common marker type for the lottery status rows, adding nothing beyond ListItem.
 */
package de.ralmetra.app.android.ui.lottery.status.items;

import de.ralmetra.app.android.ui.shared.view.ListItem;

public interface LotteryStatusItemDisplayModel extends ListItem {
}
