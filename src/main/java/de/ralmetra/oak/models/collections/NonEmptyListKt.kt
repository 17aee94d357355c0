package de.ralmetra.oak.models.collections
