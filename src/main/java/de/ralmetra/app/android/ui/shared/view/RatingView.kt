/*
 * Shows a product rating as a star bar plus a text label, inflating one of two layouts depending
 * on a styled attribute. The layout choice is read at construction, and the child views are looked
 * up after XML inflation finishes. bindRating fills or hides them.
 */
package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.product.Product

/**
 * A RatingBar and a TextView wrapped in LinearLayout.
 */
class RatingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Assigned only in onFinishInflate, so bindRating works only once the view has been inflated
     * from XML.
     */
    private lateinit var ratingBar: RatingBar
    private lateinit var ratingText: TextView

    init {
        orientation = HORIZONTAL
    }

    private val useAltLayout: Boolean =
        if (attrs != null)
            /**
             * Reads the first attribute of the RatingView styleable and recycles the TypedArray
             * right after.
             */
            context.obtainStyledAttributes(attrs, R.styleable.RatingView).run {
                getBoolean(0, false).also {
                    recycle()
                }
            }
        else false

    /**
     * For Rateable with quantity 12 and average 4.5, the default layout shows "4.5 (12)", the alt
     * layout shows "(12)", and quantity 0 shows "(0)" in either layout.
     */
    fun bindRating(rating: Product.Rating) {
        when (rating) {
            is Product.Rating.Rateable -> {
                val rate = rating.quantity
                val score = rating.average.toFloat()
                val text = StringBuilder("($rate)")
                if (!useAltLayout && rate > 0) {
                    text.insert(0, "$score ")
                }
                ratingBar.apply {
                    this.rating = score
                    isVisible = true
                }
                ratingText.apply {
                    this.text = text
                    isVisible = true
                }
            }
            is Product.Rating.NotRateable -> {
                // INVISIBLE rather than GONE keeps the space reserved, so the surrounding layout
                // does not shift; a later Rateable bind makes both views visible again.
                ratingBar.isInvisible = true
                ratingText.isInvisible = true
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(
            if (useAltLayout) R.layout.rating_view_alt
            else R.layout.rating_view,
            this
        )
        // Looks up the children of the layout just inflated into this view and fails at once with
        // the resource name if one is missing.
        val bar = ViewBindings.findChildViewById<RatingBar>(this, R.id.ratingBar)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.ratingBar))
            )
        val label = ViewBindings.findChildViewById<TextView>(this, R.id.ratingText)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.ratingText))
            )
        ratingBar = bar
        ratingText = label
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Clickable and focusable track whether a listener is set, so passing null makes the view
        // inert again.
        isClickable = l != null
        isFocusable = l != null
        super.setOnClickListener(l)
    }
}
