/*
 * Renders one numbered tutorial step. The init block inflates the step layout into this
 * LinearLayout and binds it, then populateView fills the number, icon, title and message from a
 * TutorialItemContent.
 */
package com.lorrilix.core.onboarding.tutorial

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutTutorialStepBinding

class TutorialItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ScLayoutTutorialStepBinding

    init {
        // Inflating without attaching returns the layout's own root view, which is added by hand
        // and then passed to bind.
        val root = LayoutInflater.from(context).inflate(R.layout.sc_layout_tutorial_step, this, false)
        addView(root)
        binding = ScLayoutTutorialStepBinding.bind(root)
    }

    fun populateView(content: TutorialItemContent) {
        binding.run {
            tutorialItemButton.text = content.number.toString()
            tutorialItemIcon.setImageResource(content.iconId)
            tutorialItemTitle.setText(content.titleId)
            tutorialItemMessage.setText(content.messageId)
        }
    }
}
