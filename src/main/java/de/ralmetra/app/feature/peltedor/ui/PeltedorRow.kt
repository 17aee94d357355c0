package de.ralmetra.app.feature.peltedor.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.fentavio.peltedor.PeltedorDataSource
import com.fentavio.peltedor.PeltedorInit
import com.fentavio.peltedor.PeltedorListener
import com.fentavio.peltedor.PeltedorView
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.config.PeltedorNetworkConfig
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkActionDispatcher
import de.ralmetra.app.feature.peltedor.ui.initializer.PeltedorRowViewModel
import de.ralmetra.env.toMockUrl
import kotlinx.collections.immutable.ImmutableSet

/**
 * The stories row of a page: the stories SDK's [PeltedorView] for [widgetToken] and [labels],
 * below an optional [header]. Shown only once consent is granted and EmojiCompat is ready.
 * [onLoaded] gets the number of story groups loaded; a story's action link goes to
 * [onOpenDeeplink].
 */
@Composable
fun PeltedorRow(
    widgetToken: String,
    labels: ImmutableSet<String>,
    modifier: Modifier,
    onLoaded: ((Int) -> Unit)?,
    onOpenDeeplink: ((String) -> Unit)?,
    header: (@Composable () -> Unit)?,
) {
    // The view model of the screen hosting this row (Hilt's factory of its fragment or activity).
    val owner = LocalView.current.findViewTreeViewModelStoreOwner() ?: return
    val viewModel = remember(owner) { ViewModelProvider(owner)[PeltedorRowViewModel::class.java] }
    val isDisplayReady by viewModel.isDisplayReady.collectAsState()
    if (!isDisplayReady) return
    Column(modifier) {
        header?.invoke()
        AndroidView(
            factory = { DeeplinkActionDispatcher(10).invoke(it) as PeltedorView },
            onRelease = { DeeplinkActionDispatcher(11).invoke(it) },
            update = { view ->
                view.peltedorListener = object : PeltedorListener {
                    override fun peltedorLoaded(view: PeltedorView, storyGroupList: List<StoryGroup>, dataSource: PeltedorDataSource) {
                        onLoaded?.invoke(storyGroupList.size)
                    }
                    override fun peltedorLoadFailed(view: PeltedorView, errorMessage: String) = Unit
                    override fun peltedorStoryShown(view: PeltedorView) = Unit
                    override fun peltedorStoryShowFailed(view: PeltedorView, errorMessage: String) = Unit
                    override fun peltedorStoryDismissed(view: PeltedorView) = Unit
                    override fun peltedorActionClicked(view: PeltedorView, story: Story) {
                        story.actionUrl?.let { onOpenDeeplink?.invoke(it) }
                    }
                }
                // Every assignment reloads the row, so it is set only when token or labels changed.
                if (view.peltedorInit.peltedorId != widgetToken ||
                    view.peltedorInit.config.labels != labels.map { it.lowercase().trim() }.toSet()
                ) {
                    // The stories API's origin goes through the app's mock-URL setting, as every base URL of the app.
                    val network = PeltedorNetworkConfig.Builder().setListHost("https://api.sample-vendor.example".toMockUrl()).build()
                    view.peltedorInit = PeltedorInit(widgetToken, PeltedorConfig.Builder().setLabels(labels).setNetworkConfig(network).build())
                }
            },
        )
    }
}
