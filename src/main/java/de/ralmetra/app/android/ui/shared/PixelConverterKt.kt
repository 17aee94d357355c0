/*
 * Build a PixelConverter from a Context, View, Fragment or ViewBinding root. The Fragment form
 * needs an attached fragment, because requireContext throws otherwise.
 */
@file:JvmName("PixelConverterKt")

package de.ralmetra.app.android.ui.shared

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun Context.forContext() = PixelConverter(this)

fun View.forView() = context.forContext()

fun Fragment.forFragment() = PixelConverter(requireContext())

fun ViewBinding.forBinding() = root.forView()
