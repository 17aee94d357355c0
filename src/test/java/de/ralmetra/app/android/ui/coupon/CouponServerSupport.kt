package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.web.account.model.AccountDto
import de.ralmetra.app.web.account.model.UserProfileDto
import kotlinx.coroutines.runBlocking
import stubs.servers.app.AppServer

/**
 * The coupon, campaign and lottery tests' sign-in: the account 100000004711 of the stand-in's data set, stored as the
 * login stores it, with its profile; the account area registered its Account-Hash from its data set.
 */
fun signIn(server: AppServer, accountId: String = "100000004711") = runBlocking {
    deps().accountDataStorage().setAccount(AccountDto(accountId, "ah-$accountId", "cp-$accountId", "ad-$accountId"))
    deps().profileDataStorage().syncWithDatabase(UserProfileDto(accountType = "P", amountSaved = 0f, redeemedCoupons = 0, firstName = "Ada", lastName = "Lind"))
    internetOn()
    // the screens read the profile from the app's profile state, which loads it from the database on its own
    idleUntil { true.takeIf { runBlocking { deps().campaignRepository().isParticipationAllowed() } } }
}

/** The requests the server has seen so far (it adds to the list on its own thread, holding its lock). */
fun AppServer.seen(): List<String> = synchronized(this) { received.toList() }
