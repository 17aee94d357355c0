/*
 * Retrofit interface that loads one device's settings, inserting deviceId into the request path.
 */
package de.ralmetra.app.android.web.device;

import de.ralmetra.app.android.web.device.models.Device;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DeviceWebService {

    @GET("device.ws/devices/{deviceId}")
    Single<Device> getDevice(@Path("deviceId") String deviceId);

}
