package animation;

/**
 * The key of one level of a resource cache (ImageResourceLevelKey, ImageDescription): the level's
 * number, which the cache levels and their entries are matched by.
 */
public interface AnnotationStroke {
    int getLevel();
}
