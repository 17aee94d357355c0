/*
 * Tutorial page that builds a TutorialItemView from its content in init. getView casts the stored
 * view, so init must run first or the cast of null fails.
 */
package com.lorrilix.core.onboarding.tutorial

import android.content.Context
import android.view.View

class DefaultTutorialItem(
    private val mTutorialItemContent: TutorialItemContent
) : TutorialItem() {

    private var mTutorialItemView: TutorialItemView? = null

    override fun getView(): View {
        return mTutorialItemView as View
    }

    override fun init(context: Context) {
        mTutorialItemView = TutorialItemView(context).also {
            it.populateView(mTutorialItemContent)
        }
    }

}
