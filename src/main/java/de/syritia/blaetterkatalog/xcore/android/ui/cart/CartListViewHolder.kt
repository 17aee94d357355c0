/*
 * Fills one cart row from a CartItem and links its amount field and bin icon back to the adapter.
 * The bin column is a layout whose width is animated between 0 and END_WIDTH (80) pixels. bind
 * opens it through animateRight when isShowBin is true and closes it through animateLeft
 * otherwise, taking 250 ms only if isAnimateBin is set. The article number text in the row is the
 * key for editAmount and remove, and it is read when the event fires. unbind closes the bin at
 * once and drops the bin click listener.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.syritia.blaetterkatalog.android.codebase.app.util.Strings
import de.syritia.blaetterkatalog.xcore.android.R

open class CartListViewHolder(var view: View, val adapter: CartListAdapter) : RecyclerView.ViewHolder(view) {

    private val binLayout: LinearLayout = view.findViewById<LinearLayout>(R.id.cart_item_bin_layout)!!
    private val articleNumber: TextView = view.findViewById<TextView>(R.id.cart_item_article_number)!!
    val title: TextView = view.findViewById<TextView>(R.id.cart_item_title)!!
    val description: TextView = view.findViewById<TextView>(R.id.cart_item_description)!!
    val amount: EditText = view.findViewById<EditText>(R.id.cart_item_amount)!!
    val bin: ImageView = view.findViewById<ImageView>(R.id.cart_item_bin)!!


    /**
     * Shrinks the bin from END_WIDTH to 0 with ease-in-out; a duration of 0 makes it snap closed.
     */
    private fun animateLeft(animationDuration: Int) {
        val startWidth = 0
        val endWidth = END_WIDTH
        val animator = ValueAnimator.ofInt(endWidth, startWidth)
        animator.interpolator = AccelerateDecelerateInterpolator()

        animator.addUpdateListener { valueAnimator ->
            val animatedWidth = valueAnimator.animatedValue as Int

            // The cast requires the bin layout to sit inside a LinearLayout, and writing the
            // params back applies the new width.
            val lp = binLayout.layoutParams as LinearLayout.LayoutParams
            lp.width = animatedWidth
            binLayout.layoutParams = lp
        }

        animator.duration = animationDuration.toLong()
        animator.start()
    }

    /**
     * Widens the bin from 0 to END_WIDTH with the default interpolator.
     */
    private fun animateRight(animationDuration: Int) {
        val startWidth = 0
        val endWidth = END_WIDTH
        val animator = ValueAnimator.ofInt(startWidth, endWidth)

        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            val layoutParams1 = binLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams1.width = value
            binLayout.layoutParams = layoutParams1
        }

        animator.duration = animationDuration.toLong()
        animator.start()
    }

    open fun bind(cartItem: CartItem, isShowBin: Boolean, isAnimateBin: Boolean) {
        if (Strings.isEmpty(cartItem.title)) {
            title.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            title.text = cartItem.title
        }

        if (Strings.isEmpty(cartItem.description)) {
            description.visibility = View.GONE
        } else {
            description.visibility = View.VISIBLE
            description.text = cartItem.description
        }

        articleNumber.text = cartItem.articleNumber

        amount.setText(cartItem.amount.toString())

        // Replaced on each bind, so a recycled row does not report for its previous item. On focus
        // loss, text "3" sends editAmount(3, key), while empty or non-numeric text sends nothing.
        amount.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val value = amount.text.toString().toIntOrNull() ?: return@OnFocusChangeListener
                adapter.editAmount(value, articleNumber.text.toString())
            }
        }

        bin.setOnClickListener { adapter.remove(articleNumber.text.toString()) }

        // For example, isAnimateBin false gives 0, so the bin jumps straight to 80 or 0.
        val duration = if (isAnimateBin) DURATION else 0

        if (isShowBin) {
            animateRight(duration)
        } else {
            animateLeft(duration)
        }
    }

    fun unbind() {
        animateLeft(0)
        bin.setOnClickListener(null)
    }

    companion object {

        private const val DURATION = 250
        private const val END_WIDTH = 80
    }
}
