/*
 * Closed set of content categories, with UNKNOWN first at ordinal zero.
 */
package de.ralmetra.app.android.models.content;

public enum ContentCategory {
	UNKNOWN,
	COUPONS,
	PROMOTIONS,
	CAMPAIGNS,
	BABYWORLD,
	PROFILE,
	HOME,
	SHOPPING
}
