package de.ralmetra.oak.serializers;

public final class R {
}
