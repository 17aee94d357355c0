package de.ralmetra.app.business.repository
