package com.usercentrics.sdk.ui.components.sdk

import android.view.View

internal class ViewClickListener(
    private val view: UCSDKView,
    private val action: Int
) : View.OnClickListener {
    /**
     * The clicked view argument is ignored; the action fixed at construction decides.
     */
    override fun onClick(v: View?) {
        when (action) {
            // 0 runs the view model's callback, any other value the view's own handler
            0 -> view.viewModel.dismissCallback?.invoke()
            else -> view.handleClick()
        }
    }
}
