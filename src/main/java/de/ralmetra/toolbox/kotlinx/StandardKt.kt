package de.ralmetra.toolbox.kotlinx
