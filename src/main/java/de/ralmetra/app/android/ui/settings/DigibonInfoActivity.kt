/*
 * Shows a screen titled from the help_item_digibon string. It inflates the shared
 * toolbar-and-Compose layout, wires the toolbar's back button to finish, and fills the Compose
 * view with the app theme around a full-screen, centered box.
 */
package de.ralmetra.app.android.ui.settings

import androidx.core.app.ActivityCompat
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.designsystem.RsmTheme
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import javax.inject.Inject

@AndroidEntryPoint
internal class DigibonInfoActivity : Hilt_DigibonInfoActivity() {
    /**
     * Filled by Hilt during super.onCreate, so it is ready by the time the composition below reads
     * it for RsmTheme.
     */
    @Inject
    internal lateinit var timeProvider: SystemTimeProvider
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_compose)
        // requireViewById throws if the layout lacks this id, so activity_base_compose must keep
        // both the toolbar and compose_view ids.
        val toolbar: MaterialToolbar = ActivityCompat.requireViewById<MaterialToolbar>(this, R.id.toolbar)
        toolbar.setTitle(toolbar.getContext().getString(R.string.help_item_digibon))
        toolbar.setNavigationOnClickListener { this.finish() }
        toolbar.applyRespectWithDefaults()
        val composeView = ActivityCompat.requireViewById<ComposeView>(this, R.id.compose_view)
        // Disposes the composition when the view tree's lifecycle is destroyed, not when the view
        // detaches.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            RsmTheme(
                timeProvider = timeProvider,
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                }
            }
        }
    }

    public companion object {
    }
}
