/*
 * Item touch callback for shopping rows that allows swipes only and paints a background, icon and
 * label under a row as it slides. Each row's ShoppingListViewHolder says whether it may go right
 * (deletable) or left (selectable). onChildDraw paints rightColor with the archive icon and the
 * done label for rightward swipes. It paints leftColor with the delete icon and the delete label
 * for leftward swipes. Subclasses supply what happens when a swipe finishes.
 */
package de.ralmetra.app.android.ui.shopping;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.PixelConverter;

import kotlin.math.MathKt;

public abstract class SwipeToDeleteCallback extends ItemTouchHelper.Callback {

    /**
     * One drawable reused on every frame; its color and bounds are set again on each draw.
     */
    public final ColorDrawable background;
    public final int rightColor;
    public final int leftColor;
    public final int iconHeight;
    public final int iconWidth;
    /**
     * Paint in CLEAR mode, used only for a row that has come back to rest.
     */
    public final Paint paint;
    public final Drawable deleteIcon;
    public final Drawable archiveIcon;

    public SwipeToDeleteCallback(final Context context) {
        background = new ColorDrawable();
        rightColor = context.getColor(R.color.green);
        leftColor = context.getColor(R.color.black);

        paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // The delete icon is tinted white, and the archive icon is used as loaded.
        deleteIcon = AppCompatResources.getDrawable(context, R.drawable.ic_delete_white);
        if (deleteIcon != null) {
            deleteIcon.setTint(Color.WHITE);
        }
        archiveIcon = AppCompatResources.getDrawable(context, R.drawable.ic_checkbox_white);
        // The delete icon's size is used for both icons and falls back to 0 when it cannot be
        // loaded.
        iconWidth = deleteIcon != null ? deleteIcon.getIntrinsicWidth() : 0;
        iconHeight = deleteIcon != null ? deleteIcon.getIntrinsicHeight() : 0;
    }

    @Override
    public final int getMovementFlags(@NonNull final RecyclerView recyclerView,
                                      @NonNull final RecyclerView.ViewHolder viewHolder) {
        return h(viewHolder);
    }

    /**
     * Rows are only swiped, never dragged, so a move is never accepted.
     */
    @Override
    public final boolean onMove(@NonNull final RecyclerView recyclerView,
                                @NonNull final RecyclerView.ViewHolder viewHolder,
                                @NonNull final RecyclerView.ViewHolder target) {
        return false;
    }

    // the same swipe directions for the idle and the swipe state
    public final int h(final RecyclerView.ViewHolder viewHolder) {
        int swipeFlags = 0;
        final ShoppingListViewHolder holder = (ShoppingListViewHolder) viewHolder;

        // Deletable rows swipe right and selectable rows swipe left. A row that is neither gets 0
        // and cannot be swiped.
        if (holder.isDeletable()) {
            swipeFlags = ItemTouchHelper.RIGHT;
        }
        if (holder.isSelectable()) {
            swipeFlags |= ItemTouchHelper.LEFT;
        }

        // The same direction bits fill the swipe-state byte (shifted left by 8) and the idle-state
        // byte. For example, RIGHT alone (8) gives 8 << 8 | 8 = 2056.
        return swipeFlags << 8 | swipeFlags;
    }

    @Override
    public final void onChildDraw(
            final Canvas canvas,
            final RecyclerView recyclerView,
            final RecyclerView.ViewHolder viewHolder,
            final float dX,
            final float dY,
            final int actionState,
            final boolean isCurrentlyActive
    ) {
        // The default implementation first moves the row by dX, before anything else is painted.
        super.onChildDraw(
                canvas,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
        );

        final View itemView = viewHolder.itemView;
        final int itemHeight = itemView.getHeight();

        // A row at rest with no active touch gets no background, icon or label. The default
        // drawing then runs as inactive, and the method returns.
        if (dX == 0 && !isCurrentlyActive) {
            canvas.drawRect(
                    itemView.getRight() + dX,
                    itemView.getTop(),
                    itemView.getRight(),
                    itemView.getBottom(),
                    paint
            );
            super.onChildDraw(
                    canvas,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    false
            );

            return;
        }

        final Context context = recyclerView.getContext();
        new PixelConverter(context);
        // The label size is 14sp converted to pixels for this screen. For example, a scaled
        // density of 3 gives 42.
        final int fontSize = MathKt.roundToInt(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.getResources().getDisplayMetrics()));

        final ColorDrawable picasso = this.background;
        // Centers the icon plus two text heights in the row. For example, a 200 px row at top 0
        // with a 48 px icon and 42 px text gives 100 - 132 / 2 = 34.
        final int offsetTop = itemView.getTop() + itemHeight / 2 - (iconHeight + fontSize + fontSize) / 2;
        // The icon's inset from the row edge equals half the spare row height. For example, (200 -
        // 48) / 2 = 76.
        final int cx = (itemHeight - iconHeight) / 2;
        final int offsetBottom = offsetTop + iconHeight;

        final int posX;
        final int endX;

        // A rightward swipe colors only the uncovered strip from the left edge out to dX and puts
        // the icon near the left edge.
        if (dX > 0) {
            picasso.setColor(rightColor);
            picasso.setBounds(
                    itemView.getLeft(),
                    itemView.getTop(),
                    itemView.getLeft() + (int) dX,
                    itemView.getBottom()
            );

            posX = itemView.getLeft() + cx;
            endX = itemView.getLeft() + cx + iconWidth;
        } else if (dX < 0) {
            picasso.setColor(leftColor);
            picasso.setBounds(
                    itemView.getRight() + (int) dX,
                    itemView.getTop(),
                    itemView.getRight(),
                    itemView.getBottom()
            );

            posX = itemView.getRight() - cx - iconWidth;
            endX = itemView.getRight() - cx;
        } else {
            // With dX exactly 0 while touched, an empty background is drawn and no icon or label
            // follows.
            picasso.setBounds(0, 0, 0, 0);
            posX = 0;
            endX = 0;
        }
        picasso.draw(canvas);

        final Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(fontSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text baseline sits one and a half text heights below the icon. For example, 34 + 48
        // + 42 + 21 = 145.
        final float offset = offsetBottom + fontSize + fontSize / 2f;

        if (dX > 0) {
            archiveIcon.setBounds(posX, offsetTop, endX, offsetBottom);
            archiveIcon.draw(canvas);
            // With CENTER alignment, x is the icon's horizontal middle, so the label sits centered
            // under it.
            canvas.drawText(context.getString(R.string.shopping_list_swipe_done), (endX - posX) / 2f + posX, offset, paint);
        } else if (dX < 0) {
            deleteIcon.setBounds(posX, offsetTop, endX, offsetBottom);
            deleteIcon.draw(canvas);
            // The same middle point, here measured back from endX.
            canvas.drawText(context.getString(R.string.shopping_list_swipe_delete), endX - (endX - posX) / 2f, offset, paint);
        }

        // The final call hands the state back to the default implementation, which applies dX to
        // the row again.
        super.onChildDraw(
                canvas,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
        );
    }
}
