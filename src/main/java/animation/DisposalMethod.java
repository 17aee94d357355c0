package animation;

/**
 * What happens to a GIF frame's area before the next frame is drawn (graphic control extension,
 * bits 2-4 of its packed byte).
 */
public enum DisposalMethod {
    /** 0: no disposal specified. */
    UNDEFINED,
    /** 1: the frame stays. */
    NONE,
    /** 2: the area is restored to the background colour. */
    BACKGROUND,
    /** 3: the area is restored to what was there before the frame. */
    RESTORE_PREVIOUS;

    /** The method for a code of the packed byte; codes 4-7 are undefined. */
    public static DisposalMethod fromCode(int code) {
        switch (code) {
            case 1:
                return NONE;
            case 2:
                return BACKGROUND;
            case 3:
                return RESTORE_PREVIOUS;
            default:
                return UNDEFINED;
        }
    }
}
