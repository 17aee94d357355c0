package de.ralmetra.tracking.event
