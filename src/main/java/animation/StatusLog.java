package animation;

import de.syritia.blaetterkatalog.xcore.binding.Log;

/** Status messages of the engine (e.g. the end of a load test), written at info level. */
public final class StatusLog {

    private StatusLog() {
    }

    public static void log(String tag, String text) {
        Log.info(tag, text);
    }
}
