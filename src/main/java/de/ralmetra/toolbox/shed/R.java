package de.ralmetra.toolbox.shed;

public final class R {
}
