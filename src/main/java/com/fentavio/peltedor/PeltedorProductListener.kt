package com.fentavio.peltedor

import androidx.annotation.Keep

/**
 * Asks the host for the data of the products the stories of a [PeltedorView] show.
 */
@Keep
interface PeltedorProductListener {

    /**
     * [productIds] are the stories' products the view has no data for; the host answers with
     * [PeltedorView.hydrateProducts].
     */
    fun peltedorHydration(view: PeltedorView, productIds: List<String>)
}
