/*
 * Callback contract for product taps and link taps coming from home content views.
 */
package com.lorrilix.core.home.content.product

import com.lorrilix.core.ui_datamodel.UIProduct

interface HomeContentItemListener {
    fun onItemClick(uiProduct: UIProduct)
    fun onURLClick(title: String?, url: String)
}
