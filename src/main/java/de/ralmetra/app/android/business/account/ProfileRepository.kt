/*
 * Reads user profiles from the greenDAO session and tests a profile's account type.
 */
package de.ralmetra.app.android.business.account

import de.ralmetra.app.android.business.dao.model.DaoSession
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity
import de.ralmetra.app.android.models.account.UserProfile

/**
 * Loads all profiles and takes the first; first() throws NoSuchElementException if none is stored.
 */
fun DaoSession.getFirstUserProfile(): UserProfileEntity =
    userProfileEntityDao.loadAll().first()

fun UserProfileEntity.isAccountTypeMissingOrDefault(): Boolean {
    val accountType = accountType
    return accountType.isNullOrEmpty() || accountType == UserProfile.AccountType.A.name
}
