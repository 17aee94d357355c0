package animation;

/** A growing string (the engine's StringBuf): add text or single characters, then toString(). */
public final class TextBuffer {
    public final StringBuilder content = new StringBuilder();

    public void add(String text) {
        content.append(text);
    }

    /** Appends the character with this code point. */
    public void addChar(int code) {
        content.appendCodePoint(code);
    }

    @Override
    public String toString() {
        return content.toString();
    }
}
