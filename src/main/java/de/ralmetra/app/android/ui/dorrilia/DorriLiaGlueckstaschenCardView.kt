/*
 * Card that fills itself with its layout once XML inflation is done, then, through setModel, shows
 * a pluralized Glueckstaschen count, sets a throttled router click and hides itself when there is
 * nothing to show. setModel reads the binding, so it may only run after onFinishInflate.
 */
package de.ralmetra.app.android.ui.dorrilia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.card.MaterialCardView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.DorriLiaGlueckstaschenBinding
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import app.ui.clicks.RouterClickListener

class DorriLiaGlueckstaschenCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCardView(context, attrs, defaultStyle) {

    private lateinit var binding: DorriLiaGlueckstaschenBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflating with this as root attaches the layout's views to the card and returns the
        // card, which the binding then binds against.
        binding = DorriLiaGlueckstaschenBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.bon_chance_glueckstaschen,
                this
            )
        )
    }

    fun setModel(model: DorriLiaGlueckstaschenInfoModel) {
        with(binding) {
            val points = model.glueckstaschenCount
            label.text = context.resources.getQuantityString(
                R.plurals.bon_chance_card_glueckstaschen_z_a_label,
                points,
                points
            )
            setThrottledClickListener(RouterClickListener(model, 21))
            // The card itself is hidden, for example a count of 0 gives GONE even when not
            // finished, while 3 and not finished gives VISIBLE.
            visibility = if (model.isFinished || points <= 0) View.GONE else View.VISIBLE
        }
    }

    private companion object {

        /**
         * Passed as defStyleAttr, 0 means no theme attribute supplies default styling.
         */
        val defaultStyle = 0
    }
}
