/*
 * Maps a configurationItems JSON object to calibration values for three keyed beacon types. Each
 * entry is a RouterCalibration holding d0, pl0 and gamma. A key missing from the JSON leaves its
 * entry null.
 */
package com.lorrilix.core.networking.pojos.calibration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrilix.util.network.response.BaseResponse;

public class CalibrationResponseWithError extends BaseResponse {

    @Expose
    @SerializedName("configurationItems")
    public CalibrationResponse calibrations;

    public class CalibrationResponse {

        @Expose
        @SerializedName("BLE_WELLCORE")
        public RouterCalibration wellcoreCalibration;

        @Expose
        @SerializedName("BLE_ESTIMOTE")
        public RouterCalibration estimoteCalibration;

        @Expose
        @SerializedName("BLE_RECO")
        public RouterCalibration recoCalibration;

        /**
         * All three keys share this shape; any number absent from the JSON stays 0.0.
         */
        public class RouterCalibration {

            @Expose
            @SerializedName("d0")
            public double d0;

            @Expose
            @SerializedName("pl0")
            public double pl0;

            @Expose
            @SerializedName("gamma")
            public double gamma;

        }

    }

}
