package com.fentavio.peltedor.storylypresenter.storylylayer

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.FeedContent
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView.Companion.addTo
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Shows a quiz layer ([FeedContent]): the question and its two answers (the primary and the
 * secondary button). The first answer is sent as a reaction ([onUserReaction]) with whether it is
 * right; the answers then slide up out of sight ([SlideOutEndListener]) and the result shows in
 * their place, opening the layer's action url when tapped ([onUserActionClicked]). The answer is
 * one user interaction, from the tap until the result shows. A tap elsewhere on the layer is
 * handed on as a tap point ([onUserTapPoint]). It is ready as soon as it is bound.
 */
@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
internal class FeedLayer(
    context: Context,
    private val config: STRConfig
) : BaseLayerView(context) {

    internal var onUserReaction: ((AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit)? = null
    internal var onUserInteractionStarted: () -> Unit = {}
    internal var onUserInteractionEnded: () -> Unit = {}
    internal var onUserTapPoint: ((Float, Float) -> Unit)? = null
    internal var onUserActionClicked: ((LayerItem, String?, List<STRProductItem>?) -> Unit)? = null

    /** The story the layer belongs to. */
    internal var peltedorItem: StoryItem? = null

    /** The running slide of the answers, if any. */
    @JvmField
    var slideAnimator: Animator? = null

    /** False while an answer is handled, so a second tap is ignored. */
    @JvmField
    var interactive: Boolean = true

    private val questionView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }
    private val primaryButton = AppCompatButton(context).apply { isAllCaps = false }
    private val secondaryButton = AppCompatButton(context).apply { isAllCaps = false }
    private val slideOutView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    internal val resultView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        visibility = View.GONE
    }

    private var content: FeedContent? = null

    /** The index of the answer given, or null before. */
    internal var answer: Int? = null
        private set

    override fun bindLayer(layer: LayerItem) {
        super.bindLayer(layer)
        val content = layer.content as? FeedContent ?: return
        this.content = content
        answer = null
        interactive = true
        questionView.text = content.question
        listOf(questionView, primaryButton, secondaryButton, resultView).forEach { it.typeface = config.story.interactiveTypeface }
        primaryButton.text = content.answers.getOrNull(0).orEmpty()
        secondaryButton.text = content.answers.getOrNull(1).orEmpty()
        primaryButton.setOnClickListener { answer(layer, 0) }
        secondaryButton.setOnClickListener { answer(layer, 1) }
        resultView.setOnClickListener { content.actionUrl?.let { url -> onUserActionClicked?.invoke(layer, url, null) } }
        listOf(questionView, slideOutView, resultView).forEach { (it.parent as? ViewGroup)?.removeView(it) }
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(questionView)
            slideOutView.removeAllViews()
            slideOutView.visibility = View.VISIBLE
            slideOutView.addView(primaryButton)
            slideOutView.addView(secondaryButton)
            addView(slideOutView)
            addView(resultView)
        }
        column.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) onUserTapPoint?.invoke(x + event.x, y + event.y)
            true
        }
        column.addTo(this)
        onLayerLoad()
    }

    private fun answer(layer: LayerItem, index: Int) {
        if (!interactive || answer != null) return
        // The buttons stay disabled from the start of the slide (StartDisableListener).
        interactive = false
        answer = index
        onUserInteractionStarted()
        val correct = content?.correctIndex?.let { it == index }
        val payload = buildMap {
            put("answer", JsonPrimitive(index))
            correct?.let { put("correct", JsonPrimitive(it)) }
        }
        onUserReaction?.invoke(AnalyticsEvent.ActionClicked, layer, null, JsonObject(payload), null)
        val offset = slideOutView.height.toFloat()
        slideAnimator = ObjectAnimator.ofFloat(slideOutView, View.TRANSLATION_Y, slideOutView.translationY, slideOutView.translationY - offset).apply {
            duration = SLIDE_MS
            addListener(StartDisableListener(this@FeedLayer))
            addListener(CancelEnableListener(this@FeedLayer))
            addListener(SlideOutEndListener(this@FeedLayer, offset))
            start()
        }
    }

    /** The answers are gone: the result shows in their place. */
    fun onSlideOutFinished() {
        val given = answer ?: return
        val correct = content?.correctIndex
        resultView.text = when (correct) {
            null -> content?.answers?.getOrNull(given).orEmpty()
            given -> "\u2714 " + content?.answers?.getOrNull(given).orEmpty()
            else -> "\u2716 " + content?.answers?.getOrNull(correct).orEmpty()
        }
        resultView.visibility = View.VISIBLE
        onUserInteractionEnded()
    }

    override fun clear() {
        slideAnimator?.cancel()
        slideAnimator = null
        super.clear()
    }

    companion object {
        private const val SLIDE_MS = 300L

        @JvmStatic
        fun getPrimaryButton(owner: FeedLayer): Button = owner.primaryButton

        @JvmStatic
        fun getSecondaryButton(owner: FeedLayer): Button = owner.secondaryButton

        @JvmStatic
        fun getSlideOutView(owner: FeedLayer): View = owner.slideOutView
    }
}
