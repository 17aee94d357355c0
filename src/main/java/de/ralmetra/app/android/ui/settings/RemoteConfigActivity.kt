/*
 * Renders a debug screen of the current remote config values. The activity sets up the shared
 * toolbar-and-Compose layout, then collects two state flows from its view model. While the loading
 * flag is true, only a loading indicator shows; otherwise a scrolling column shows a reset button
 * and one row per config value. The button calls refresh, which holds the loading flag up until
 * the repository has refetched, and the config flow then carries the new values into the rows.
 * Each row comes from showConfigRow, which copies its key and value when tapped.
 */
package de.ralmetra.app.android.ui.settings

import androidx.core.app.ActivityCompat
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.android.ui.designsystem.RsmButton
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.designsystem.RsmTheme
import de.ralmetra.designsystem.core.molecule.Loading
import de.ralmetra.designsystem.util.rememberCopyAction
import de.ralmetra.toolbox.datetime.TimeProvider
import javax.inject.Inject

@AndroidEntryPoint
class RemoteConfigActivity : Hilt_RemoteConfigActivity() {
    /**
     * Injected by Hilt during super.onCreate; RsmTheme reads it inside setContent, which only runs
     * after that.
     */
    @Inject
    lateinit var timeProvider: TimeProvider
    /**
     * The viewModels delegate creates this lazily and keeps it across configuration changes, so a
     * refresh in flight survives rotation.
     */
    private val viewModel: RemoteConfigViewModel by viewModels()

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_compose)
        // The view is found as a MaterialToolbar but held as its Toolbar supertype, which is all
        // the title and navigation calls need.
        val toolbar: Toolbar = ActivityCompat.requireViewById<MaterialToolbar>(this, R.id.toolbar)
        toolbar.title = "Aktuelle RemoteConfig"
        toolbar.setNavigationOnClickListener { this.finish() }
        toolbar.applyRespectWithDefaults()
        ActivityCompat.requireViewById<ComposeView>(this, R.id.compose_view).setContent {
            RsmTheme(
                timeProvider = timeProvider,
            ) {
                Surface {
                    // collectAsStateWithLifecycle collects only while the lifecycle is at least
                    // STARTED, so the view model's WhileSubscribed sharing can stop upstream work
                    // while the screen is in the background.
                    val remoteConfigState by viewModel.config.collectAsStateWithLifecycle()
                    val isLoading by viewModel.loading.collectAsStateWithLifecycle()
                    // While loading, the whole column is replaced, so the button cannot be pressed
                    // again until the refresh finishes.
                    if (isLoading) {
                        Loading()
                    } else {
                        // safeDrawingPadding comes after verticalScroll, so the inset padding
                        // applies to the scrolled content rather than to the scroll container.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(space = 12.dp),
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 16.dp)
                                .verticalScroll(rememberScrollState())
                                .safeDrawingPadding(),
                        ) {
                            RsmButton(
                                text = stringResource(R.string.default_remote_config_reset_button_text),
                                onClick = { viewModel.refresh() },
                                modifier = Modifier
                                    .padding(16.dp)
                                    .align(Alignment.CenterHorizontally)
                            )
                            // Each label is both the shown and the copied text; labels are typed
                            // by hand and need not match property names, as isRetailMediaEnabled
                            // keeps its prefix while the others drop it.
                            showConfigRow(
                                "melvafenEnabled",
                                remoteConfigState.features.isMelvafenEnabled.toString()
                            )
                            showConfigRow(
                                "productReviewsEnabled",
                                remoteConfigState.features.isProductReviewsEnabled.toString()
                            )
                            showConfigRow(
                                "orderHistoryEnabled",
                                remoteConfigState.features.isOrderHistoryEnabled.toString()
                            )
                            showConfigRow(
                                "isRetailMediaEnabled",
                                remoteConfigState.features.isRetailMediaEnabled.toString()
                            )
                            showConfigRow(
                                "storePickupAvailable",
                                remoteConfigState.features.isStorePickupAvailable.toString()
                            )
                            showConfigRow(
                                "useAndroidHtmlComponents",
                                remoteConfigState.features.useAndroidHtmlComponents.toString()
                            )
                            showConfigRow(
                                "searchProductEANLimit",
                                remoteConfigState.searchProductEANLimit.toString()
                            )
                            showConfigRow(
                                "babyweltMaxAgeInMonth",
                                remoteConfigState.babyweltMaxAgeInMonth.toString()
                            )
                            // If this value is nullable, toString still works and an absent value
                            // appears as the text null.
                            showConfigRow(
                                "dhlReturnStampUrl",
                                remoteConfigState.dhlReturnStampUrl.toString()
                            )
                            showConfigRow(
                                "cartPaymentMethods",
                                remoteConfigState.cartPaymentMethods.toString()
                            )
                        }
                    }
                }
            }
        }
    }
}

// Shows a config key with its value; tapping the row copies the entry.
@Composable
fun showConfigRow(label: String, value: String) {
    val copyAction = rememberCopyAction(label)
    // The whole full-width column is the tap target; it copies label and value joined by a colon,
    // so a limit of 20 would copy as searchProductEANLimit: 20.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { copyAction("$label: $value") },
    ) {
        // The label uses the larger headline style, above the value in body style.
        Text(
            text = label,
            style = MaterialTheme.typography.headlineMedium
        )
        Text(
            text = value,
            modifier = Modifier,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
