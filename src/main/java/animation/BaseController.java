package animation;

/**
 * Base of the engine's controllers and models that the catalog scripts address by name (the
 * application, image descriptions, codebook pages, glyph ranges). Name lookups not answered by a
 * subclass end in ModelBase.
 */
public class BaseController extends ModelBase {
    public BaseController() {
    }
}
