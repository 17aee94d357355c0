/*
 * Fetches the birthday coupon once the view state is first observed and maps the result to Success
 * or Failure. Marking the coupon as shown is a separate call, made when the user clicks it.
 */
package de.ralmetra.app.android.ui.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import de.ralmetra.app.android.domain.coupons.GetBirthdayCoupon
import de.ralmetra.app.android.domain.coupons.SetBirthdayCouponShown
import de.ralmetra.app.android.models.coupon.CouponVO
import kotlinx.coroutines.launch

class BirthdaySplashViewModel(
    private val birthdayCouponUseCase: GetBirthdayCoupon,
    private val setBirthdayCouponShownUseCase: SetBirthdayCouponShown
) : ViewModel() {

    sealed interface ViewState {
        data class Success(val coupon: CouponVO) : ViewState
        object Failure : ViewState
    }

    val viewState: LiveData<ViewState> =
        liveData(viewModelScope.coroutineContext) {
            val state = when (val result = birthdayCouponUseCase(Unit)) {
                is Either.Right -> ViewState.Success(result.value)
                is Either.Left -> ViewState.Failure
            }
            emit(state)
        }

    fun onCouponClicked() {
        // Running in viewModelScope lets the call finish even though the fragment navigates away
        // right after the click.
        viewModelScope.launch {
            setBirthdayCouponShownUseCase(Unit)
        }
    }
}
