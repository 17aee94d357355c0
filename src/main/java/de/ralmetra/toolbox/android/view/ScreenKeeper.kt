package de.ralmetra.toolbox.android.view

import androidx.fragment.app.FragmentActivity

/**
 * Keeps a reference to the given activity, so an instance must not outlive it.
 */
class ScreenKeeper(private val activity: FragmentActivity)
