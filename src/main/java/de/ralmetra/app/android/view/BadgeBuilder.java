/*
 * Turns an unseen count into badge text, and any count above MAX_BADGE_COUNT becomes one fixed
 * string resource.
 */
package de.ralmetra.app.android.view;

import android.content.Context;

public class BadgeBuilder
{
	public static final int MAX_BADGE_COUNT = 10;

	private BadgeBuilder()
	{
	}

	public static String createBadgeCount(Context context, int notSeenCount)
	{
		return notSeenCount > MAX_BADGE_COUNT ? context.getResources().getString(2131100026)	: String.valueOf(notSeenCount);
	}
}
