package de.ralmetra.app.persistence.dao
