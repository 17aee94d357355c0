/*
 * Progress slider that places a guideline at the share of the way to the next tier and then shows
 * its card and label. setModel copies the layout's current constraints, changes only the guideline
 * percent and writes them back, so other constraints stay as they are. forceNotVisible lets
 * callers keep the whole view hidden despite later requests to show it.
 */
package de.ralmetra.app.android.ui.dorrilia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.DorriLiaPointsSliderBinding
import de.ralmetra.app.feature.campaign.DorriLiaProgressInfoModel

class DorriLiaPointsSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: DorriLiaPointsSliderBinding

    var forceNotVisible = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = DorriLiaPointsSliderBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.bon_chance_points_slider,
                this
            )
        )
    }

    fun setModel(dorriLiaProgressInfoModel: DorriLiaProgressInfoModel) {
        // setGuidelinePercent takes a fraction, so the value is divided by 100, for example 40
        // becomes 0.4.
        val targetProgressInPercent = dorriLiaProgressInfoModel.pointsToNextTierInPercent

        // Moves the slider to the current progress
        val moveGuideline: ConstraintSet.() -> Unit = {
            setGuidelinePercent(binding.guideline.id, targetProgressInPercent / 100f)
        }
        // Cloning first copies the existing constraints, so applyTo afterwards changes only the
        // guideline.
        ConstraintSet().apply {
            clone(this@DorriLiaPointsSliderView)
            moveGuideline()
            applyTo(this@DorriLiaPointsSliderView)
        }
        binding.sliderCard.visibility = VISIBLE
        binding.sliderLabel.visibility = VISIBLE
    }

    // While forced hidden, requests to show the view are ignored
    override fun setVisibility(visibility: Int) {
        // Only VISIBLE is blocked; GONE and INVISIBLE still pass, so the view can be hidden at any
        // time.
        if (forceNotVisible && visibility == VISIBLE) return
        super.setVisibility(visibility)
    }

    private companion object {

        const val defaultStyle: Int = 0
    }
}
