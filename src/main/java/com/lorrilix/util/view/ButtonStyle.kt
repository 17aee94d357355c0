package com.lorrilix.util.view

import androidx.annotation.FontRes

/**
 * Holds button styles
 */
open class ButtonStyle (val backgroundColor: Int,
                        val foregroundColor: Int,
                        val cornerRadius: Float,
                        val elevation: Float,
                        val borderColor: Int? = null,
                        val borderWidth: Int? = null,
                        val textSize: Float? = null,
                        @FontRes val font: Int? = null
){}
