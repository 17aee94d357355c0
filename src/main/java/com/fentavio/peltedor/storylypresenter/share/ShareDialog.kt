/*
 * Builds a tappable list of share targets each time the dialog is shown. show keeps the
 * StoryShareType values that isOffered allows, in declaration order, and labels each through
 * labelOf and the localized resources. A tap dismisses the dialog and then hands the type to
 * shareCallback. isSystemShareVisible is read only inside show, so it has to be set before show is
 * called.
 */
package com.fentavio.peltedor.storylypresenter.share

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.fentavio.peltedor.PeltedorLayoutDirection
import com.fentavio.peltedor.R
import com.fentavio.peltedor.ShareType
import com.fentavio.peltedor.StoryType
import com.fentavio.peltedor.config.PeltedorShareConfig
import com.fentavio.peltedor.localization.LocalizedResources

/**
 * Lists where a story can be shared to; a tap closes the dialog and hands the choice to
 * [shareCallback]. The system chooser entry shows only with [isSystemShareVisible], Facebook
 * stories only with a Facebook app id, and nothing but the link copy when sharing is disabled.
 */
internal class ShareDialog(
    private val shareType: ShareType?,
    private val storyType: StoryType?,
    context: Context,
    private val shareConfig: PeltedorShareConfig,
    private val layoutDirection: PeltedorLayoutDirection,
    private val localizationManager: LocalizedResources
) : Dialog(context) {

    internal var isSystemShareVisible: Boolean = true

    internal var shareCallback: ((StoryShareType) -> Unit)? = null

    /**
     * The Disabled check comes first and overrides the rest. With sharing disabled, Link is hidden
     * even when isSystemShareVisible is true, and CopyLink is the only entry left.
     */
    private fun isOffered(type: StoryShareType): Boolean = when {
        shareType == ShareType.Disabled -> type == StoryShareType.CopyLink
        type == StoryShareType.Link -> isSystemShareVisible
        type == StoryShareType.FacebookStories -> shareConfig.facebookAppID != null
        else -> true
    }

    /**
     * This when is an expression covering every enum value, so a new share type won't compile
     * until it gets a label here.
     */
    private fun labelOf(type: StoryShareType): Int = when (type) {
        StoryShareType.Link -> R.string.st_share_link
        StoryShareType.Screenshot -> R.string.st_share_screenshot
        StoryShareType.CopyLink -> R.string.st_share_copy_link
        StoryShareType.FacebookStories -> R.string.st_share_facebook_stories
        StoryShareType.Instagram -> R.string.st_share_instagram
        StoryShareType.WhatsApp -> R.string.st_share_whatsapp
        StoryShareType.Twitter -> R.string.st_share_twitter
        StoryShareType.Facebook -> R.string.st_share_facebook
    }

    override fun show() {
        // 16dp in pixels: rows use it on every side, and the list uses half of it at the top and
        // bottom.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics
        ).toInt()
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Reads the dialog's own layoutDirection property, not the view's, through the
            // qualified this.
            layoutDirection = this@ShareDialog.layoutDirection.layoutDirection
            setPadding(0, padding / 2, 0, padding / 2)
        }
        StoryShareType.values().filter(::isOffered).forEach { type ->
            list.addView(
                TextView(context).apply {
                    text = localizationManager.getString(labelOf(type))
                    gravity = Gravity.CENTER_VERTICAL or Gravity.START
                    setPadding(padding, padding, padding, padding)
                    setOnClickListener {
                        // Dismissed before the callback runs, so the dialog is already closing
                        // whatever the callback does.
                        dismiss()
                        shareCallback?.invoke(type)
                    }
                },
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
        setContentView(list)
        super.show()
    }
}
