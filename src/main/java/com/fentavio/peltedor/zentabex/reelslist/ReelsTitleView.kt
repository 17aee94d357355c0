package com.fentavio.peltedor.zentabex.reelslist

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.fentavio.peltedor.R
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.databinding.ReelsTitleBinding

@SuppressLint("ViewConstructor")
internal class ReelsTitleView(groupView: ViewGroup, internal val settings: ReelsGroupSettings) : FrameLayout(groupView.context) {
    /**
     * The binding's root belongs to the given group, so removing this view from a hierarchy leaves
     * the title in place.
     */
    internal val binding: ReelsTitleBinding

    init {
        val view = LayoutInflater.from(groupView.context).inflate(R.layout.reels_title, null, false)
        val arrowView: ImageView = ViewBindings.findChildViewById(view, R.id.arrowView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.arrowView))
        val titleView: TextView = ViewBindings.findChildViewById(view, R.id.titleView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleView))
        // The layout root must be a FrameLayout or this cast throws.
        binding = ReelsTitleBinding(view as FrameLayout, titleView, arrowView)
        // The inflated layout is attached to the given parent group, not to this view
        groupView.addView(binding.root)
    }

    /**
     * Marks [item]'s kind (live, ad, ...) in its type's name; a default group, or none, shows no
     * mark. The text is [fontSize] pixels high, the mark a tenth of the group's [height] at most.
     */
    fun populateView(item: PeltedorGroupItem?, height: Int, fontSize: Float) {
        val type = item?.type
        if (type == null || type == StoryGroupType.Default) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE
        binding.titleView.text = type.customName.replace('_', ' ').uppercase()
        binding.titleView.typeface = settings.groupStyle.textSettings.typeface
        binding.titleView.setTextColor(settings.groupStyle.textColor)
        binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        binding.titleView.maxHeight = (height / 10).coerceAtLeast(fontSize.toInt() * 2)
        binding.arrowView.visibility = View.GONE
    }
}
