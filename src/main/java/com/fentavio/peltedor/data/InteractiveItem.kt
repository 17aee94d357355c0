package com.fentavio.peltedor.data

/**
 * The content of a layer that carries the story's swipe action: swiping up on the story opens
 * [actionUrl] as a tap on the layer does.
 */
internal interface InteractiveItem {
    val actionUrl: String?
}
