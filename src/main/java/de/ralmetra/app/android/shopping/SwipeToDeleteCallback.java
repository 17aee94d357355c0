/*
 * Draws the swipe feedback for shopping list rows and decides which directions each row may be
 * swiped; what happens after a swipe is left to subclasses, since onSwiped is not implemented
 * here. getMovementFlags allows a right swipe only for editable rows and a left swipe only for
 * deletable ones, and never dragging. While a row moves, onChildDraw paints a green strip with the
 * check icon behind a right swipe or a red strip with the delete icon behind a left swipe, then
 * draws the row over it.
 */
package de.ralmetra.app.android.shopping;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.R;

/**
 * Handles swipe gestures on shopping list RecyclerView items.
 * Uses a colored background with the check icon (light moss green) or the delete icon (red).
 */
public abstract class SwipeToDeleteCallback extends ItemTouchHelper.Callback {

    private Context context;
    /**
     * One drawable reused for every frame; its color and bounds are set again on each onChildDraw
     * call.
     */
    private ColorDrawable background;
    private int greenColor;
    private int redColor;
    private Drawable deleteIcon;
    private Drawable checkIcon;
    /**
     * Both icons are drawn in a box of this size, which is taken from the delete icon only.
     */
    private int iconWidth;
    private int iconHeight;
    /**
     * The CLEAR transfer mode erases the pixels under whatever rectangle it paints instead of
     * filling them.
     */
    private Paint clearPaint;

    SwipeToDeleteCallback(Context context) {
        this.context = context;
        background = new ColorDrawable();
        greenColor = this.context.getResources().getColor(R.color.light_moss_green);
        redColor = this.context.getResources().getColor(R.color.red);
        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        deleteIcon = AppCompatResources.getDrawable(context, R.drawable.ic_delete_white);
        checkIcon = AppCompatResources.getDrawable(context, R.drawable.ic_checkbox_white);
        iconWidth = deleteIcon.getIntrinsicWidth();
        iconHeight = deleteIcon.getIntrinsicHeight();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = 0;
        final ShoppingListViewHolder shoppingListViewHolder = (ShoppingListViewHolder) viewHolder;
        // The cast requires every view holder to be a ShoppingListViewHolder. Editable and
        // deletable gives RIGHT|LEFT, and neither gives 0, so the row cannot be swiped at all.
        int swipeFlags = shoppingListViewHolder.isEditable() ? ItemTouchHelper.RIGHT : 0;
        swipeFlags |= shoppingListViewHolder.isDeletable() ? ItemTouchHelper.LEFT : 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onChildDraw(@NonNull Canvas canvas,
                  @NonNull RecyclerView recyclerView,
                  @NonNull RecyclerView.ViewHolder viewHolder,
                  float dX,
                  float dY,
                  int actionState,
                  boolean isCurrentlyActive) {

        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getHeight();

        // The swipe counts as cancelled once the finger is lifted and the row has slid back to
        // offset zero.
        boolean isCanceled = dX == 0 && !isCurrentlyActive;

        if (isCanceled) {
            canvas.drawRect(itemView.getRight() + dX,
                    (float) itemView.getTop(),
                    (float) itemView.getRight(),
                    (float) itemView.getBottom(),
                    clearPaint);

            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }

        int iconTop = 0;
        int iconMargin = 0;
        int iconLeft = 0;
        int iconRight = 0;
        int iconBottom = 0;
        // On a right swipe the strip grows from the left edge with the offset: left 0 and dX 120
        // give a strip from 0 to 120.
        if (dX > 0) {
            background.setColor(greenColor);
            background.setBounds(itemView.getLeft(), itemView.getTop(),
                    itemView.getLeft() + (int) dX, itemView.getBottom());

            iconTop = itemView.getTop() + (itemHeight - iconHeight) / 2;
            // The side margin equals the vertical gap, so the icon sits as far from the edge as
            // from the top. Height 168 and icon 72 give margin 48, top at itemTop+48 and x from
            // left+48 to left+120.
            iconMargin = (itemHeight - iconHeight) / 2;
            iconLeft = itemView.getLeft() + iconMargin;
            iconRight = itemView.getLeft() + iconMargin + iconWidth;
            iconBottom = iconTop + iconHeight;
        }
        else if (dX < 0) {
            // dX is negative here, so the red strip starts dX pixels inside the right edge and
            // ends at that edge.
            background.setColor(redColor);
            background.setBounds(itemView.getRight() + (int) dX,
                    itemView.getTop(), itemView.getRight(), itemView.getBottom());


            iconTop = itemView.getTop() + (itemHeight - iconHeight) / 2;
            iconMargin = (itemHeight - iconHeight) / 2;
            // The icon is mirrored to the right edge: with margin 48 and width 72 it spans
            // right-120 to right-48.
            iconLeft = itemView.getRight() - iconMargin - iconWidth;
            iconRight = itemView.getRight() - iconMargin;
            iconBottom = iconTop + iconHeight;
        }

        else {
            // A zero offset during an active touch gets empty bounds, so no background shows.
            background.setBounds(0, 0, 0, 0);
        }

        // The background is painted first so that the icon appears on top of it.
        background.draw(canvas);

        if (dX > 0) {
            checkIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
            checkIcon.draw(canvas);
        }

        else if (dX < 0) {
            deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
            deleteIcon.draw(canvas);
        }

        // The row itself is drawn last so it covers the part of the background it still occupies.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }


    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                     @NonNull RecyclerView.ViewHolder viewHolder,
                     @NonNull RecyclerView.ViewHolder target) {
        // Drag flags are zero, so a move never happens and reordering is refused.
        return false;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder){
        // A row must travel 70% of its width to count as swiped; below that it springs back.
        return 0.7f;
    }
}
