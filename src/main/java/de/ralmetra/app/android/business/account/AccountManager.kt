package de.ralmetra.app.android.business.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager
import de.ralmetra.app.android.business.device.DeviceManager
import de.ralmetra.app.android.business.shopping.ShoppingManager
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.account.isAccountTypeA
import de.ralmetra.app.android.models.account.isAccountTypeP
import de.ralmetra.app.android.ui.babywelt.ChildInstanceState
import de.ralmetra.app.android.ui.babywelt.registration.AddressDisplayModel
import de.ralmetra.app.android.ui.wallet.QrCodeManager
import de.ralmetra.app.business.factory.UserProfileFactory
import de.ralmetra.app.core.auth.AuthLifecycleAware
import de.ralmetra.app.core.auth.onAfterLogin
import de.ralmetra.app.core.auth.onBeforeLogout
import de.ralmetra.app.web.account.api.AccountApi
import de.ralmetra.app.web.account.model.AccountDto
import de.ralmetra.app.web.account.model.AccountHashDto
import de.ralmetra.app.web.account.model.BabyweltRequestDto
import de.ralmetra.app.web.account.model.EmailWrapperDto
import de.ralmetra.app.web.account.model.LoginRequestDto
import de.ralmetra.app.web.account.model.LoginResponseDto
import de.ralmetra.app.web.account.model.asAccount
import de.ralmetra.app.web.interceptor.ErrorHandlingRequestInterceptor
import de.ralmetra.app.web.rx2.LegacyAccountApi
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.Response
import timber.log.Timber

@Singleton
class AccountManager @Inject internal constructor(
    private val accountInfo: AccountInfo,
    internal val accountApi: AccountApi,
    val legacyAccountApi: LegacyAccountApi,
    private val deviceManager: DeviceManager,
    errorHandlingRequestInterceptor: ErrorHandlingRequestInterceptor,
    private val qrCodeManager: QrCodeManager,
    private val accountDataStorage: AccountDataStorage,
    private val legalNoteManager: LegalNoteManager,
    private val sessionDelegate: SessionDelegate,
    internal val userProfileFactory: UserProfileFactory,
    private val shoppingManager: ShoppingManager,
    private val authLifecycleAwares: @JvmSuppressWildcards Set<@JvmSuppressWildcards AuthLifecycleAware>
) {
    init {
        // Both Completables are cold, so handing them over runs nothing; clearing or logging out
        // happens only when the interceptor subscribes.
        errorHandlingRequestInterceptor.setClearAccountCompletable(rxClearAccount())
        errorHandlingRequestInterceptor.setLogoutCompletable(logout())
    }

    /**
     * Order: QR code, then stored account data, then the cached shopping list.
     */
    suspend fun clearAccount() {
        qrCodeManager.deleteQrCode()
        accountDataStorage.clearAccountData()
        shoppingManager.cachedShoppingList = null
    }

    fun completeBabyweltRegistration(
        accountId: String,
        childInstanceState: ChildInstanceState?,
        addressDisplayModel: AddressDisplayModel,
        newsletterConsent: Boolean
    ) = rxSingle {
        // The fetched legal notes become the policies of the babywelt request below.
        legalNoteManager.fetchAndSaveLegalNotes("106", Trigger.Undefined)
    }
        .subscribeOn(Schedulers.io())
        .flatMap { policies ->
            val babyweltRequestDto = BabyweltRequestDto.from(childInstanceState, addressDisplayModel, policies)
            rxSingle {
                // Account data is read only after the legal notes have been fetched, when the
                // inner Single is subscribed.
                completeBabyweltRegistrationBlock(accountId, babyweltRequestDto, newsletterConsent)
            }
        }

    /**
     * The request step of completeBabyweltRegistration, also used by BabyweltRegistrationMapper.
     * (The body is the one the Single above ran.)
     */
    internal suspend fun completeBabyweltRegistrationBlock(
        accountId: String,
        babyweltRequestDto: BabyweltRequestDto,
        newsletterConsent: Boolean
    ) = run {
        val accountData = accountInfo.getData()
            ?: throw IllegalStateException("Cannot complete babywelt registration without account data")
        accountApi.registerBabywelt(accountId, accountData.accountHash, babyweltRequestDto, newsletterConsent)
    }

    /**
     * Single.just builds the request when login() is called, so the account hash and id are read
     * then, not at subscription.
     */
    fun login(mail: String?, password: String?) = rxSingle {
        val accountData = accountInfo.getData()
        LoginRequestDto(accountData?.accountHash, accountData?.accountId, password, mail)
    }
        .flatMap { loginRequestDto ->
            // Login with email and password
            legacyAccountApi.login(loginRequestDto)
        }
        .flatMap { response ->
            // Store the logged-in account; a 412 carries the profile still to be completed
            LoginSingleMapper(this).invoke(response)
        }
        .doOnError { error -> Timber.e(error) }

    /**
     * Runs the logout hooks of all [AuthLifecycleAware]s and clears the stored account afterwards.
     */
    fun logout(): Completable =
        rxCompletable { authLifecycleAwares.onBeforeLogout() }.andThen(
            rxClearAccount()
        )

    /**
     * Posts true once the reset mail is requested, false on any failure.
     */
    fun requestPasswordReset(email: String): LiveData<Boolean> = MutableLiveData<Boolean>().also { result ->
        legacyAccountApi.resetPassword(EmailWrapperDto(email))
            .subscribeOn(Schedulers.io())
            .subscribe({ result.postValue(true) }, { error -> Timber.e(error); result.postValue(false) })
    }

    /**
     * Any failure, including missing account data, yields false rather than an error.
     */
    fun resendVerificationMail(): Single<Boolean> = rxSingle {
        val accountData = accountInfo.getData()
            ?: throw IllegalStateException("Cannot resend verification mail without account data")
        accountApi.resendMail(accountData.accountId, AccountHashDto(accountData.accountHash))
    }
        .map { true }
        .onErrorResumeNext { _: Throwable -> Single.just(false) }

    fun createAAccount(
        accountDto: AccountDto,
        response: Response<AccountDto>,
    ): Single<Response<AccountDto>> = Single.defer {
        // Stores the account before marking the first login, then returns the given response
        // unchanged.
        rxSingle {
            createAccount(accountDto)
            sessionDelegate.setFirstUserLogin()
            response
        }
    }

    /**
     * The splash's account check: a stored account is valid; without one, none is found and the login shows.
     * (GUESS: no web service has a validate call; written from the older version's validateAccount.)
     */
    fun validateAccount(): Single<ValidateAccountStatus> = Single.fromCallable {
        if (accountInfo.hasValidAccount()) ValidateAccountStatus.SUCCESS else ValidateAccountStatus.NO_ACCOUNT_FOUND
    }

    /**
     * Deletes a user account.
     *
     * @param password the password the user wants to use for authentication
     * @return api response code that can be interpreted by caller
     */
    fun deleteAccount(password: String?): Single<Response<Unit>> = Single.defer {
        // Missing account data fails the Single before any request is sent.
        rxSingle {
            val accountData = accountInfo.getData()
                ?: throw IllegalStateException("Cannot delete account without account data")
            // A null password throws inside rxSingle, so the returned Single fails instead of the
            // caller throwing.
            accountApi.deleteAccount(
                accountId = accountData.accountId,
                accountHash = accountData.accountHash,
                password = password!!
            )
        }
    }

    enum class ValidateMailStatus {
        EXISTS,
        NOT_EXISTS,
        SYNTAX_ERROR,
        UNKNOWN;

        companion object
    }

    internal suspend fun createAccount(accountDto: AccountDto) {
        accountDataStorage.setAccount(accountDto)
    }

    internal fun handleLoginResponse(loginResponseDto: LoginResponseDto): Single<LoginStatus> =
        rxSingle {
            // Wipes the previous account's QR code, stored data and cached shopping list before
            // the new account is stored, so no data from the previous login survives into the new
            // one.
            clearAccount()
            val account = loginResponseDto.asAccount()
            createAccount(accountDto = account)
            val userProfile = accountDataStorage.clearOldAccountAndSaveNewAccount(loginResponseDto)
            // Login hooks run only after the new account is stored, so they see the new account.
            authLifecycleAwares.onAfterLogin()
            userProfile
        }.flatMap { userProfile ->
            rxSingle { handleLoginUserProfileBlock(userProfile) }
        }

    /**
     * The last step of handleLoginResponse: marks the first login of the session and reports OK
     * with the stored profile. (LoginProfileMapper runs
     * this step under this name.)
     */
    internal suspend fun handleLoginUserProfileBlock(userProfile: UserProfile): LoginStatus {
        sessionDelegate.setFirstUserLogin()
        return LoginStatus(LoginStatus.Status.OK, userProfile)
    }

    companion object {

        /**
         * indicates that no user profile exists or that it is of account type A.
         */
        fun needsProfileCompletion(userProfile: Optional<UserProfile>): Boolean {
            // No profile counts as needing completion; otherwise only account type A does.
            return if (!userProfile.isPresent) {
                true
            } else {
                userProfile.get().isAccountTypeA()
            }
        }

        /**
         * indicates that a user profile is a business account.
         */
        fun isBusinessAccount(userProfile: Optional<UserProfile>): Boolean {
            // No profile is never a business account.
            return if (!userProfile.isPresent) {
                false
            } else {
                userProfile.get().accountType == UserProfile.AccountType.B
            }
        }

        fun isProfileValid(userProfile: Optional<UserProfile>): Boolean {
            // No profile is invalid; otherwise only account type P is valid.
            return if (!userProfile.isPresent) {
                false
            } else {
                userProfile.get().isAccountTypeP()
            }
        }
    }

    /**
     * indicates whether the delete account process was successful or unsuccessful.
     */
    enum class DeleteAccountResult {
        SUCCESS, WRONG_PASSWORD, UNKNOWN_ERROR
    }
}

/**
 * Clears the stored account as a [Completable].
 */
fun AccountManager.rxClearAccount(): Completable = rxCompletable { clearAccount() }
