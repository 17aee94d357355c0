/*
 * These function objects are steps of Rx chains for account creation, login, deletion and mail
 * validation. Most of them delegate to AccountManager. They either store results through it before
 * passing the response on, or turn HTTP responses into LoginStatus values or errors. Suspend calls
 * into AccountManager are bridged to Single through rxSingle, so they run only when the Single is
 * subscribed.
 */
package de.ralmetra.app.android.business.account

import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.web.HttpErrorTransformer
import de.ralmetra.app.web.account.model.AccountDto
import de.ralmetra.app.web.account.model.LoginRequestDto
import de.ralmetra.app.web.account.model.LoginResponseDto
import de.ralmetra.app.web.account.model.UserProfileDto
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.HttpException
import retrofit2.Response

internal class AccountSingleMapper(
    private val accountManager: AccountManager
) : (Response<AccountDto>) -> Single<Response<AccountDto>> {

    /**
     * A successful response with a body is emitted unchanged, but only after createAccount
     * completes; a failure there becomes the Single's error. Unsuccessful responses, and responses
     * with a null body, pass straight through and nothing is stored.
     */
    override fun invoke(accountResponse: Response<AccountDto>): Single<Response<AccountDto>> {
        val body = accountResponse.body()
        return if (accountResponse.isSuccessful && body != null) {
            // The created account is stored before the response is passed on.
            rxSingle {
                accountManager.createAccount(body)
                accountResponse
            }
        } else {
            Single.just(accountResponse)
        }
    }
}

internal class LoginSingleMapper(
    private val accountManager: AccountManager
) : (Response<LoginResponseDto>) -> Single<LoginStatus> {

    /**
     * There are three outcomes. A successful response with a body goes to handleLoginResponse on
     * the io scheduler, and any error there becomes FAILED. A 412 error body that parses into a
     * profile becomes USER_NOT_COMPLETE carrying that profile. Every other case is FAILED,
     * including success with a null body.
     */
    override fun invoke(response: Response<LoginResponseDto>): Single<LoginStatus> {
        if (response.isSuccessful) {
            return response.body()?.let { body ->
                accountManager.handleLoginResponse(body)
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn { LoginStatus(LoginStatus.Status.FAILED, null) }
            } ?: Single.just(
                LoginStatus(LoginStatus.Status.FAILED, null)
            )
        }
        if (response.errorBody() != null) {
            val result = HttpErrorTransformer.transformErrorBody(response, UserProfileDto::class.java)
            // 412: the account exists but the profile still has to be completed
            if (result.body != null && 412 == result.statusCode) {
                val profileDto = result.body!!
                // The DTO's accountType must be the exact name of an AccountType constant, or
                // valueOf throws out of invoke.
                val accountType = UserProfile.AccountType.valueOf(profileDto.accountType)
                val interests = profileDto.interests ?: emptyList()
                val subscription = accountManager.userProfileFactory.getBabyweltSubscription(
                    accountType,
                    profileDto.isBabyweltUser == true,
                    profileDto.babyweltExpiryDate
                )
                // The profile is built from the error body alone; the positions given null and
                // empty lists take no data from the DTO.
                val userProfile = UserProfile(
                    accountType,
                    profileDto.email,
                    profileDto.firstName,
                    profileDto.lastName,
                    Gender.fromString(profileDto.gender),
                    profileDto.dayOfBirth,
                    interests,
                    profileDto.redeemedCoupons,
                    profileDto.amountSaved.toDouble(),
                    profileDto.zipCode,
                    null,
                    emptyList(),
                    emptyList(),
                    subscription,
                    profileDto.consentId
                )
                return Single.just(
                    LoginStatus(LoginStatus.Status.USER_NOT_COMPLETE, userProfile)
                )
            }
        }
        return Single.just(
            LoginStatus(LoginStatus.Status.FAILED, null)
        )
    }
}

internal class LoginProfileMapper(
    private val accountManager: AccountManager
) : (UserProfile) -> Single<LoginStatus> {

    /**
     * Runs the suspend profile handling on subscription and emits the LoginStatus it returns.
     */
    override fun invoke(userProfile: UserProfile): Single<LoginStatus> =
        rxSingle { accountManager.handleLoginUserProfileBlock(userProfile) }
}

internal class LoginRequestMapper(
    private val accountManager: AccountManager
) : (LoginRequestDto) -> Single<Response<LoginResponseDto>> {

    /**
     * Only forwards to the legacy account API's login; no mapping happens here.
     */
    override fun invoke(loginRequest: LoginRequestDto): Single<Response<LoginResponseDto>> =
        accountManager.legacyAccountApi.login(loginRequest)
}

internal class DeleteAccountMapper(
    private val accountManager: AccountManager
) : (String) -> Single<Unit> {

    override fun invoke(mPassword: String): Single<Unit> {
        // map { } discards deleteAccount's result, so callers see only completion as Unit.
        return accountManager.deleteAccount(mPassword).map { }
    }
}

internal class DeleteAccountErrorMapper(
    private val resultSingle: Single<Unit>
) : (Response<Unit>) -> Single<Unit> {

    /**
     * An unsuccessful response becomes a Single that fails with HttpException(response) when
     * subscribed. For a successful one, the resultSingle passed in is returned, so its outcome
     * decides the result, not the response.
     */
    override fun invoke(response: Response<Unit>): Single<Unit> {
        if (!response.isSuccessful) {
            return Single.fromCallable<Unit> {
                throw HttpException(response)
            }
        }
        return resultSingle
    }
}

internal class ValidateMailFailureMapper : (Throwable) -> Single<AccountManager.ValidateMailStatus> {

    /**
     * Only status 400, as HttpErrorTransformer reads it from the throwable, is recovered, as
     * SYNTAX_ERROR. Any other status re-emits the original throwable as the error.
     */
    override fun invoke(throwable: Throwable): Single<AccountManager.ValidateMailStatus> =
        if (HttpErrorTransformer.transformError<Any>(throwable, null).statusCode != 400) {
            Single.error<AccountManager.ValidateMailStatus>(throwable)
        } else {
            Single.just(
                AccountManager.ValidateMailStatus.SYNTAX_ERROR
            )
        }
}
