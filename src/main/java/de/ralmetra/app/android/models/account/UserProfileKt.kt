package de.ralmetra.app.android.models.account

/**
 * Each helper matches one constant only, so type B satisfies neither.
 */
fun UserProfile.isAccountTypeA() = accountType == UserProfile.AccountType.A
fun UserProfile.isAccountTypeP() = accountType == UserProfile.AccountType.P

/**
 * A guest has no profile or an A (anonymous) account, as the older AccountManager.isAnonymousOrAbsent
 * decides.
 */
val UserProfile?.isGuest: Boolean
    get() = this == null || isAccountTypeA()
