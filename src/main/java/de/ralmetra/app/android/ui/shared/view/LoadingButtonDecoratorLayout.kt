/*
 * Wraps a Button declared as its first XML child and adds a progress indicator over it. setLoading
 * clears the button's text and icon, disables it and shows the indicator, then restores all of
 * them when loading ends.
 */
package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import de.ralmetra.app.android.R

class LoadingButtonDecoratorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private lateinit var button: Button
    private lateinit var loadingIndicator: CircularProgressIndicator

    private var restoreAction: (() -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This runs after the XML children are added, so the inflated indicator is appended after
        // them and the button keeps index 0.
        LayoutInflater.from(context).inflate(R.layout.layout_loading_button_decorator, this)

        loadingIndicator = ViewBindings.findChildViewById<CircularProgressIndicator>(this, R.id.indicator)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.indicator)
            )
        button = getChildAt(0) as? Button
            ?: error("Child of LoadingButtonLayout should be a Button")
    }

    fun setLoading(loading: Boolean) {
        val btn = button
        // Undoing any earlier loading state first keeps the saved text the real one. With two
        // setLoading(true) calls, the first saves text T and clears it, and the second puts T back
        // and saves T again, so a later false still restores T.
        restoreAction?.invoke()
        restoreAction = null
        if (loading) {
            val text = btn.text
            btn.text = null

            val icon = if (btn is MaterialButton) {
                val oldIcon = btn.icon
                btn.icon = null
                oldIcon
            } else null
            restoreAction = {
                btn.text = text
                if (icon != null && btn is MaterialButton) {
                    btn.icon = icon
                }
            }
        }

        btn.isEnabled = !loading
        loadingIndicator.isVisible = loading
    }
}
