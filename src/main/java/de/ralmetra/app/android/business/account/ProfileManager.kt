/*
 * Keeps the user's profile in step between the legacy account API and local profile storage. Each
 * remote call first reads the stored account id and hash, then sends the request, then writes the
 * server's answer back through the rx helpers that wrap ProfileDataStorage. Editing, adding and
 * removing a child all end by refetching the whole profile through syncOnTrigger, which also
 * serves runSync for the SyncComponent contract. Profile reads touch local storage only. Nothing
 * runs until a chain is subscribed.
 */
package de.ralmetra.app.android.business.account

import javax.inject.Inject
import de.ralmetra.app.android.business.sync.SyncComponent
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.account.Child
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.ui.babywelt.ChildDisplayModel
import de.ralmetra.app.business.factory.toUserProfileEditDto
import de.ralmetra.app.web.account.model.ChildDto
import de.ralmetra.app.web.account.model.UserProfileDto
import de.ralmetra.app.web.account.model.UserProfileEditDto
import de.ralmetra.app.web.rx2.LegacyAccountApi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import javax.inject.Singleton
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.rx2.rxMaybe
import kotlinx.coroutines.rx2.rxSingle

@Singleton
class ProfileManager @Inject constructor(
    internal val accountInfo: AccountInfo,
    internal val legacyAccountApi: LegacyAccountApi,
    val profileDataStorage: ProfileDataStorage
) : SyncComponent {

    /**
     * Loads the stored child and fails if it is absent. It then uploads the form's values under
     * the same id and stores the server's ChildDto together with the local child updated from the
     * form. Last, it refetches the profile and discards the result.
     */
    fun loadChildForDisplay(
        childId: Int,
        childDisplayModel: ChildDisplayModel
    ) = rxLoadChildById(profileDataStorage, childId)
        .flatMap { localChild ->
            val remoteChild = childDisplayModel.toRemoteChild(childId = childId)

            rxAccountData().flatMap {
                legacyAccountApi.updateChild(
                    accountId = it.accountId,
                    childId = childId.toString(),
                    accountHash = it.accountHash,
                    child = remoteChild
                )
            }
                .flatMap { response ->
                    Single.just(
                        ChildResponseWrapper(
                            child = localChild.withVariances(childDisplayModel),
                            childDto = response
                        )
                    )
                }
        }
        .flatMap { rxSaveChildInDb(profileDataStorage, it.childDto, it.child) }
        .flatMapCompletable { syncOnTrigger(Trigger.Undefined).ignoreElements() }

    /**
     * Runs one profile refetch with the source as its trigger. The Completable ends when the
     * stream from syncOnTrigger completes, and fails with its error.
     */
    override fun runSync(forceSync: Boolean, source: SyncSource) =
        Completable.fromObservable(syncOnTrigger(source))

    /**
     * With no stored account data, the Maybe is empty, so the Observable completes without a
     * request or an emission. Otherwise each response is synced into storage and the stored
     * profile is emitted. A response without a body fails the stream through requireNotNull.
     */
    fun syncOnTrigger(trigger: Trigger): Observable<UserProfile> =
        rxMaybe { accountInfo.getData() }
            .flatMapObservable {
                legacyAccountApi.getUserProfile(it.accountId, it.accountHash, trigger.value)
            }
            .flatMapSingle { response ->
                rxSyncWithDatabase(profileDataStorage, requireNotNull(response.body()), accountInfo)
            }
            .subscribeOn(Schedulers.io())

    fun getUserProfileAsync(): Single<UserProfile?> =
        rxGetUserProfile(profileDataStorage)
            .map {
                it.getOrNull()
            }
            .subscribeOn(Schedulers.io())

    /**
     * Emits a single item, the stored profile at subscription time, and then completes.
     */
    fun observeUserProfile(): Observable<Optional<UserProfile>> =
        rxGetUserProfile(profileDataStorage)
            .toObservable()
            .subscribeOn(Schedulers.io())

    fun syncUserProfile(userProfileWeb: UserProfileDto): Single<UserProfile> =
        rxSyncWithDatabase(profileDataStorage, userProfileWeb)

    /**
     * The child is removed locally only after the server accepts the unsubscribe. A failing
     * unsubscribe or deletion fails the Completable. Errors of the profile refetch that follows
     * are swallowed by onErrorComplete.
     */
    fun unsubscribeAndRemoveChild(childId: Int) =
        rxAccountData().flatMapCompletable {
            legacyAccountApi.unsubscribeChild(
                accountId = it.accountId,
                childId = childId.toString(),
                accountHash = it.accountHash
            )
        }
            .andThen(rxRemoveChildById(profileDataStorage, childId))
            .andThen(syncOnTrigger(Trigger.Undefined).ignoreElements().onErrorComplete())

    /**
     * The account hash is the stored one (profiles carry no hash), paired with the given accountId.
     */
    fun reloadProfileFor(accountId: String) =
        rxAccountData()
            .flatMap {
                // singleOrError turns the Observable into a Single, so an empty stream or more
                // than one response fails it.
                legacyAccountApi.getUserProfile(
                    accountId = accountId,
                    accountHash = it.accountHash,
                    triggeredBy = Trigger.Undefined.value
                ).singleOrError()
            }
            .flatMap {
                rxSyncWithDatabase(profileDataStorage, requireNotNull(it.body()), accountInfo)
            }

    fun uploadProfileEdit(userProfileEdit: UserProfileEditDto) =
        rxAccountData().flatMap {
            legacyAccountApi.uploadUserProfile(
                accountId = it.accountId,
                accountHash = it.accountHash,
                userProfile = userProfileEdit
            )
        }
            .flatMap {
                // The server's answer is stored through the two-argument sync. That sync makes the
                // saved amount absolute and does not touch the stored account hashes.
                rxSyncWithDatabase(profileDataStorage, it)
            }
            .map {
                // The profile is left null even on success. Because onErrorReturn turns any error
                // in the chain into success = false, including missing account data, callers only
                // learn whether upload and sync both worked.
                UploadStoreResult(success = true)
            }
            .onErrorReturn {
                UploadStoreResult(success = false)
            }

    /**
     * Uploads the stored profile with storeId as its regular store. Without a stored profile the
     * result has success = false, as it has on upload or sync errors.
     */
    fun uploadStore(storeId: String): Single<UploadStoreResult> =
        rxGetUserProfile(profileDataStorage).flatMap { profile ->
            if (!profile.isPresent) {
                Single.just(UploadStoreResult(success = false))
            } else {
                // apply sets the store id on the built DTO before it is uploaded.
                uploadProfileEdit(profile.get().toUserProfileEditDto(null).apply { this.storeId = storeId })
            }
        }

    /**
     * Uploads the edit and stores the returned profile; errors reach the subscriber.
     */
    fun uploadUserProfile(userProfileEdit: UserProfileEditDto): Single<UserProfile> =
        rxAccountData().flatMap {
            legacyAccountApi.uploadUserProfile(
                accountId = it.accountId,
                accountHash = it.accountHash,
                userProfile = userProfileEdit
            )
        }
            .flatMap { rxSyncWithDatabase(profileDataStorage, it) }

    /**
     * The stored account id and hash; fails when no account is stored.
     */
    /**
     * Adds a child: uploads the form's child, stores what the server returns locally, then
     * refetches and stores the whole profile, as [loadChildForDisplay] does for an edit. The first
     * failing step fails the Completable and skips the rest.
     */
    fun addChild(childDisplayModel: ChildDisplayModel): Completable =
        rxAccountData()
            .flatMap {
                // The child is sent with childId 0. What gets stored locally is the server's
                // reply, not this DTO.
                legacyAccountApi.addChild(
                    accountId = it.accountId,
                    accountHash = it.accountHash,
                    child = childDisplayModel.toRemoteChild(childId = 0)
                )
            }
            .flatMap { response -> rxSingle { profileDataStorage.addChild(response) } }
            .flatMapCompletable { syncOnTrigger(Trigger.Undefined).ignoreElements() }

    private fun rxAccountData(): Single<AccountInfo.Data> =
        rxSingle { accountInfo.getData() ?: error("No account data stored") }

    /**
     * Every result built in this class leaves profile at its default of null.
     */
    class UploadStoreResult(val success: Boolean, val profile: UserProfile? = null)

    /**
     * Pairs the locally updated child with the server's reply so that both reach rxSaveChildInDb
     * after the upload.
     */
    class ChildResponseWrapper(
        val child: Child,
        val childDto: ChildDto
    )
}

/**
 * The edited values of the form as the child the server takes.
 */
private fun ChildDisplayModel.toRemoteChild(childId: Int) = ChildDto(
    birthDate = birthDate,
    childId = childId,
    firstName = name,
    gender = gender?.value,
)

/**
 * The stored child with the edited name, birth date and gender of the form.
 */
private fun Child.withVariances(childDisplayModel: ChildDisplayModel) = copy(
    birthDate = childDisplayModel.birthDate,
    firstName = childDisplayModel.name,
    gender = childDisplayModel.gender ?: gender,
)
