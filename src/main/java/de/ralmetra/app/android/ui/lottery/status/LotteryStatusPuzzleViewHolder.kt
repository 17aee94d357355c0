/*
 * Binds one puzzle card in the lottery status list: a status line, a ticket count and a 4-by-5
 * grid of 20 image tiles that show progress. bind derives the placed pieces from the item's
 * progress and fetches the puzzle image once. The fetch callback then calls addPuzzleTiles, which
 * builds one ImageView per tile and loads each tile as a cropped, rounded piece. Placed tiles are
 * drawn opaque and the rest faded. The grid reserves height while loading, and the first tile that
 * loads clears it.
 */
package de.ralmetra.app.android.ui.lottery.status

import de.ralmetra.app.android.ui.shared.view.ListItem
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.LotteryStatusItemPuzzleViewBinding
import de.ralmetra.app.android.ui.lottery.LegoCropTransformation
import de.ralmetra.app.android.ui.lottery.LegoRoundCornersTransformation
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusPuzzleItemDisplayModel
import de.ralmetra.app.android.ui.shared.ImageLoader
import de.ralmetra.app.android.ui.shared.PixelConverter
import de.ralmetra.app.android.ui.shared.createPicassoRequest
import de.ralmetra.app.android.ui.shared.forView
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import timber.log.Timber

class LotteryStatusPuzzleViewHolder(binding: LotteryStatusItemPuzzleViewBinding, private val picasso: Picasso) :
    GenericViewHolder<LotteryStatusPuzzleItemDisplayModel>(binding) {

    private val pixelConverter: PixelConverter = itemView.forView()
    private val puzzleGrid: GridLayout = binding.puzzleGrid
    private val statusText: TextView = binding.statusText
    private val countText: TextView = binding.countText
    /**
     * Incremented on every bind. Fetch callbacks compare it with the value they captured, so a
     * recycled holder ignores results from an earlier item.
     */
    private var bindGeneration = 0

    override fun bind(listItem: ListItem) {
        val item = listItem as LotteryStatusPuzzleItemDisplayModel
        var countString = itemView.context.getString(R.string.lottery_status_lego_ticket_count)
        countText.text = countString

        val progress = item.progress
        val imageTemplate = item.title
        // Pieces collected in the current puzzle of 20; a finished puzzle counts as 20, no progress as 0
        val puzzleProgress = if (progress == 0) 0 else progress % 20
        val placedPieces = if (progress != 0 && puzzleProgress == 0) 20 else puzzleProgress
        // Example: progress 23 gives 3 placed and 17 to go; progress 40 gives 0 modulo 20, so 20
        // placed and 0 to go; progress 0 gives 20 to go.
        val piecesToGo = 20 - placedPieces
        val resources = itemView.context.resources
        var statusString: String
        if (item.completed)
            statusString = resources.getString(R.string.lottery_puzzle_completed)
        else {
            // A not-completed item with no pieces left still gets the completed status text rather
            // than a zero count.
            statusString = if (piecesToGo > 0) {
                resources.getQuantityString(R.plurals.lottery_status_lego_x_to_go, piecesToGo, piecesToGo)
            } else {
                resources.getString(R.string.lottery_status_lego_status_competed_text)
            }
        }
        statusText.text = statusString
        // Counts the puzzles started: progress 0 gives 1, 23 gives 1+1=2, 20 gives 0+1=1, and 40
        // gives 0+2=2.
        countString = itemView.context.getString(R.string.lottery_status_lego_ticket_count, if (progress == 0) 1 else (if (progress % 20 == 0) 0 else 1) + (progress / 20))
        countText.text = countString

        val metrics = resources.displayMetrics
        // The grid is the screen width minus a 16dp margin on each side.
        val gridWidth = metrics.widthPixels - pixelConverter.dpToPx(16) * 2
        puzzleGrid.removeAllViews()
        // removeAllViews runs before the generation bump, so tiles from the previous bind are gone
        // even if its fetch finishes later.
        val generation = ++bindGeneration
        // While images load, the grid keeps a minimum height of 1.25 times its width so the card
        // does not collapse.
        val loadingHeight = gridWidth.toFloat() * 1.25f
        puzzleGrid.minimumHeight = loadingHeight.toInt()
        // With no image template, placeholder tiles are built at once. Otherwise the image is
        // fetched first: success builds real tiles and failure builds placeholder tiles.
        if (!TextUtils.isEmpty(imageTemplate)) {
            val urlProvider = ImageLoader.create(gridWidth, 0, imageTemplate).urlProvider
            val createPicassoRequest = createPicassoRequest(urlProvider)
            createPicassoRequest.fetch(object : Callback {
                override fun onError(e: Exception) {
                    if (generation == bindGeneration) addPuzzleTiles(item, gridWidth, placedPieces, true)
                }

                override fun onSuccess() {
                    if (generation == bindGeneration) addPuzzleTiles(item, gridWidth, placedPieces, false)
                }
            })
        } else addPuzzleTiles(item, gridWidth, placedPieces, true)

    }

    /**
     * Appends 20 tiles without clearing the grid, so it relies on bind having called
     * removeAllViews first.
     */
    fun addPuzzleTiles(item: LotteryStatusPuzzleItemDisplayModel, gridWidth: Int, placedPieces: Int, isPlaceholder: Boolean) {
        // 20 tiles laid out in rows of 4
        for (i in 0..19) {
            val puzzleImageView = ImageView(itemView.context)
            // Four tiles share the width less three separators, rounded down. For example, a width
            // of 1000 with a 20px separator gives floor(940/4)=235.
            val tileWidth = Math.floor(((gridWidth - itemView.context.resources.getDimensionPixelSize(R.dimen.lottery_puzzle_separator_length).times(3)) / 4.0f).toDouble()).toInt()
            val params = LinearLayout.LayoutParams(tileWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Column 0 gets no left margin and row 0 gets no top margin, so the 8dp gaps fall only
            // between tiles.
            val column = i % 4
            if (column > 0) {
                params.leftMargin = pixelConverter.dpToPx(8)
            }
            if (i / 4 > 0) {
                params.topMargin = pixelConverter.dpToPx(8)
            }
            // Placed tiles get 2dp corners and unplaced ones 1dp.
            val cornerRadiusDp = if (i < placedPieces) 2 else 1

            puzzleImageView.adjustViewBounds = true
            puzzleImageView.layoutParams = params
            val callback = object : Callback {
                override fun onError(e: Exception) {
                    Timber.d("Puzzle image couldn't be loaded. Something went wrong.")
                }

                override fun onSuccess() {
                    // Unplaced tiles are faded to 10% alpha and framed by a dotted gray background
                    // with 1dp padding.
                    puzzleImageView.alpha = if (i < placedPieces) 1f else 0.1f
                    if (i >= placedPieces) {
                        puzzleImageView.setBackgroundResource(R.drawable.coupon_cadre_dotted_gray)
                        val px = pixelConverter.dpToPx(1)
                        puzzleImageView.setPadding(px, px, px, px)
                    }
                    // Any single successful tile clears the loading height reserved in bind.
                    puzzleGrid.minimumHeight = 0
                }
            }
            // Both branches crop tile i from the full image through LegoCropTransformation. The
            // placeholder branch uses a bundled drawable, and the other branch uses the same URL
            // that bind fetched.
            if (isPlaceholder) {
                val requestCreator: RequestCreator = picasso.load(R.drawable.lottery_lego_placeholder)
                requestCreator.placeholder(R.drawable.placeholder)
                requestCreator.transform(LegoCropTransformation(i, itemView.context))
                requestCreator.transform(LegoRoundCornersTransformation(pixelConverter.dpToPx(cornerRadiusDp)))
                requestCreator.into(puzzleImageView, callback)
            } else {
                val imageSource = ImageLoader.create(gridWidth, 0, item.title).urlProvider
                val puzzleRequest = createPicassoRequest(imageSource)
                puzzleRequest.placeholder(R.drawable.placeholder)
                puzzleRequest.transform(LegoCropTransformation(i, itemView.context))
                puzzleRequest.transform(LegoRoundCornersTransformation(pixelConverter.dpToPx(cornerRadiusDp)))
                puzzleRequest.into(puzzleImageView, callback)
            }
            puzzleGrid.addView(puzzleImageView)
        }
    }

}
