/*
 * Lazy ViewModel delegates for activities and fragments that obtain ViewModels through the shared,
 * injected ViewModelFactory instead of the default factory.
 */
@file:JvmName("ViewModelFactoryKt")

package de.ralmetra.app.android.core

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel

inline fun <reified VM : ViewModel> ComponentActivity.myViewModels() =
    viewModels<VM> { ViewModelFactory.instance }

inline fun <reified VM : ViewModel> Fragment.myViewModels() =
    viewModels<VM> { ViewModelFactory.instance }
