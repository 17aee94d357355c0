/*
 * Decorates a RecyclerView without painting anything and without reserving space around items, so
 * neither override changes how items look.
 */
package de.ralmetra.app.android.ui.shared;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	public DividerItemDecoration() {}

	@Override
	public void onDraw(@NonNull final Canvas c,
					   @NonNull final RecyclerView parent) {
		parent.getLayoutManager();
	}

	@Override
	public void getItemOffsets(@NonNull final Rect outRect,
							   @Nullable final View view,
							   @Nullable final RecyclerView recycler,
							   @Nullable final RecyclerView.State state) {
		// All four offsets are zero, so item layout is the same as with no decoration.
		outRect.set(0,0,0,0);
	}
}
