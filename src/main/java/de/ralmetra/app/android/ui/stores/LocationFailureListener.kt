/*
 * Turns a cancelled or failed location task into a Left result for the callback. Cancellation logs
 * a warning and reports CANCELLED. Any exception is logged as an error and reported as UNKNOWN.
 */
package de.ralmetra.app.android.ui.stores

import android.location.Location
import arrow.core.Either
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

class LocationFailureListener(
    private val callback: (Either<GetUserLocation.Failure, Location>) -> Unit
) : OnFailureListener, OnCanceledListener {

    override fun onCanceled() {
        Timber.w("Getting current location was cancelled.")

        val error = GetUserLocation.Failure.CANCELLED
        callback(Either.Left(error))
    }

    override fun onFailure(exception: Exception) {
        Timber.e(exception, "Failure while getting current location.")

        val error = GetUserLocation.Failure.UNKNOWN
        callback(Either.Left(error))
    }

}
