/*
 * An empty class with no state or behaviour beyond its type.
 */
package de.ralmetra.app.android.coupon;

public class ButtonAnimationState {
}
