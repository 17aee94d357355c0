/*
 * Dagger module binding Context to the application context of the application it is built with.
 */
package de.ralmetra.app.android.ui.system

import android.content.Context
import dagger.Module
import dagger.Provides
import de.ralmetra.app.android.ui.RalmetraApplication

@Module
class SystemModule(application: RalmetraApplication) {

    private val context = application.applicationContext

    @Provides
    fun provideContext(): Context = context
}
