/*
 * Binds a LayerViewContent question layer. The question and an open button stay in anchorView, and
 * the answer field and send button sit in contentView, which is hidden until opened. open() guards
 * against a second open, disables the open button, starts the user interaction and fades
 * contentView in; the companion's prepareShowAnimation and view getters let code outside the class
 * reach the private views during that fade. send() reports the trimmed answer, then clears the
 * field, hides the keyboard, hides contentView, drops the snapshot background and ends the
 * interaction, in that order.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.LayerViewContent
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView.Companion.addTo
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Shows a question layer ([LayerViewContent]): the question and a button that opens a text field
 * over the story as it is drawn now ([onExtractBackgroundBitmap]). The field fades in
 * ([LayerStartShowListener], [LayerEndEnableListener]) and takes the focus; the send button
 * (the primary button) sends the answer as a reaction ([onUserReaction]) and closes the field.
 * The answer is one user interaction, from opening the field until it is sent. It is ready as soon
 * as it is bound.
 */
@SuppressLint("ViewConstructor")
internal class LayerView(
    context: Context,
    private val config: STRConfig
) : BaseLayerView(context) {

    internal var onUserInteractionStarted: () -> Unit = {}
    internal var onUserInteractionEnded: () -> Unit = {}
    internal var onUserReaction: ((AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit)? = null
    /**
     * May be unset or may return null; the field then opens over no snapshot.
     */
    internal var onExtractBackgroundBitmap: (() -> Bitmap?)? = null

    /** True while the text field fades in. */
    @JvmField
    var isTransitioning: Boolean = false

    private val questionView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }
    private val secondaryButton = AppCompatButton(context).apply { isAllCaps = false }
    private val focusView: EditText = AppCompatEditText(context).apply { setTextColor(Color.WHITE) }
    private val primaryButton = AppCompatButton(context).apply { isAllCaps = false }
    private val contentView = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // Hidden until open(); send() hides it again.
        visibility = View.GONE
        addView(focusView)
        addView(primaryButton)
    }
    private val anchorView = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
    }

    override fun bindLayer(layer: LayerItem) {
        super.bindLayer(layer)
        val content = layer.content as? LayerViewContent ?: return
        questionView.text = content.question
        focusView.hint = content.hint
        secondaryButton.text = content.buttonText
        primaryButton.text = content.sendText
        // Every text view takes the config's interactive typeface.
        listOf(questionView, secondaryButton, focusView, primaryButton).forEach { it.typeface = config.story.interactiveTypeface }
        secondaryButton.setOnClickListener { open() }
        primaryButton.setOnClickListener { send(layer) }
        // Emptied first because a view that still has a parent cannot be added again, which a
        // second bind would otherwise try.
        anchorView.removeAllViews()
        anchorView.addView(questionView)
        anchorView.addView(secondaryButton)
        anchorView.addView(contentView)
        anchorView.addTo(this)
        onLayerLoad()
    }

    private fun open() {
        // Ignored while fading in or once the field is shown, so repeated taps start only one
        // interaction.
        if (isTransitioning || contentView.visibility == View.VISIBLE) return
        isTransitioning = true
        secondaryButton.isEnabled = false
        // Called before the fade starts, so the interaction begins at the tap.
        onUserInteractionStarted()
        ObjectAnimator.ofFloat(contentView, View.ALPHA, 0f, 1f).apply {
            duration = FADE_MS
            addListener(LayerStartShowListener(this@LayerView))
            addListener(LayerEndEnableListener(this@LayerView))
            start()
        }
    }

    private fun send(layer: LayerItem) {
        // A null text becomes empty. For example, "  yes " is sent as "yes", while an answer of
        // only spaces returns here with the field still open and the interaction not ended.
        val answer = focusView.text?.toString().orEmpty().trim()
        if (answer.isEmpty()) return
        onUserReaction?.invoke(AnalyticsEvent.ActionClicked, layer, null, JsonObject(mapOf("text" to JsonPrimitive(answer))), null)
        // Cleared so the next open starts with an empty field.
        focusView.text?.clear()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(focusView.windowToken, 0)
        contentView.visibility = View.GONE
        // Drops the snapshot set by prepareShowAnimation.
        anchorView.background = null
        onUserInteractionEnded()
    }

    companion object {
        /**
         * The field fades in over 250 ms.
         */
        private const val FADE_MS = 250L

        /**
         * These getters hand out the private views; the fields themselves cannot be reached from
         * outside.
         */
        @JvmStatic
        fun getPrimaryButton(owner: LayerView): Button = owner.primaryButton

        @JvmStatic
        fun getSecondaryButton(owner: LayerView): Button = owner.secondaryButton

        @JvmStatic
        fun getContentView(owner: LayerView): View = owner.contentView

        @JvmStatic
        fun getAnchorView(owner: LayerView): View = owner.anchorView

        @JvmStatic
        fun getFocusView(owner: LayerView): View = owner.focusView

        /** Before the field shows: it starts transparent, over the story as it is drawn now. */
        @JvmStatic
        fun prepareShowAnimation(owner: LayerView) {
            owner.contentView.alpha = 0f
            // A snapshot, if one comes back, is wrapped as anchorView's background with the view's
            // resources.
            owner.onExtractBackgroundBitmap?.invoke()?.let { owner.anchorView.background = BitmapDrawable(owner.resources, it) }
        }
    }
}
