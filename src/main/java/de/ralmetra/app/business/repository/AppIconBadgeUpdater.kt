/*
 * Declares an injectable class that holds the application Context and has no other members.
 */
package de.ralmetra.app.business.repository

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context

class AppIconBadgeUpdater @Inject constructor(
    @ApplicationContext private val context: Context,
)
