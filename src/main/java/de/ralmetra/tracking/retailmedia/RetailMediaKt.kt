package de.ralmetra.tracking.retailmedia
