package de.ralmetra.app.android.domain.campaign
