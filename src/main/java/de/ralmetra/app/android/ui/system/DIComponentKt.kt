@file:JvmName("DIComponentKt")

package de.ralmetra.app.android.ui.system

/**
 * Calling get() before setInjector throws UninitializedPropertyAccessException.
 */
lateinit var injector: DIComponent
    private set

fun setInjector(new: DIComponent) { injector = new }

fun get(): DIComponent = injector

/** The component, as the older screens ask for it (DIComponentKt.getDiComponent()). */
val diComponent: DIComponent get() = injector
