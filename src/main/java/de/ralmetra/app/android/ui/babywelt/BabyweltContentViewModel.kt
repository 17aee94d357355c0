/*
 * Loads the baby club's content of one type and exposes it as list items wrapped in a ViewState.
 * Posting any value to mutableViewState triggers the switchMap, which reads contentType, fetches
 * through the repository on the IO dispatcher and hands the result to BabyweltEventConsumer.
 * contentType must be set before the first post, since reading an unset lateinit property throws.
 */
package de.ralmetra.app.android.ui.babywelt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.business.repository.ContentRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

@HiltViewModel
class BabyweltContentViewModel @Inject constructor(
    private val repository: ContentRepositoryImpl
) : ViewModel() {

    val mutableViewState: MutableLiveData<ViewState> = MutableLiveData()
    lateinit var contentType: Content.Type

    val viewStateLiveData: LiveData<ViewState> by lazy {
        // The posted value itself is ignored; each emission only starts a fresh load.
        mutableViewState.switchMap {
            // Capture the type at trigger time so the load uses a stable value
            val type = contentType
            liveData {
                @Suppress("UNCHECKED_CAST")
                emit(
                    ViewState(
                        items = BabyweltEventConsumer(type, 2).invoke(
                            withContext(Dispatchers.IO) { fetchContent(type) }
                        ) as List<BabyweltContentListItem>
                    )
                )
            }
        }
    }

    /** The baby club's content of one type. */
    suspend fun fetchContent(type: Content.Type): List<Content> =
        repository.findByType(type, Content.Category.BABYWELT)

    class ViewState(val items: List<BabyweltContentListItem>)
}
