package com.fentavio.peltedor

import androidx.annotation.Keep

/**
 * What a [PeltedorView] tells the host about its story groups.
 */
@Keep
interface PeltedorListener {

    fun peltedorLoaded(
        view: PeltedorView,
        storyGroupList: List<StoryGroup>,
        dataSource: PeltedorDataSource
    )

    fun peltedorLoadFailed(view: PeltedorView, errorMessage: String)

    fun peltedorStoryShown(view: PeltedorView)

    fun peltedorStoryShowFailed(view: PeltedorView, errorMessage: String)

    fun peltedorStoryDismissed(view: PeltedorView)

    /** The action button of [story] was tapped; its actionUrl is for the host to open. */
    fun peltedorActionClicked(view: PeltedorView, story: Story)
}
