package animation;

/** Builds the resource a cache level lacks, for a key on that level. */
public interface ResourceCreateFunction {
    CachedResource create(ResourceKey key, AnnotationStroke level);
}
