/*
 * Lets a footer ask its host to present an activity intent.
 */
package com.lorrilix.core.cart.footer

import android.content.Intent

interface CartFooterListener {

    fun cartFooterRequestsActivityPresentation(intent: Intent)
}
