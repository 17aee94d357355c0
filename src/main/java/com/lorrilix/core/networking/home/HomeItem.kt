/*
 * One home-screen slot, holding its kind and the parameters for that kind.
 */
package com.lorrilix.core.networking.home

import com.google.gson.annotations.Expose
import com.lorrilix.core.networking.home.param.HomeParam

class HomeItem {
    /**
     * Reading params before HomeItemDeserializer assigns it throws, because the property is
     * lateinit.
     */
    @Expose
    lateinit var params: HomeParam
    @Expose
    var homeType: HomeType = HomeType.unknown
}
