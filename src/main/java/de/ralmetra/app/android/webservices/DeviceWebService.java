/*
 * Retrofit call fetching one device record, with the given id placed in the path.
 */
package de.ralmetra.app.android.webservices;

import de.ralmetra.app.android.webservices.model.Device;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DeviceWebService {

    @GET("device.ws/devices/{deviceId}")
    Single<Device> getDevice(@Path("deviceId") String id);

}
