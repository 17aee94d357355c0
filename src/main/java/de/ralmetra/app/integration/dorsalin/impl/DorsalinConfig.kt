/*
 * Carries the build number, app version, push token, base URL and push accent color that Dorsalin
 * is set up with, and compares configs by these five values.
 */
package de.ralmetra.app.integration.dorsalin.impl

class DorsalinConfig(
    val buildNumber: Long,
    val pushAccentColor: Int,
    val appVersion: String,
    val pushToken: String,
    val baseUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DorsalinConfig) return false

        if (buildNumber != other.buildNumber) return false
        if (appVersion != other.appVersion) return false
        if (pushToken != other.pushToken) return false
        if (baseUrl != other.baseUrl) return false
        if (pushAccentColor != other.pushAccentColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = buildNumber.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + pushToken.hashCode()
        // The build constants and drawable ID mixed in here are the same for every instance, so
        // configs that are equal under equals still hash alike.
        result = 31 * result + BuildConfig.DORSALIN_PROJECT_TOKEN.hashCode()
        result = 31 * result + baseUrl.hashCode()
        result = 31 * result + BuildConfig.DORSALIN_AUTHORIZATION.hashCode()
        result = 31 * result + R.drawable.ic_stat_rmessage.hashCode()
        result = 31 * result + pushAccentColor.hashCode()
        return result
    }

    override fun toString(): String {
        // Besides the five fields, the text also includes the project token, the authorization
        // value and the push icon resource ID taken from the build.
        return "DorsalinConfig(buildNumber=$buildNumber, appVersion=$appVersion, " +
            "pushToken=$pushToken, projectToken=${BuildConfig.DORSALIN_PROJECT_TOKEN}, " +
            "baseUrl=$baseUrl, authorization=${BuildConfig.DORSALIN_AUTHORIZATION}, " +
            "pushIconRes=${R.drawable.ic_stat_rmessage}, pushAccentColor=$pushAccentColor)"
    }
}
