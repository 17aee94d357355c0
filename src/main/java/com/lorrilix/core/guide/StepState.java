package com.lorrilix.core.guide;

/**
 * How far the user got with a guide step.
 */
public enum StepState {
    LOCKED,
    UNLOCKED,
    COMPLETED
}
