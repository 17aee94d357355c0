/*
 * Inflates the more_shortcuts layout into a RelativeLayout and connects its Facebook, TikTok and
 * Instagram icons to the given callbacks. Each call returns a new view with no parent. If the
 * layout lacks any of the three icon ids, it throws a NullPointerException that names the missing
 * resource.
 */
package de.ralmetra.app.android.ui.more

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import de.ralmetra.app.android.R
import de.ralmetra.toolbox.android.view.setThrottledClickListener

internal class MoreShortcutsViewFactory(
    private val onFacebookClick: () -> Unit,
    private val onTikTokClick: () -> Unit,
    private val onInstagramClick: () -> Unit,
) : (Context) -> RelativeLayout {
    override fun invoke(context: Context): RelativeLayout {
        val view = LayoutInflater.from(context).inflate(R.layout.more_shortcuts, null, false)
        // Looks up the icons the way a generated view binding does and fails on a missing one.
        val tiktokIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.tiktok_icon)
            ?: throw missingView(view, R.id.tiktok_icon)
        val facebookIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.facebook_icon)
            ?: throw missingView(view, R.id.facebook_icon)
        val instagramIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.instagram_icon)
            ?: throw missingView(view, R.id.instagram_icon)
        // This unchecked cast throws ClassCastException if the layout root is not a
        // RelativeLayout.
        val layout = view as RelativeLayout
        facebookIcon.setThrottledClickListener { onFacebookClick() }
        tiktokIcon.setThrottledClickListener { onTikTokClick() }
        instagramIcon.setThrottledClickListener { onInstagramClick() }
        return layout
    }

    /**
     * getResourceName returns the package-qualified name in the form package:id/tiktok_icon, so
     * the message shows exactly which id is missing.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
