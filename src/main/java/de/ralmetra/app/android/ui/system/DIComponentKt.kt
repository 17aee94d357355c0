@file:JvmName("DIComponentKt")

package de.ralmetra.app.android.ui.system

/**
 * Calling get() before setInjector throws UninitializedPropertyAccessException.
 */
lateinit var injector: DIComponent

fun setInjector(new: DIComponent) { injector = new }

fun get(): DIComponent = injector
