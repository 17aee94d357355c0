/*
 * A Serializable class with no fields or methods of its own.
 */
package com.quasavex.util;

import java.io.Serializable;

public class VerificationResults implements Serializable {
}
