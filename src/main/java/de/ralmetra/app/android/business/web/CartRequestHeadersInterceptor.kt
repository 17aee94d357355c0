package de.ralmetra.app.android.business.web

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import de.ralmetra.app.android.ui.system.World
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The cart API takes the same headers as the app's other services.
 */
@Singleton
class CartRequestHeadersInterceptor @Inject constructor(
    @ApplicationContext context: Context,
    world: World,
    sharedPreferences: SharedPreferences
) : DefaultRequestHeadersInterceptor(context, world, sharedPreferences)
