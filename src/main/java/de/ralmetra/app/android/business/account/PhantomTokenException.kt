/*
 * Wraps any exception as the cause of an IOException.
 */
package de.ralmetra.app.android.business.account

import java.io.IOException

class PhantomTokenException(
    e: Exception,
) : IOException(e)
