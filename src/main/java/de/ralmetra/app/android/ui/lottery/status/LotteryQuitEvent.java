/*
 * Empty marker type that carries no fields; only its type conveys meaning.
 */
package de.ralmetra.app.android.ui.lottery.status;

public class LotteryQuitEvent {
}
