/*
 * Empty marker class; its type alone stands for an event and it carries no data.
 */
package de.ralmetra.app.android.coupon.event;

public class CheckLotteryStatusEvent {
}
