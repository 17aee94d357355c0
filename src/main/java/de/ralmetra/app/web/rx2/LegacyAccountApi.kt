/*
 * Adapts suspending calls on the two account API clients to RxJava 2 types, so callers that still
 * subscribe to streams can keep working. Each method forwards its arguments by name to one call on
 * accountApi or accountApiV2, wrapped in a kotlinx-coroutines-rx2 builder. rxCompletable is used
 * where the result is ignored, rxSingle where one value is returned, and rxObservable where the
 * value is sent as a one-item stream. These builders are cold: no request starts until someone
 * subscribes, each new subscription repeats the request, and disposing cancels the running
 * coroutine. The class keeps no state apart from the two clients.
 */
package de.ralmetra.app.web.rx2

import de.ralmetra.app.web.account.api.AccountApi
import de.ralmetra.app.web.account.api.AccountApiV2
import de.ralmetra.app.web.account.model.AccountDto
import de.ralmetra.app.web.account.model.AccountHashDto
import de.ralmetra.app.web.account.model.AdMeRequestDto
import de.ralmetra.app.web.account.model.BabyweltRequestDto
import de.ralmetra.app.web.account.model.BabyweltResponse
import de.ralmetra.app.web.account.model.ChangePasswordRequestDto
import de.ralmetra.app.web.account.model.ChildDto
import de.ralmetra.app.web.account.model.CreateAAccountRequestDto
import de.ralmetra.app.web.account.model.EditAddressResponseDto
import de.ralmetra.app.web.account.model.EmailWrapperDto
import de.ralmetra.app.web.account.model.LoginRequestDto
import de.ralmetra.app.web.account.model.LoginResponseDto
import de.ralmetra.app.web.account.model.RegisterDto
import de.ralmetra.app.web.account.model.UserProfileDto
import de.ralmetra.app.web.account.model.UserProfileEditDto
import de.ralmetra.app.web.account.model.UserProfileWithAccountHashesDto
import de.ralmetra.app.web.legal.model.LegalNoteContainerDto

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxObservable
import kotlinx.coroutines.rx2.rxSingle

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * The annotation makes the compiler warn at each remaining call site of this wrapper.
 */
@Deprecated(message = "usages should be migrated to coroutines")
class LegacyAccountApi(private val accountApi: AccountApi, private val accountApiV2: AccountApiV2) {

    /**
     * Any value returned by addMe is dropped. The Completable completes when the call returns and
     * signals onError if the call throws.
     */
    fun adMe(accountId: String, body: AdMeRequestDto): Completable = rxCompletable {
        accountApi.addMe(
            accountId = accountId,
            body = body
        )
    }

    /**
     * The returned ChildDto is delivered through onSuccess, and an exception from addChild is
     * delivered through onError instead.
     */
    fun addChild(accountId: String, accountHash: String, child: ChildDto): Single<ChildDto> = rxSingle {
        accountApi.addChild(
            accountId = accountId,
            accountHash = accountHash,
            child = child
        )
    }

    fun changePassword(requestBody: ChangePasswordRequestDto): Completable = rxCompletable {
        accountApi.changePassword(
            requestBody = requestBody
        )
    }

    /**
     * The Single carries the whole Response, so the subscriber sees the status and headers as well
     * as the AccountDto body.
     */
    fun createAAccount(request: CreateAAccountRequestDto): Single<Response<AccountDto>> = rxSingle {
        accountApi.createAAccount(
            request = request
        )
    }

    /**
     * Response<Unit> lets the caller read the status of the deletion even though there is no body
     * to use.
     */
    fun deleteAccount(
        accountId: String,
        accountHash: String,
        password: String
    ): Single<Response<Unit>> = rxSingle {
        accountApi.deleteAccount(
            accountId = accountId,
            accountHash = accountHash,
            password = password
        )
    }

    fun editAddress(
        accountId: String,
        accountHash: String,
        performAddressValidation: Boolean,
        userProfile: UserProfileEditDto
    ): Single<Response<EditAddressResponseDto>> = rxSingle {
        accountApi.editAddress(
            accountId = accountId,
            accountHash = accountHash,
            performAddressValidation = performAddressValidation,
            userProfile = userProfile
        )
    }

    /**
     * Emits exactly one LegalNoteContainerDto and then completes, because the producer block ends
     * after its single send. Subscribing again fetches the notes again.
     */
    fun getRegisterLegalNotes(): Observable<LegalNoteContainerDto> = rxObservable {
        send(
            accountApi.getRegisterLegalNotes()
        )
    }

    /**
     * Like getRegisterLegalNotes, the Observable yields one Response and then completes. The three
     * values are passed to the client unchanged.
     */
    fun getUserProfile(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Header("X-Triggered-By") triggeredBy: String
    ): Observable<Response<UserProfileWithAccountHashesDto>> = rxObservable {
        send(
            accountApi.getUserProfile(
                accountId = accountId,
                accountHash = accountHash,
                triggeredBy = triggeredBy
            )
        )
    }

    /**
     * Login goes to the second client, accountApiV2, as do registerLogin, resetPassword and
     * validateMail. Every other method uses accountApi.
     */
    fun login(@Body loginRequest: LoginRequestDto): Single<Response<LoginResponseDto>> = rxSingle {
        accountApiV2.login(
            loginRequest = loginRequest
        )
    }

    fun registerBabywelt(
        accountId: String,
        accountHash: String,
        babyweltRequest: BabyweltRequestDto,
        performAddressValidation: Boolean
    ): Single<Response<BabyweltResponse>> = rxSingle {
        accountApi.registerBabywelt(
            accountId = accountId,
            accountHash = accountHash,
            babyweltRequest = babyweltRequest,
            performAddressValidation = performAddressValidation
        )
    }

    /**
     * The LoginResponseDto is sent as the only item. If registerLogin throws, the stream ends with
     * onError before anything is emitted.
     */
    fun registerLogin(register: RegisterDto): Observable<LoginResponseDto> = rxObservable {
        send(
            accountApiV2.registerLogin(register = register)
        )
    }

    /**
     * Here accountHash is an AccountHashDto object rather than the plain String used by the other
     * methods.
     */
    fun resendMail(
        accountId: String,
        accountHash: AccountHashDto
    ): Completable = rxCompletable {
        accountApi.resendMail(accountId = accountId, accountHash = accountHash)
    }

    fun resetPassword(mail: EmailWrapperDto): Completable = rxCompletable {
        accountApiV2.resetPassword(mail = mail)
    }

    /**
     * Completes once the unsubscribe call returns, and any result it gives is discarded.
     */
    fun unsubscribeChild(accountId: String, childId: String, accountHash: String): Completable =
        rxCompletable {
            accountApi.unsubscribeChild(
                accountId = accountId,
                childId = childId,
                accountHash = accountHash
            )
        }

    fun updateChild(
        accountId: String,
        childId: String,
        accountHash: String,
        child: ChildDto
    ): Single<ChildDto> = rxSingle {
        accountApi.updateChild(
            accountId = accountId,
            childId = childId,
            accountHash = accountHash,
            child = child
        )
    }

    fun uploadUserProfile(
        accountId: String,
        accountHash: String,
        userProfile: UserProfileEditDto
    ): Single<UserProfileDto> = rxSingle {
        accountApi.uploadUserProfile(
            accountId = accountId,
            accountHash = accountHash,
            userProfile = userProfile
        )
    }

    /**
     * The caller reads the outcome of the validation from the Response status, since the Unit body
     * carries no data.
     */
    fun validateMail(mail: EmailWrapperDto): Single<Response<Unit>> = rxSingle {
        accountApiV2.validateMail(mail = mail)
    }
}
