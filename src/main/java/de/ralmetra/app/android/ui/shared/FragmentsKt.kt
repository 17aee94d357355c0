/*
 * Finds the child fragment with id nav_host_fragment; the result is null when it is absent or when
 * it is not a NavHostFragment.
 */
@file:JvmName("FragmentsKt")

package de.ralmetra.app.android.ui.shared

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.R

fun Fragment.findNavHostFragment(): NavHostFragment? = childFragmentManager
    .findFragmentById(R.id.nav_host_fragment)
    ?.let { it as? NavHostFragment }
