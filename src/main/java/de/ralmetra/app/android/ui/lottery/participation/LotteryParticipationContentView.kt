/*
 * Holds the participation screen's content. On attach it looks up each required child, fails on
 * the first missing one, caches the views in its lateinit fields and wires the checkbox,
 * participate button, pre-draw and link handling. bindData then fills the header and logo images,
 * the HTML legal notes and the linked accept text. The fields are assigned only in
 * onAttachedToWindow, so bindData and setParticipationButtonEnabled must run after the view is
 * attached, or the lateinit access throws.
 */
package de.ralmetra.app.android.ui.lottery.participation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.cart.CartSwitchFunction
import de.ralmetra.app.android.ui.shared.ImageLoader
import de.ralmetra.app.android.ui.shared.TextLinkAction
import de.ralmetra.app.android.ui.shared.applyLinkActions
import de.ralmetra.app.android.ui.shared.applyLinkTransformation
import de.ralmetra.toolbox.android.text.HtmlCompat

/**
 * Content view for the lottery participation screen.
 */
@AndroidEntryPoint
open class LotteryParticipationContentView(context: Context, attrs: AttributeSet?) :
    Hilt_LotteryParticipationContentView(context, attrs) {

    lateinit var scrollView: NestedScrollView

    lateinit var legalNotesView: TextView

    /**
     * Set through setOnParticipateClickedListener; the button's own click listener is a separate
     * ParticipationClickListener installed on attach.
     */
    var participateClickListener: View.OnClickListener? = null

    lateinit var participateButton: Button

    lateinit var acceptTextView: TextView

    lateinit var contentLayout: LinearLayout

    lateinit var toolbar: MaterialToolbar

    /**
     * Created once per view with a reference to it, and registered on the footer's view tree at
     * every attach.
     */
    val preDrawListener = PreDrawPaddingListener(this)

    lateinit var topImageView: ImageView
    lateinit var bottomImageView: ImageView

    lateinit var bottomFrame: FrameLayout
    lateinit var topFrame: FrameLayout

    private fun setupAcceptText(lotteryData: LotteryParticipationPresenter.LotteryParticipationData) {
        acceptTextView.setText(R.string.lottery_participation_accept_description)

        // The first link action passes lotteryData and index 0 to PolicyNoteFunction, the second
        // index 1; their link texts come from CartSwitchFunction with codes 23 and 24.
        acceptTextView.applyLinkActions(
            TextLinkAction({ CartSwitchFunction(23).invoke(it) as String }, null) { PolicyNoteFunction(this, lotteryData, 0).invoke(it) },
            TextLinkAction({ CartSwitchFunction(24).invoke(it) as String }, null) { PolicyNoteFunction(this, lotteryData, 1).invoke(it) }
        )
    }

    fun bindData(lotteryData: LotteryParticipationPresenter.LotteryParticipationData) {
        // Null image URLs go to the loader as empty strings; only the header image has a
        // placeholder drawable, and each image is sized by its own dimension resource.
        ImageLoader.create(0, resources.getDimensionPixelSize(R.dimen.lottery_participation_header_image_height), lotteryData.topImageUrl.orEmpty())
            .withPlaceholder(R.drawable.fallback_dorrilia)
            .load(topImageView)
        ImageLoader.create(0, resources.getDimensionPixelSize(R.dimen.lottery_logo_size), lotteryData.bottomImageUrl.orEmpty())
            .load(bottomImageView)

        // A null HTML text yields empty legal notes rather than an exception.
        legalNotesView.text = HtmlCompat.fromHtml(lotteryData.htmlText.orEmpty())

        // Rebuilt on every bind, so the policy links use the lotteryData of the latest call.
        setupAcceptText(lotteryData)
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val checkBox = requireChildView<CheckBox>(R.id.accept_checkbox)
        // Looked up only so that a missing app bar fails here; the result is not kept.
        requireChildView<AppBarLayout>(R.id.appbar)
        val nestedScrollView = requireChildView<NestedScrollView>(R.id.legal_notes_scroll_view)
        val legalNotes = requireChildView<TextView>(R.id.legal_notes_text)
        val button = requireChildView<Button>(R.id.participate_button)
        val acceptText = requireChildView<TextView>(R.id.participation_accept_text)
        val container = requireChildView<LinearLayout>(R.id.participation_footer)
        val materialToolbar = requireChildView<MaterialToolbar>(R.id.toolbar)
        val topFrameLayout = requireChildView<FrameLayout>(R.id.toolbar_background_container)
        requireChildView<View>(R.id.toolbar_background_gradient)
        val topImage = requireChildView<ImageView>(R.id.toolbar_background_image)
        val bottomImage = requireChildView<ImageView>(R.id.toolbar_lottery_image)
        val bottomFrameLayout = requireChildView<FrameLayout>(R.id.toolbar_lottery_image_container)

        // Fields are assigned only after every lookup has succeeded, so a missing view leaves none
        // of them set.
        scrollView = nestedScrollView
        legalNotesView = legalNotes
        participateButton = button
        acceptTextView = acceptText
        contentLayout = container
        toolbar = materialToolbar
        topImageView = topImage
        topFrame = topFrameLayout
        bottomImageView = bottomImage
        bottomFrame = bottomFrameLayout

        // The checkbox is not kept in a field; its listener receives this view.
        checkBox.setOnCheckedChangeListener(CheckedEnablerListener(this))

        // Passes this view with code 8; the fragment uses other codes of the same listener class.
        participateButton.setOnClickListener(ParticipationClickListener(this, 8))

        contentLayout.viewTreeObserver.addOnPreDrawListener(preDrawListener)

        legalNotesView.applyLinkTransformation()
    }

    /**
     * Finds a required child view and fails the same way a generated view binding does.
     */
    private fun <T : View> requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    open fun setOnParticipateClickedListener(clickListener: View.OnClickListener?) {
        participateClickListener = clickListener
    }

    open fun setParticipationButtonEnabled(enabled: Boolean) {
        participateButton.isEnabled = enabled
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
