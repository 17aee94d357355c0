/*
 * Caches the signed-in user's account profile from a web DTO into Room tables and reads it back as
 * a domain UserProfile. syncWithDatabase hands the DTO to syncInternal. That method deletes the
 * stored profile and inserts a new profile row, then writes the optional store with its opening
 * days and times, the children and the billing addresses, all keyed by the new profile's id. It
 * returns the profile as read back through watchUserProfile. That flow joins the
 * profile-with-children-and-addresses query with the store query for the same profile id. addChild
 * needs a profile to be stored already.
 */
package de.ralmetra.app.android.business.account

import javax.inject.Inject
import androidx.room.withTransaction
import de.ralmetra.app.android.models.account.Address
import de.ralmetra.app.android.models.account.Child
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.business.factory.StoreEntityFactory
import de.ralmetra.app.business.factory.UserProfileFactory
import de.ralmetra.app.business.factory.toAddressObject
import de.ralmetra.app.business.factory.toChild
import de.ralmetra.app.business.factory.toEntity
import de.ralmetra.app.business.factory.toStore
import de.ralmetra.app.persistence.AppDatabase
import de.ralmetra.app.persistence.dao.AddressDao
import de.ralmetra.app.persistence.dao.ChildDao
import de.ralmetra.app.persistence.dao.StoreDao
import de.ralmetra.app.persistence.dao.UserProfileDao
import de.ralmetra.app.persistence.dao.watchWithOpeningDays
import de.ralmetra.app.persistence.model.AddressEntity
import de.ralmetra.app.persistence.model.ChildEntity
import de.ralmetra.app.persistence.model.OpeningDayEntity
import de.ralmetra.app.persistence.model.OpeningTimeEntity
import de.ralmetra.app.persistence.model.StoreEntity
import de.ralmetra.app.persistence.model.UserProfileEntity
import de.ralmetra.app.web.account.model.ChildDto
import de.ralmetra.app.web.account.model.UserProfileDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import java.util.concurrent.CancellationException

class ProfileDataStorage @Inject constructor(
    private val database: AppDatabase,
    private val storeDao: StoreDao,
    private val addressDao: AddressDao,
    private val userProfileDao: UserProfileDao,
    internal val childDao: ChildDao,
    private val storeEntityFactory: StoreEntityFactory,
    private val userProfileFactory: UserProfileFactory,
) {
    /**
     * Reads the stored profile only to get its id, and fails with IllegalStateException if none is
     * stored. The new Child takes its id from the DTO and is linked to that profile; saveChildInDb
     * then fills in the remaining fields and persists it.
     */
    suspend fun addChild(child: ChildDto): Child {
        val currentUserProfile = userProfileDao.getUserProfileWithChildrenAndAddresses()
            ?: throw IllegalStateException("Adding child failed: Persisted UserProfile must not be null")

        return saveChildInDb(
            child,
            Child.create(
                id = child.childId,
                userProfileId = currentUserProfile.userProfile.id
            )
        )
    }

    /**
     * Returns null when childDao finds no child with this id.
     */
    suspend fun loadChildById(id: Int): Child? = childDao.getChildById(id)?.toChild()

    /**
     * Only birthDate, editStatus, firstName and gender are taken from the DTO. The child's id,
     * userProfileId and any other fields come from the passed child. The copy that is written
     * through childDao.upsertChild is also the value returned.
     */
    internal suspend fun saveChildInDb(existingChild: ChildDto, child: Child): Child =
        child.copy(
            birthDate = existingChild.birthDate,
            editStatus = Child.EditStatus.fromValue(existingChild.editStatus),
            firstName = existingChild.firstName,
            gender = Gender.fromString(existingChild.gender)
        ).also {
            childDao.upsertChild(it.toEntity())
        }

    private suspend fun syncInternal(loadedUserProfile: UserProfileDto): UserProfile {
        // The old profile row is deleted before the new one is inserted. The id returned by insert
        // is then the key that links the store, children and addresses written below.
        userProfileDao.deleteProfile()
        // UserProfile.AccountType.valueOf throws IllegalArgumentException for an account type with
        // no matching constant. syncWithDatabase wraps that exception in a RuntimeException.
        val userProfileId = userProfileDao.insert(
            UserProfileEntity(
                0L,
                UserProfile.AccountType.valueOf(loadedUserProfile.accountType),
                loadedUserProfile.email,
                loadedUserProfile.firstName,
                loadedUserProfile.lastName,
                Gender.fromString(loadedUserProfile.gender),
                loadedUserProfile.dayOfBirth,
                loadedUserProfile.interests ?: emptyList(),
                loadedUserProfile.redeemedCoupons,
                loadedUserProfile.amountSaved.toDouble(),
                loadedUserProfile.isBabyweltUser == true,
                loadedUserProfile.babyweltExpiryDate,
                loadedUserProfile.zipCode,
                loadedUserProfile.consentId
            )
        )

        // A profile without a store writes no store, opening-day or opening-time rows. When a
        // store is present, withTransaction commits its rows together or not at all.
        loadedUserProfile.store?.let { loadedStore ->
            database.withTransaction {
                // The store row takes the profile's id: the stored profile reads its store by that id.
                val storeEntity = StoreEntity(
                    userProfileId,
                    loadedStore.storeId,
                    loadedStore.latitude,
                    loadedStore.longitude,
                    loadedStore.street,
                    loadedStore.zipCode,
                    loadedStore.city,
                    userProfileId,
                    loadedStore.pickupStation
                )
                // The id returned here is the parent key for every opening-day row of this store.
                val storeId = storeDao.insertStore(storeEntity)

                // A null list of opening days, or a null list of times, is treated as empty. For
                // example, a store with 2 opening days of 3 times each writes 1 store row, 2 day
                // rows and 6 time rows.
                loadedStore.openingDays.orEmpty().forEach { openingDay ->
                    val openingDayId = storeDao.insertOpeningDay(
                        OpeningDayEntity(0L, storeId, openingDay.days, openingDay.extra)
                    )
                    openingDay.openingTimes.orEmpty().forEach { openingTime ->
                        storeDao.insertOpeningTime(
                            OpeningTimeEntity(openingTime.from, 0L, openingDayId, openingTime.to)
                        )
                    }
                }
                storeId
            }
        }

        val childEntities = loadedUserProfile.children.orEmpty().map { child ->
            ChildEntity(
                child.childId,
                child.birthDate,
                Child.EditStatus.fromValue(child.editStatus),
                child.firstName,
                Gender.fromString(child.gender),
                child.showBanner,
                userProfileId
            )
        }
        // Each child keeps the server's childId as its row id and is linked to the newly inserted
        // profile.
        childDao.insertChildren(ArrayList(childEntities))

        // Every address here is stored with type BILLING. A null first or last name is stored as
        // an empty string, and the preferred flag is copied unchanged.
        loadedUserProfile.billingAddresses.orEmpty().map { address ->
            AddressEntity(
                address.firstName ?: "",
                address.lastName ?: "",
                Gender.fromString(address.salutation),
                address.street,
                address.houseNumber,
                address.addressExtras,
                address.zipCode,
                address.city,
                Address.Type.BILLING,
                userProfileId,
                address.preferred
            )
        }.let {
            addressDao.insertAddresses(ArrayList(it))
        }

        // The result is read back from the database rather than built from the DTO, so it matches
        // what was persisted. first() takes only the first emission.
        // A missing profile yields null here, and the !! then throws.
        return watchUserProfile().first()!!
    }

    /**
     * The stored profile with its store, children and addresses; null while none is stored.
     */
    fun watchUserProfile(): Flow<UserProfile?> =
        userProfileDao.watchUserProfile()
            .flatMapLatest { userProfileWithChildrenAndAddresses ->
                if (userProfileWithChildrenAndAddresses == null) {
                    // A missing profile yields null.
                    flowOf(null)
                } else {
                    // The store is looked up by the profile's id, the same value syncInternal
                    // writes into the store row. flatMapLatest drops the previous store
                    // subscription each time the profile query emits again.
                    storeDao.watchWithOpeningDays(userProfileWithChildrenAndAddresses.userProfile.id)
                        .map { storeWithOpeningDaysAndTimes ->
                            with(userProfileWithChildrenAndAddresses) {
                                // Only the store comes from the inner store query; every other
                                // field comes from the outer profile query. When no store row
                                // exists, store is null. The Babywelt subscription is derived by
                                // userProfileFactory from the account type, the access flag and
                                // the expiry date.
                                UserProfile(
                                    accountType = userProfile.accountType,
                                    email = userProfile.email,
                                    firstName = userProfile.firstName,
                                    lastName = userProfile.lastName,
                                    gender = userProfile.gender,
                                    dayOfBirth = userProfile.dayOfBirth,
                                    interests = userProfile.interests,
                                    redeemedCoupons = userProfile.redeemedCoupons,
                                    amountSaved = userProfile.amountSaved,
                                    zipCode = userProfile.zipCode,
                                    store = storeWithOpeningDaysAndTimes?.toStore(),
                                    billingAddresses = addresses.map(AddressEntity::toAddressObject),
                                    children = children.map(ChildEntity::toChild),
                                    babyweltSubscription = userProfileFactory
                                        .getBabyweltSubscription(
                                            accountType = userProfile.accountType,
                                            hasAccessToOffers = userProfile.isBabyweltUser,
                                            accessToDate = userProfile.babyweltExpiryDate
                                        )
                                    ,
                                    consentId = userProfile.consentId
                                )
                            }
                        }
                }
            }


    /**
     * With the default runInTransaction = false, each step of syncInternal commits on its own, and
     * only the store block shares a transaction. A failure part-way through can therefore leave
     * the old profile deleted and the new one only partly written. Passing true runs the whole
     * delete, write and read-back in one transaction.
     */
    suspend fun syncWithDatabase(
        loadedUserProfile: UserProfileDto,
        runInTransaction: Boolean = false,
    ): UserProfile =
        try {
            if (runInTransaction) {
                database.withTransaction {
                    syncInternal(loadedUserProfile)
                }
            } else {
                syncInternal(loadedUserProfile)
            }
        } catch (cause: Exception) {
            // Coroutine cancellation is rethrown unchanged so that it keeps propagating. Any other
            // exception, such as a failed valueOf or the !! on a missing profile, is wrapped in a
            // RuntimeException with the original exception as its cause.
            throw cause.takeIf { it is CancellationException } ?: RuntimeException(cause)
        }

}
