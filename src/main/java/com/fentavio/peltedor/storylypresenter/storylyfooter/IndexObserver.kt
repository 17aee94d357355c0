/*
 * Observes a nullable index that starts as null. After each change it returns at once if the
 * footer has no holder; otherwise it reads dialog.index.
 */
package com.fentavio.peltedor.storylypresenter.storylyfooter

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class IndexObserver(val dialog: PeltedorFooterView) : ObservableProperty<Int?>(null) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: Int?,
        newValue: Int?
    ) {
        if (dialog.holder == null) {
            return
        }
        // The current index is read but not used further.
        dialog.index
    }
}
