/*
 * Adds a scroll listener that calls stopScroll whenever the list enters the settling state, so a
 * fling halts as soon as the finger lifts instead of coasting on.
 */
package de.ralmetra.app.android.util;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListUtils {
	public static void attachLoadMoreListener(RecyclerView recyclerView) {
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
					recyclerView.stopScroll();
				}
			}
		});
	}
}
