package com.lorrilix.core.tutorial

/**
 * Marks a screen or view that sends TutorialEvents to the TutorialCoordinator; listeners are told which source an event came from.
 */
interface TutorialSource
