package de.ralmetra.app.android.ui.main

import de.ralmetra.app.android.ui.home.clearKeyValueStore
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.home.couponDto
import de.ralmetra.app.android.ui.home.storeCoupons
import de.ralmetra.app.android.ui.system.composeTexts
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.resumeComposeDispatcher
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A prize coupon that the coupon sync stored is offered on the main screen in the free-coupon sheet, which leads to it. */
@RunWith(RobolectricTestRunner::class)
class FreeCouponSheetTest {

    private val app = RuntimeEnvironment.getApplication().also {
        seedRemoteConfig(it)
        resumeComposeDispatcher()
        shadowOf(it).grantPermissions("android.permission.POST_NOTIFICATIONS")
    }

    /** The app's key-value store outlives a test in this JVM (earlier main screens stored their check times): a fresh install's. */
    @Before
    fun freshStore() = clearKeyValueStore()

    @Test
    fun aNewPrizeCouponIsOfferedAndOpened() {
        storeCoupons(couponDto("prize-1", "4000000000011", "Gratis-Kaffee").copy(couponType = 3))
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val sheet = idleUntil { host.childFragmentManager.fragments.filterIsInstance<FreeCouponSheetFragment>().firstOrNull()?.dialog }
        val root = sheet.window!!.decorView
        idleUntil { composeTexts(root).takeIf { app.getString(R.string.free_coupon_sheet_title) in it } }
        assertTrue(app.getString(R.string.free_coupon_sheet_text) in composeTexts(root))

        click(root, "freeCouponSheetGoToCouponButton")
        idleUntil { host.navController.currentDestination?.id?.takeIf { it == R.id.coupon_details } }
        assertEquals("4000000000011", host.navController.currentBackStackEntry?.arguments?.getString("ean"))
    }

    /** Clicks the Compose node with [tag] through its semantics, as an accessibility service would. */
    private fun click(root: android.view.View, tag: String) {
        fun roots(v: android.view.View): List<ViewRootForTest> = (v as? ViewRootForTest)?.let(::listOf)
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        val node = roots(root).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag }
        val target = generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
        target.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
