/*
 * Supplies the ordered content for tutorial pages, one entry per page.
 */
package com.lorrilix.core.onboarding.tutorial

interface TutorialContentFactory {

    fun getContent(): Array<TutorialItemContent>

}
