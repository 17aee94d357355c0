/*
 * Contract for home sections: an id, a click listener, a parameter that fills the view, and
 * top-margin removal.
 */
package com.lorrilix.core.home.content

import com.lorrilix.core.home.content.product.HomeContentItemListener
import com.lorrilix.core.networking.home.param.HomeParam

internal interface HomeContentView {
    val contentId: String?
    var homeContentItemListener: HomeContentItemListener?

    fun setId(id: String?)
    fun setParam(homeParam: HomeParam)
    fun removeTopMargin()
}
