// Stand-in for the Airship SDK (see Airship.kt): the options the app configures the SDK with.
package com.urbanairship

class AirshipConfigOptions private constructor(builder: Builder) {
    val appKey: String? = builder.appKey
    val appSecret: String? = builder.appSecret
    val developmentAppKey: String? = builder.developmentAppKey
    val developmentAppSecret: String? = builder.developmentAppSecret
    val inProduction: Boolean = builder.inProduction
    val enabledFeatures: PrivacyManager.Feature = builder.enabledFeatures
    val site: Site = builder.site
    val urlAllowList: List<String> = builder.urlAllowList
    val isChannelCreationDelayEnabled: Boolean = builder.channelCreationDelayEnabled
    val isAnalyticsEnabled: Boolean = builder.analyticsEnabled

    enum class Site { SITE_US, SITE_EU }

    class Builder {
        internal var appKey: String? = null
        internal var appSecret: String? = null
        internal var developmentAppKey: String? = null
        internal var developmentAppSecret: String? = null
        internal var inProduction: Boolean = false
        internal var enabledFeatures: PrivacyManager.Feature = PrivacyManager.Feature.ALL
        internal var site: Site = Site.SITE_US
        internal var urlAllowList: List<String> = emptyList()
        internal var channelCreationDelayEnabled: Boolean = false
        internal var analyticsEnabled: Boolean = true

        fun setProductionAppKey(value: String?) = apply { appKey = value }
        fun setProductionAppSecret(value: String?) = apply { appSecret = value }
        fun setDevelopmentAppKey(value: String?) = apply { developmentAppKey = value }
        fun setDevelopmentAppSecret(value: String?) = apply { developmentAppSecret = value }
        fun setInProduction(value: Boolean) = apply { inProduction = value }
        fun setEnabledFeatures(vararg features: PrivacyManager.Feature) = apply { enabledFeatures = PrivacyManager.Feature.combined(*features) }
        fun setSite(value: Site) = apply { site = value }
        fun setUrlAllowList(value: Array<String>?) = apply { urlAllowList = value?.toList() ?: emptyList() }
        fun setChannelCreationDelayEnabled(value: Boolean) = apply { channelCreationDelayEnabled = value }
        fun setAnalyticsEnabled(value: Boolean) = apply { analyticsEnabled = value }
        fun build(): AirshipConfigOptions = AirshipConfigOptions(this)
    }
}
