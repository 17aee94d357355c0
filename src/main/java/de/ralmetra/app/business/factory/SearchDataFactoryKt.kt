package de.ralmetra.app.business.factory
