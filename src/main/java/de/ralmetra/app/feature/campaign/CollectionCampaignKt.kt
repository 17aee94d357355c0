package de.ralmetra.app.feature.campaign
