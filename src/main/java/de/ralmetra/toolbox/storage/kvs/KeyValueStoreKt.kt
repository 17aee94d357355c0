package de.ralmetra.toolbox.storage.kvs
