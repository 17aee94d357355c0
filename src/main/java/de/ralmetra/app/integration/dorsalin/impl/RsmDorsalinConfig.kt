package de.ralmetra.app.integration.dorsalin.impl

/**
 * Dorsalin SDK Configuration holder.
 *
 * Holds all credentials and settings needed to initialize the SDK.
 */
data class RsmDorsalinConfig(
    val buildNumber: Long,
    val appVersion: String,
    val pushToken: String,
    val projectToken: String = "YOUR_DORSALIN_PROJECT_TOKEN",
    val baseUrl: String,
    val authorization: String = "Token YOUR_DORSALIN_API_KEY",
    /**
     * Icon as resource ID (e.g., R.drawable.icon)
     */
    val pushIconRes: Int = R.drawable.ic_stat_rmessage,
    val pushAccentColor: Int,
) {
    /**
     * Lists every constructor property in declaration order, matching the format a data class
     * would generate.
     */
    override fun toString(): String =
        "RsmDorsalinConfig(buildNumber=$buildNumber, appVersion=$appVersion," +
                " pushToken=$pushToken, projectToken=$projectToken, baseUrl=$baseUrl," +
                " authorization=$authorization, pushIconRes=$pushIconRes, pushAccentColor=$pushAccentColor)"
}
