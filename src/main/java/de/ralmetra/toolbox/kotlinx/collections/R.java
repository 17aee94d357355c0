package de.ralmetra.toolbox.kotlinx.collections;

public final class R {
}
