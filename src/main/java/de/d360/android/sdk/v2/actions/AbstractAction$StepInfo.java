package de.d360.android.sdk.v2.actions;

/**
 * Declares no constants or methods, so it adds no behaviour to implementers.
 */
public interface AbstractAction$StepInfo {
}
