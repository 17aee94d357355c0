/*
 * Declares an empty display interface with no methods.
 */
package de.ralmetra.app.android.lottery.coupon;

public interface LotteryTicketBundleDisplay {

}
