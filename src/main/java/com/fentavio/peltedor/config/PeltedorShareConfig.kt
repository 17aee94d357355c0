package com.fentavio.peltedor.config

import androidx.annotation.Keep

/**
 * Share configuration.
 *
 * @property url link shared with a story; null shares the story's own link
 * @property facebookAppID app id used to share to Facebook stories
 * @property isAppLogoVisible whether shared images carry the app's logo
 */
@Keep
class PeltedorShareConfig private constructor(
    internal val url: String?,
    internal val facebookAppID: String?,
    internal val isAppLogoVisible: Boolean
) {
    @Keep
    class Builder {
        private var url: String? = null
        private var facebookAppID: String? = null
        private var isAppLogoVisible: Boolean = true

        fun setShareUrl(url: String?): Builder = apply { this.url = url }

        fun setFacebookAppID(appId: String?): Builder = apply { facebookAppID = appId }

        fun setAppLogoVisibility(isVisible: Boolean): Builder = apply { isAppLogoVisible = isVisible }

        fun build(): PeltedorShareConfig = PeltedorShareConfig(url, facebookAppID, isAppLogoVisible)
    }
}
