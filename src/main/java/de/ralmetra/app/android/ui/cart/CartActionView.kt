/*
 * Shows the cart badge, choosing a layout with or without an icon from index 0 of the
 * CartActionView styleable. Construction inflates that layout and throws a NullPointerException
 * naming the first required view that is missing. Once attached, the view observes the counter
 * LiveData of CartCounterViewModel. It maps each Either to the badge's text and visibility and to
 * this view's content description. The ViewModel is fetched only after attachment, because the
 * view tree owners it needs are found by walking up the parents.
 */
package de.ralmetra.app.android.ui.cart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import arrow.core.Either
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R

@AndroidEntryPoint
class CartActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Hilt_CartActionView(context, attrs) {

    /**
     * Lazy, so the lookup runs at first use in onAttachedToWindow; requireNotNull throws if no
     * ViewModelStoreOwner is set on the view tree.
     */
    private val viewModel: CartCounterViewModel by lazy {
        ViewModelProvider(requireNotNull(findViewTreeViewModelStoreOwner()))[CartCounterViewModel::class.java]
    }

    private val badgeView: TextView

    init {
        val showBadge = if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.CartActionView, 0, 0).run {
                try {
                    // False when the attribute is unset; recycle in finally returns the TypedArray
                    // even if reading throws.
                    getBoolean(0, false)
                } finally {
                    recycle()
                }
            }
        } else {
            false
        }

        if (showBadge) {
            val view = LayoutInflater.from(context).inflate(R.layout.cart_action_view_with_icon, this, false)
            addView(view)
            val badge = view.findViewById<TextView?>(R.id.cart_action_view_badge)
            // The icon layout needs both the badge and the icon; when both are missing, the error
            // names the badge.
            if (badge == null || view.findViewById<ImageView?>(R.id.cart_action_view_icon) == null) {
                val missingId =
                    if (badge == null) R.id.cart_action_view_badge else R.id.cart_action_view_icon
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            badgeView = badge
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.cart_action_view, this, false)
            addView(view)
            val badge = view.findViewById<TextView?>(R.id.cart_action_view_badge)
            if (badge == null) {
                val resourceName = view.resources.getResourceName(R.id.cart_action_view_badge)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            badgeView = badge
        }
    }

    private fun setBadge(cartCount: Either<Unit, Int>) {
        badgeView.apply {
            if (cartCount is Either.Right) {
                val count = cartCount.value
                if (count > 0) {
                    // Counts above 99 are capped, e.g. 150 shows "99+" and 7 shows "7"; the plural
                    // description still gets the real count.
                    text = if (count > 99) "99+" else count.toString()
                    visibility = View.VISIBLE

                    this@CartActionView.contentDescription =
                        resources.getQuantityString(R.plurals.cart_content_description, count, count)
                } else {
                    visibility = View.GONE

                    this@CartActionView.contentDescription =
                        resources.getString(R.string.cart_content_description_empty)
                }
            } else {
                // A Left value keeps the badge visible but empty, and the view is described as an
                // empty cart.
                text = ""
                visibility = View.VISIBLE
                this@CartActionView.contentDescription = resources.getString(R.string.cart_content_description_empty)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a lifecycle owner nothing is observed, and the badge keeps its inflated state.
        findViewTreeLifecycleOwner()?.let {
            viewModel.counterLiveData.observe(it, ::setBadge)
        }
    }
}
