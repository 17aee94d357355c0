package de.ralmetra.toolbox.kotlinx.arrays
