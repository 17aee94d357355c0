/*
 * List item whose itemType number tells the different kinds of row apart.
 */
package de.ralmetra.app.android.lottery.status.items;

public interface LotteryStatusItemDisplayModel {
    int itemType();
}
