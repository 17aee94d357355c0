// Stand-in for the Bloomreach Discovery pixel SDK (com.bloomreach.discovery.pixel, shipped as a
// release .aar only, not served by a registry). Holds the pixel configuration the app hands it;
// sends nothing. Only the members the app calls.
package com.bloomreach.discovery.pixel

import com.bloomreach.discovery.pixel.model.BrPixel

object PixelTracker {

    /** The configuration set at start-up; later calls update its store and catalog ids. */
    lateinit var brPixel: BrPixel
}
