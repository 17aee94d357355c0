/*
 * Shows an app-exclusive promotion in a collapsing app bar with a toolbar and validity text, over
 * a nested scroll view that holds an AppclusiveView. ButterKnife binds the child views in
 * onFinishInflate, so bindModel and the PromotionTabView methods may run only after inflation.
 * bindModel fills in the texts and loads a resized image with Picasso. showPromotionFragment puts
 * the toolbar into the fragment's activity and ties the catalog button's visibility to how far the
 * app bar has collapsed.
 */
package de.ralmetra.app.android.promotion.appclusive

import kotlin.math.abs
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.squareup.picasso.Callback
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.CustomerCardFloatingActionButton
import de.ralmetra.app.android.promotion.PromotionFragment
import de.ralmetra.app.android.promotion.PromotionTabView
import de.ralmetra.app.android.util.ImageUtils
import de.ralmetra.app.android.util.ViewUtils

open class AppclusiveOverview(context: Context, attrs: AttributeSet?) :
  CoordinatorLayout(context, attrs), PromotionTabView {

  companion object {
    const val ZERO = 0
  }

  @BindView(R.id.appbar)
  lateinit var appBarLayout: AppBarLayout

  @BindView(R.id.appclusive_validity)
  lateinit var appclusiveValidity: TextView

  @BindView(R.id.appclusive_view)
  lateinit var appclusiveView: AppclusiveView

  @BindView(R.id.collapsing_toolbar)
  lateinit var collapsingToolbarLayout: CollapsingToolbarLayout

  @BindView(R.id.scroll_content)
  lateinit var scrollContent: View

  @BindView(R.id.appclusive_scroll_view)
  lateinit var scrollView: NestedScrollView

  @BindView(R.id.toolbar)
  lateinit var toolbar: Toolbar

  open fun bindModel(displayModel: AppclusiveDisplayModel) {
    appclusiveView.apply {
      title.text = displayModel.title
      subtitle.text = displayModel.subtitle
      // Requests the image with ZERO as the width argument and appclusive_image_height as the
      // height. If the load fails, the fallback drawable is shown and onError does nothing, so the
      // height change and fade-in in onSuccess are skipped.
      picasso
        .load(
          ImageUtils.buildResizedUrl(
            displayModel.imageUrl,
            ZERO,
            resources.getDimension(R.dimen.appclusive_image_height).toInt()
          )
        )
        .error(R.drawable.fallback_appklusiv_product)
        .into(imageView, object : Callback {

          override fun onSuccess() {
            val layoutParams: ViewGroup.LayoutParams = imageView.layoutParams
            // Each successful load sets the image height to appclusive_image_height less
            // margin_smallish and then fades the view in.
            layoutParams.height = resources.getDimension(R.dimen.appclusive_image_height).toInt() -
              resources.getDimension(R.dimen.margin_smallish).toInt()
            imageView.layoutParams = layoutParams
            animate().alpha(1f)
          }

          override fun onError(e: Exception) {

          }

        })
      rebateText.text = displayModel.rebateText
      // The legal note is inserted into the appclusive_legal_notes string resource.
      legalNote.text = context.getString(R.string.appclusive_legal_notes, displayModel.legalNote)
      // The typeface is created again from the assets on every bind.
      rebateText.typeface = Typeface.createFromAsset(
        rebateText.context.assets,
        ViewUtils.CustomTypeface.AMATIC.path
      )
    }
  }

  /**
   * The cast throws if the fragment's activity is not an AppCompatActivity. The offset runs from 0
   * when the bar is expanded to minus totalScrollRange when it is fully collapsed, so the button
   * shows only at full collapse. Each call adds one more offset listener.
   */
  override fun showPromotionFragment(validityText: String, promotionFragment: PromotionFragment) {
    (promotionFragment.activity as AppCompatActivity).setSupportActionBar(toolbar)
    toolbar.setTitle(validityText)
    appclusiveValidity.text = validityText
    ViewUtils.applyInsetsListener(promotionFragment.view, toolbar, appclusiveValidity)
    // The catalog button shows in the toolbar once the header is collapsed.
    appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { bar, offset ->
      promotionFragment.setCatalogButtonVisible(abs(offset) >= bar.totalScrollRange)
    })
  }

  override fun hideLoading() {
    // Returns to the top. Expanding the app bar moves the offset back toward 0, and the listener
    // from showPromotionFragment reacts to that.
    scrollView.smoothScrollTo(0, 0)
    appBarLayout.setExpanded(true)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Must come after super.onFinishInflate so that the child views exist; the lateinit fields are
    // unset until this runs.
    ButterKnife.bind(this, this)
    scrollView.setOnScrollChangeListener(
      View.OnScrollChangeListener(CustomerCardFloatingActionButton.Events.Companion::onScrollChange)
    )
  }

  override fun setBottomInset(insetBottom: Int) {
    // Replaces any existing padding and sets the other three sides to 0.
    scrollContent.setPadding(0, 0, 0, insetBottom)
  }

}
