/*
 * Shows a store name in a clickable compound view that inflates its own layout into itself. Clicks
 * on the whole view and on its edit icon go to one shared throttled listener.
 */
package de.ralmetra.app.android.ui.shopping

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ComponentUpsertStoreButtonBinding
import de.ralmetra.app.android.ui.shared.forView
import de.ralmetra.toolbox.android.content.getDrawableCompat
import de.ralmetra.toolbox.android.view.ThrottledOnClickListener

class UpsertStoreButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val mBinding: ComponentUpsertStoreButtonBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.component_upsert_store_button, this)
        // Binding must follow the inflate, since it looks up children already attached to this
        // view.
        mBinding = ComponentUpsertStoreButtonBinding.bind(this)
        background = getDrawableCompat(R.drawable.selector_clickable_background_shoppinglist, context)

        val pixelConverter = this.forView()
        // Horizontal padding is 9.5dp × 2 = 19dp on each side; vertical padding comes from the
        // y0_5 dimension.
        setPadding(
            pixelConverter.dpToPx(9.5f * 2f),
            pixelConverter.dimenToPixels(R.dimen.y0_5),
            pixelConverter.dpToPx(9.5f * 2f),
            pixelConverter.dimenToPixels(R.dimen.y0_5)
        )
    }

    /**
     * Shows the given store name (or a prompt to choose one) on the button.
     */
    fun setStoreName(name: String) {
        mBinding.tvStoreName.text = name
    }

    /**
     * One ThrottledOnClickListener instance serves both the root and the edit icon, so its
     * throttling covers taps on either; null clears both listeners.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        mBinding.apply {
            if (l == null) {
                super.setOnClickListener(null)
                ivEdit.setOnClickListener(null)
            } else {
                val throttled = ThrottledOnClickListener(l)
                super.setOnClickListener(throttled)
                ivEdit.setOnClickListener(throttled)
            }
        }
    }
}
