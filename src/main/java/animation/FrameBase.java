package animation;

import de.syritia.blaetterkatalog.xcore.graphics.Color;

/**
 * One frame of an animation (GIF): where it is drawn (left, top, width, height), its background
 * colour and what happens to its area before the next frame (disposalMethod). A bare FrameBase also
 * serves AnimationResource as the drawing state of the frame shown (offsetX, offsetY, width,
 * height, disposal, backgroundColor), taken over with copyStateFrom.
 */
public class FrameBase extends ModelBase {
    public int left;
    public int top;
    public int width;
    public int height;
    public Color color;
    public DisposalMethod disposalMethod;
    /** The first frame decoded after the decoder restarted at the animation's start. */
    public boolean keyframe;
    public boolean isRestart;

    public int offsetX;
    public int offsetY;
    public DisposalMethod disposal;
    public Color backgroundColor;

    public FrameBase() {
        initialize(this);
    }

    /** For subclasses that call initialize themselves. */
    protected FrameBase(byte unused) {
    }

    public static void initialize(FrameBase frame) {
        frame.backgroundColor = new Color(0, 0, 0, 0);
        frame.reset();
    }

    public void reset() {
        left = 0;
        top = 0;
        offsetX = 0;
        offsetY = 0;
        keyframe = false;
        isRestart = false;
        disposalMethod = DisposalMethod.UNDEFINED;
        disposal = DisposalMethod.UNDEFINED;
    }

    /** Takes over the drawing state of another state holder. */
    public void copyStateFrom(FrameBase other) {
        offsetX = other.offsetX;
        offsetY = other.offsetY;
        width = other.width;
        height = other.height;
        disposal = other.disposal;
        isRestart = other.isRestart;
        if (other.backgroundColor != null) {
            backgroundColor.setFrom(other.backgroundColor);
        }
    }

    /** Takes over the drawing state of the decoded frame. */
    public void copyStateFrom(GifFrame frame) {
        offsetX = frame.left;
        offsetY = frame.top;
        width = frame.width;
        height = frame.height;
        disposal = frame.disposalMethod;
        isRestart = frame.isRestart;
        if (frame.color != null) {
            backgroundColor.setFrom(frame.color);
        }
    }

    /** Whether the area under this frame must be restored before the next one is drawn. */
    public boolean requiresRestore() {
        return disposal == DisposalMethod.RESTORE_PREVIOUS;
    }

    /** Frees the frame's data; subclasses drop their buffers. */
    public void free() {
    }

    public void dispose() {
        free();
    }

    public void release() {
        free();
    }
}
