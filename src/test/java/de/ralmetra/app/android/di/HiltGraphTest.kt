package de.ralmetra.app.android.di

import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.ui.RalmetraApplication
import de.ralmetra.app.android.ui.system.SingletonDependencies
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HiltGraphTest {

    @Test
    fun startInjectsTheApplicationFromOneSingletonGraph() {
        val app = RuntimeEnvironment.getApplication() as RalmetraApplication

        // Each lateinit field throws when Hilt did not inject it in onCreate.
        listOf(app.world, app.productReviewsRepository, app.appIconBadgeHandler, app.cartImagesPreloading, app.pushManager)
            .forEach { assertNotNull(it) }
        // The entry point the older screens' component reads hands out the application's own singletons.
        val dependencies = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java)
        assertSame(app.mainNavigationController, dependencies.mainNavigationController())
        assertSame(app.pushManager, dependencies.pushManager())
    }
}
