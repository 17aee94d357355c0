/*
 * Empty abstract base type with no members, so subclasses define all behaviour.
 */
package de.d360.android.sdk.v2.banner.listener;

public abstract class BannerListener {

}
