/*
 * Merges four live sources (the QR code bitmap, the account id, the feature config and the user
 * profile) into one UiState for the wallet screen. Each time any source emits, loadState runs
 * again on the IO dispatcher and fetches wallet content and scan animation content before it
 * builds a WalletUiModel. The result is cached as a StateFlow, which is also exposed as LiveData.
 */
package de.ralmetra.app.android.ui.wallet

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.domain.banner.GetContent
import de.ralmetra.app.android.domain.wallet.GetWalletContent
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.account.isAccountTypeA
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.core.remoteconfig.RemoteConfig
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow

@HiltViewModel
class WalletViewModel @Inject constructor(
    qrCodeManager: QrCodeManager,
    accountInfo: AccountInfo,
    familyAndFriendsRepository: RsmFamilyAndFriendsRepository,
    userProfileRepository: UserProfileRepository,
    private val getWalletContent: GetWalletContent,
    private val getContent: GetContent,
    @IoDispatcher dispatcher: CoroutineDispatcher) : ViewModel() {
    /**
     * combine calls loadState only after every source has emitted at least once; until then the
     * state stays Loading(false). With WhileSubscribed(5000), the sources stay collected for 5
     * seconds after the last subscriber leaves, so a quick resubscribe reuses the running
     * upstream.
     */
    val viewState: StateFlow<UiState<WalletUiModel, Unit>> =
        combine(
            qrCodeManager.qrCodeSubject.asFlow().map { it.orElse(null) },
            accountInfo.observeAccount(),
            familyAndFriendsRepository.state,
            userProfileRepository.userProfile,
            ::loadState)
            .flowOn(dispatcher)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiState.Loading(false))
    /**
     * The parameters arrive in the same order as the flows given to combine. An empty QR Optional
     * has already been mapped to null.
     */
    private suspend fun loadState(
        qrCodeBitmap: Bitmap?,
        accountId: String?,
        remoteConfig: RemoteConfig,
        userProfile: UserProfile?
    ): UiState<WalletUiModel, Unit> {
        // A Left result produces Error(null), whatever the other inputs are.
        val walletContent = getWalletContent.invoke(Unit)
        return when(walletContent) {
            is Either.Right -> {
                val hasPackageCoupons = walletContent.value.packageCoupons.isNotEmpty()
                // A failed content lookup counts as "no animation" here rather than as an error.
                val hasScannerAnimation = getContent.invoke(GetContent.Strategy.ByType(Content.Type.SCAN_ANIMATION)).let { it is Either.Right && it.value.isNotEmpty() }
                // Coupons take precedence over the animation. For example, with 2 package coupons
                // and animation content present, the result is PackageCoupons.
                val containerContent =
                    when {
                        hasPackageCoupons -> WalletUiModel.ContainerContent.PackageCoupons(walletContent.value.packageCoupons.toPersistentList())
                        hasScannerAnimation -> WalletUiModel.ContainerContent.ScannerAnimation
                        else -> WalletUiModel.ContainerContent.None
                    }
                // A null QR bitmap makes the whole function return Error(null) early, even when
                // the wallet content loaded.
                UiState.Success(
                    qrCodeBitmap?.let {
                        // showDigibonButton needs the feature flag on and no animation in the
                        // container. With the flag on, no coupons and animation present, it is
                        // false. isRegisteredAccount is false for a null profile or an
                        // account-type-A profile, and true otherwise.
                        WalletUiModel(
                            qrCodeBitmap = it,
                            accountId = accountId,
                            isLimitedAccess = walletContent.value.isLimitedAccess,
                            couponsInWalletCount = walletContent.value.couponsInWalletCount,
                            containerContent = containerContent,
                            showDigibonButton = remoteConfig.features.isDigibonEnabled && containerContent !is WalletUiModel.ContainerContent.ScannerAnimation,
                            isRegisteredAccount = userProfile?.isAccountTypeA()?.not() ?: false
                        )
                    } ?: return UiState.Error(null)
                )
            }
            is Either.Left -> UiState.Error(null)
        }
    }
    /**
     * This is a LiveData view of the same StateFlow, collected in viewModelScope's coroutine
     * context.
     */
    val stateLiveData = viewState.asLiveData(context = viewModelScope.coroutineContext)
}
