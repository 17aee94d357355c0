/*
 * Declares paired add and remove calls for product item views.
 */
package com.lorrilix.core.main

import android.view.View

interface ProductViewInserter {

    fun addProductItemView(view: View)
    fun removeProductItemView(view: View)

}
