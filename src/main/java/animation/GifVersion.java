package animation;

/** The version in a GIF header: "87a" or "89a". Extensions exist only in 89a. */
public enum GifVersion {
    V87A,
    V89A
}
