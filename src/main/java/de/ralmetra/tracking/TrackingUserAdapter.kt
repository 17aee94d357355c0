package de.ralmetra.tracking

interface TrackingUserAdapter
