// Stand-in for the Dorsalin SDK's in-app message models and callback (com.dorsalin.sdk.models); see
// com.dorsalin.sdk.Dorsalin. Only the members the app's InAppMessageCallbackImpl uses.
package com.dorsalin.sdk.models

import android.content.Context

data class InAppMessage(val id: String, val name: String)

data class InAppMessageButton(val text: String?, val url: String?)

interface InAppMessageCallback {
    var trackActions: Boolean
    val overrideDefaultBehavior: Boolean

    fun inAppMessageShown(message: InAppMessage, context: Context)

    fun inAppMessageClickAction(message: InAppMessage, button: InAppMessageButton, context: Context)

    fun inAppMessageCloseAction(message: InAppMessage, button: InAppMessageButton?, interacted: Boolean, context: Context)

    fun inAppMessageError(message: InAppMessage?, errorMessage: String, context: Context)
}
