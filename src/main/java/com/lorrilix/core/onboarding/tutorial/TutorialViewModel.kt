package com.lorrilix.core.onboarding.tutorial

import androidx.lifecycle.ViewModel

/**
 * Backs the tutorial step of the onboarding.
 */
class TutorialViewModel : ViewModel() {
    /** Remembers that the user went through the tutorial. */
    fun onTutorialCompleted() {
        TutorialRepository.instance.setTutorialCompleted()
    }
}
