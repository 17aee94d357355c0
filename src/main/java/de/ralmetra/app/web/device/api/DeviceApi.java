/*
 * Declares a Retrofit GET endpoint that fetches one device by its path id as an RxJava Single of
 * DeviceDto.
 */
package de.ralmetra.app.web.device.api;

import de.ralmetra.app.web.device.model.DeviceDto;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DeviceApi {

    @GET("devices/{deviceId}")
    Single<DeviceDto> getDevice(
            @Path("deviceId") String deviceId
    );
}
