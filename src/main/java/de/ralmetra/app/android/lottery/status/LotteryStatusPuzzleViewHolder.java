package de.ralmetra.app.android.lottery.status;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.GenericViewHolder;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.lottery.status.items.LotteryStatusPuzzleItemDisplayModel;
import de.ralmetra.app.android.util.ViewUtils;

import javax.inject.Inject;

/**
 * Puzzle row (view type 4) of Lego lotteries: the points fill a puzzle of 20 tiles, one per point,
 * and every 20 points make one ticket. The counting follows the current version's
 * LotteryStatusPuzzleViewHolder; the tiles show the status image, collected ones opaque.
 */
public class LotteryStatusPuzzleViewHolder extends GenericViewHolder<LotteryStatusPuzzleItemDisplayModel> {

    private static final int TILES = 20;
    private static final int COLUMNS = 4;

    @Inject Picasso picasso;

    private final TextView countText;
    private final GridLayout puzzleGrid;
    private final TextView statusText;

    LotteryStatusPuzzleViewHolder(final View itemView) {
        super(itemView);
        Injector.getAppComponent().injectLotteryStatusPuzzleViewHolder(this);
        countText = itemView.findViewById(R.id.count_text);
        puzzleGrid = itemView.findViewById(R.id.puzzle_grid);
        statusText = itemView.findViewById(R.id.status_text);
    }

    @Override
    protected void onBind(final LotteryStatusPuzzleItemDisplayModel item) {
        final Resources resources = itemView.getResources();
        final int points = item.getPoints();
        // Tiles of the current puzzle: 45 points place 5, 40 place all 20, none place 0.
        final int placed = points == 0 ? 0 : (points % TILES == 0 ? TILES : points % TILES);
        final int toGo = TILES - placed;
        if (item.isCompleted()) {
            statusText.setText(R.string.lottery_puzzle_completed);
        } else if (toGo > 0) {
            statusText.setText(resources.getQuantityString(R.plurals.lottery_status_lego_x_to_go, toGo, toGo));
        } else {
            statusText.setText(R.string.lottery_status_lego_status_competed_text);
        }
        // One ticket per started puzzle, at least one: 0 and 20 points give 1, 21 give 2.
        final int tickets = points == 0 ? 1 : (points + TILES - 1) / TILES;
        countText.setText(itemView.getContext().getString(R.string.lottery_status_lego_ticket_count, tickets));

        // The grid spans the screen width less a 16dp margin on each side.
        final int gridWidth = resources.getDisplayMetrics().widthPixels - ViewUtils.dpToPx(itemView.getContext(), 16) * 2;
        final int separator = resources.getDimensionPixelSize(R.dimen.lottery_puzzle_separator_length);
        final int tileWidth = (gridWidth - separator * (COLUMNS - 1)) / COLUMNS;
        puzzleGrid.removeAllViews();
        puzzleGrid.setColumnCount(COLUMNS);
        for (int i = 0; i < TILES; i++) {
            final ImageView tile = new ImageView(itemView.getContext());
            final GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = tileWidth;
            params.height = tileWidth;
            if (i % COLUMNS > 0) {
                params.leftMargin = separator;
            }
            if (i / COLUMNS > 0) {
                params.topMargin = separator;
            }
            tile.setLayoutParams(params);
            tile.setAlpha(i < placed ? 1f : 0.3f);
            // Without an image URL the tiles keep the placeholder art.
            if (TextUtils.isEmpty(item.getCode())) {
                tile.setImageResource(R.drawable.fallback_sammelaktion_copy);
            } else {
                picasso.load(item.getCode())
                        .placeholder(R.drawable.fallback_sammelaktion_copy)
                        .resize(tileWidth, tileWidth)
                        .centerCrop()
                        .into(tile);
            }
            puzzleGrid.addView(tile);
        }
    }
}
