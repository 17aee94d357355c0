package de.ralmetra.app.android.business.account

import de.ralmetra.app.android.business.account.AccountInfo.Companion.rxGetData
import de.ralmetra.app.android.business.sync.SyncComponent
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.account.Child
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.ui.babywelt.ChildDisplayModel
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

@Singleton
class ProfileManager(
    internal val accountInfo: AccountInfo,
    internal val legacyAccountApi: LegacyAccountApi,
    internal val profileDataStorage: ProfileDataStorage
) : SyncComponent {

    /**
     * Steps run in order: load the local child, upload the edited child, save it locally, then
     * refetch and store the whole profile. The first failing step fails the Completable and skips
     * the rest.
     */
    fun loadChildForDisplay(
        childId: Int,
        childDisplayModel: ChildDisplayModel
    ) = rxLoadChildById(profileDataStorage, childId)
        .flatMap { childDto ->
            val remoteChild = childDisplayModel.toRemoteChild(childId = childId)

            // Pairs the local child, merged with the edited values, with the server's returned
            // child, so both reach rxSaveChildInDb.
            legacyAccountApi.uploadChild(
                accountId = accountInfo.accountId,
                accountHash = accountInfo.accountHash,
                child = remoteChild
            )
                .flatMap { response ->
                    Single.just(
                        ChildResponseWrapper(
                            childDto = childDto.withVariances(childDisplayModel),
                            child = response.body
                        )
                    )
                }
        }
        .flatMap { rxSaveChildInDb(profileDataStorage, it.childDto, it.child) }
        .flatMapCompletable {
            legacyAccountApi.fetchUserProfile(accountInfo.accountId, accountInfo.accountHash)
                .flatMap { uploadProfileResponse -> syncUserProfile(uploadProfileResponse.body) }
                .ignoreElement()
        }

    override fun runSync(forceSync: Boolean, source: SyncSource) =
        Completable.fromObservable(syncOnTrigger(source))

    /**
     * Emits one synced profile for each value rxGetData emits. All of this runs on the io
     * scheduler.
     */
    fun syncOnTrigger(trigger: Trigger) =
        accountInfo.rxGetData()
            .flatMapObservable {
                legacyAccountApi.fetchUserProfile(it.accountId, it.accountHash).toObservable()
            }
            .flatMapSingle { response ->
                rxSyncWithDatabase(profileDataStorage, response.body)
            }
            .subscribeOn(Schedulers.io())

    fun getUserProfileAsync(): Single<UserProfile?> =
        rxGetUserProfile(profileDataStorage)
            .map {
                it.unwrap()
            }
            .subscribeOn(Schedulers.io())

    /**
     * Emits at most once, wrapping the first stored value. Later profile changes are not
     * delivered.
     */
    fun observeUserProfile(): Observable<Optional<UserProfile>> =
        rxGetUserProfile(profileDataStorage)
            .toObservable()
            .subscribeOn(Schedulers.io())

    fun syncUserProfile(userProfileWeb: UserProfileDto): Single<UserProfile> =
        rxSyncWithDatabase(profileDataStorage, userProfileWeb)

    /**
     * The child is removed locally only after the server unsubscribe succeeds. Errors from the
     * follow-up sync are swallowed, so a failed refresh does not fail the removal.
     */
    fun unsubscribeAndRemoveChild(childId: Int) =
        legacyAccountApi.unsubscribeChild(
            accountId = accountInfo.accountId,
            childId = childId.toString(),
            accountHash = accountInfo.accountHash
        )
            .andThen(rxRemoveChildById(profileDataStorage, childId))
            .andThen(syncOnTrigger(Trigger.Undefined).ignoreElements().onErrorComplete())

    /**
     * The account hash comes from the stored profile, not from accountInfo, and is paired with the
     * given accountId.
     */
    fun reloadProfileFor(accountId: String) =
        observeUserProfile()
            .singleOrError()
            .flatMap {
                val userProfile = it.unwrap()

                legacyAccountApi.fetchUserProfile(
                    accountId = accountId,
                    accountHash = (userProfile?.accountHash) ?: ""
                )
            }
            .flatMap {
                rxSyncWithDatabase(profileDataStorage, it.body)
            }

    /**
     * Upload and sync errors become success = false instead of an error signal. The synced profile
     * is discarded.
     */
    fun uploadProfileEdit(userProfileEdit: UserProfileEditDto) =
        legacyAccountApi.uploadUserProfile(
            accountId = accountInfo.accountId,
            accountHash = accountInfo.accountHash,
            userProfileEditDto = userProfileEdit
        )
            .flatMap {
                rxSyncWithDatabase(profileDataStorage, it.body)
            }
            .map {
                UploadStoreResult(success = true)
            }
            .onErrorReturn {
                UploadStoreResult(success = false)
            }

    /**
     * Uploads the edit and stores the returned profile; errors reach the subscriber.
     */
    fun uploadUserProfile(userProfileEdit: UserProfileEditDto): Single<UserProfile> =
        legacyAccountApi.uploadUserProfile(
            accountId = accountInfo.accountId,
            accountHash = accountInfo.accountHash,
            userProfileEditDto = userProfileEdit
        )
            .flatMap { rxSyncWithDatabase(profileDataStorage, it.body) }

    class UploadStoreResult(val success: Boolean)

    class ChildResponseWrapper(
        val child: Child,
        val childDto: ChildDto
    )
}
