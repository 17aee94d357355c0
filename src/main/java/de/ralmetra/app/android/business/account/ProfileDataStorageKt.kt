/*
 * Wraps suspending calls on ProfileDataStorage in RxJava 2 Single and Completable values through
 * the kotlinx rx2 bridges. Each call runs only when the returned value is subscribed, and runs
 * again on every new subscription. An exception thrown inside the coroutine reaches the subscriber
 * as onError.
 */
@file:JvmName("ProfileDataStorageKt")

package de.ralmetra.app.android.business.account

import de.ralmetra.app.android.models.account.Child
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.store.Store
import de.ralmetra.app.web.account.model.ChildDto
import de.ralmetra.app.web.account.model.UserProfileDto
import de.ralmetra.app.web.account.model.UserProfileWithAccountHashesDto
import de.ralmetra.app.web.account.model.asUserProfile
import de.ralmetra.app.web.account.model.withAmountSavedAbsolute
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

fun rxGetUserProfile(storage: ProfileDataStorage): Single<Optional<UserProfile>> {
    return rxSingle {
        // Only the first emission of the watched profile is taken, so the Single holds the stored
        // profile at subscription time and does not follow later changes. A flow that ends without
        // emitting gives Optional.empty().
        storage.watchUserProfile()
            .firstOrNull()
            .let { Optional.ofNullable(it) }
    }
}

fun rxAddChild(storage: ProfileDataStorage, childDto: ChildDto): Single<Child> =
    rxSingle {
        storage.addChild(childDto)
    }

fun rxGetStores(): Single<List<Store>> =
    rxSingle {
        TODO()
    }

fun rxLoadChildById(storage: ProfileDataStorage, childId: Int): Single<Child> {
    return rxSingle {
        // A missing child becomes an IllegalStateException, delivered as onError, because a Single
        // cannot complete without a value.
        storage.loadChildById(childId) ?: error("Child with id $childId not found")
    }
}

fun rxRemoveChildById(storage: ProfileDataStorage, childId: Int): Completable {
    return rxCompletable {
        storage.childDao.deleteChildById(childId)
    }
}

fun rxSaveChildInDb(storage: ProfileDataStorage, childDto: ChildDto, liveChild: Child): Single<Child> =
    rxSingle {
        storage.saveChildInDb(childDto, liveChild)
    }

/**
 * The amount saved is made absolute before storing, and the stored profile is replaced in one transaction.
 */
fun rxSyncWithDatabase(storage: ProfileDataStorage, userProfileWeb: UserProfileDto): Single<UserProfile> {
    return rxSingle {
        val profileDtoWithActualAmountSaved = userProfileWeb.withAmountSavedAbsolute()
        storage.syncWithDatabase(profileDtoWithActualAmountSaved, true)
    }
}

fun rxSyncWithDatabase(
    storage: ProfileDataStorage,
    userProfileWithAccountHashesDto: UserProfileWithAccountHashesDto,
    accountInfo: AccountInfo,
): Single<UserProfile> {
    return rxSingle {
        // The account hashes are saved only after the profile sync has returned, so a failing sync
        // leaves them unsaved.
        storage.syncWithDatabase(userProfileWithAccountHashesDto.asUserProfile(), true)
            .also { accountInfo.saveAccountHashes(userProfileWithAccountHashesDto) }
    }
}
