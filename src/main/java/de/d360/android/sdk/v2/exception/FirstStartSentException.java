package de.d360.android.sdk.v2.exception;

/**
 * Exceptions for first start sent
 */
public class FirstStartSentException extends Exception {
}
