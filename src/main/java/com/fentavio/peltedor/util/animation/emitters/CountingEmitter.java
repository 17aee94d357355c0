/*
 * Emitter that adds a public count and a finished flag to the inherited listener.
 */
package com.fentavio.peltedor.util.animation.emitters;

public final class CountingEmitter extends BaseEmitter {
    public int count;
    public boolean finished;
}
