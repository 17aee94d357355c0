/*
 * Fallback content factory that gives a tutorial with no pages.
 */
package com.lorrilix.core.onboarding.tutorial

class DefaultTutorialContentFactory : TutorialContentFactory {

    override fun getContent(): Array<TutorialItemContent> {
        return arrayOf()
    }

}
