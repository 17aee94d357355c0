package com.lorrilix.core.home.content.guide

import com.lorrilix.core.home.content.HomeContent

/**
 * Home content that guides the user; a HomeContentFactory receives its presenter.
 */
abstract class GuideHomeContent : HomeContent() {
    /** Opens the guide; handed to HomeContentFactory.getContent. */
    interface GuidePresenter {
        fun showGuide()
    }
}
