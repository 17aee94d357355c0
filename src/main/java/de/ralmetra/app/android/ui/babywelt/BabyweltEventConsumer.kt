/*
 * Dispatches one of four unrelated callbacks chosen by id, and each branch casts the captured
 * target and the incoming argument to the types it expects. Branch 0 reacts to a triggered reload
 * event by reloading through the presenter and then consuming the event. Branch 1 fills a content
 * detail binding from the fragment's navigation argument. Branch 2 maps fetched content to list
 * items, and any other id publishes those items as the view model's new view state. Only branch 2
 * returns a value; the others return Unit.
 */
package de.ralmetra.app.android.ui.babywelt

import androidx.core.view.isVisible
import com.google.android.material.snackbar.a_2
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentBabyweltContentBinding
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.forBinding
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults

@Suppress("UNCHECKED_CAST")
class BabyweltEventConsumer(
    val target: Any,
    val id: Int
) : (Any?) -> Any {
    /**
     * Every branch casts without checking, so a wrong pairing of id, target and argument fails
     * with ClassCastException at the first cast.
     */
    override fun invoke(p: Any?): Any {
        when (id) {
            0 -> {
                val self = target as BabyweltFragment
                val event = p as StateEvent.SimpleEvent
                // The method reference is bound before the check, but it is invoked only after the
                // reload has been started, so a Triggered event is cleared only once a reload is
                // under way.
                val consumeReloadEvent: () -> Unit = self.viewModel::consumeReloadEvent
                // Events other than Triggered are ignored and left unconsumed.
                if (event is StateEvent.SimpleEvent.Triggered) {
                    (self.presenter as BabyweltPresenter).loadBabywelt(false, true)
                    consumeReloadEvent()
                }
            }
            1 -> {
                val self = target as BabyweltContentFragment
                val binding = p as FragmentBabyweltContentBinding
                binding.toolbarLayout.run {
                    secondaryAppBarLayout.applyRespectWithDefaults()
                    toolbar.run {
                        title = self.getString(R.string.babyworld)
                        // Clearing the logo leaves only the title and the navigation icon in the
                        // toolbar.
                        setLogo(null)
                        setNavigationOnClickListener(BabyweltNavigationClickListener(this, 4))
                    }
                }
                // The double-bang throws NullPointerException if the fragment was opened without a
                // display model.
                val displayModel = self.args.displayModel!!
                val content = displayModel.content
                // Podcasts always get the headphones placeholder. Other types pick an icon by
                // background, so a dark background gives the white picture icon and a light one
                // the grey.
                val placeHolder = if (displayModel.type == Content.Type.PODCAST) {
                    R.drawable.ic_headphones
                } else {
                    if (content.isDarkBackgroundColor) R.drawable.ic_picture_white else R.drawable.ic_picture_grey
                }
                // Width and height both use the toolbar icon size in pixels, so the image is
                // requested square.
                val sizePx = binding.forBinding().dimenToPixels(R.dimen.toolbar_icon_size)
                // A null image URL becomes an empty string, and the same placeholder is then also
                // used as the error image.
                val builder = self.imageLoader.builderForUrlSized(content.imageDetails.orEmpty(), sizePx, sizePx)
                builder.placeholderRes = placeHolder
                builder.errorRes = placeHolder
                builder.into(binding.imageView)
                binding.headlineTextView.text = content.title
                binding.contentTextView.text = content.description
                binding.dateTextView.text = content.subText
                binding.linkButton.run {
                    text = content.linkText
                    setOnClickListener(a_2(7, displayModel, self))
                    // The link button is shown only when the content has at least one podcast,
                    // whatever its link text says.
                    isVisible = content.podcasts.isEmpty().not()
                }
            }
            2 -> {
                val type = target as Content.Type
                // The cast is unchecked, which is why the class suppresses UNCHECKED_CAST; element
                // types are only checked when each item is used.
                val contentList = p as List<Content>

                return contentList.map {
                    // Every row gets the single content type captured as target, so all items of
                    // one list share it.
                    val displayModel = it.toDisplayModel()
                    BabyweltContentListItem(displayModel, type)
                }
            }
            else -> {
                val model = target as BabyweltContentViewModel
                val contentList = p as List<BabyweltContentListItem>
                val mutableViewState = model.mutableViewState
                // Each call replaces the whole view state with a new one that holds only this
                // list.
                mutableViewState.value = BabyweltContentViewModel.ViewState(contentList)
            }
        }
        return Unit
    }
}
