package de.ralmetra.app.persistence.model
