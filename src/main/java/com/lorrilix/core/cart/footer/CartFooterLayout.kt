/*
 * Describes a cart footer that exposes its root view and pay button, forwards presentation
 * requests to a listener, and renders one of three states.
 */
package com.lorrilix.core.cart.footer

import android.view.View
import com.lorrilix.core.cart.evaluation.CartEvaluation

interface CartFooterLayout {

    fun setListener(cartFooterListener: CartFooterListener)

    fun getView(): View
    fun getPayButton(): PayButton

    fun setState(state: State)

    sealed class State {
        object Loading : State()
        object Error : State()

        data class ReadyForPayment(val cartEvaluation: CartEvaluation) : State()
    }
}
