package animation;

/**
 * A class that builds cached resources (ImageResourceFromFilename, PageImageFromImageDescription);
 * it serves as a cache's ResourceCreateFunction.
 */
public interface ResourceFactory extends ResourceCreateFunction {
    CachedResource createResource(ResourceKey key, AnnotationStroke level);

    @Override
    default CachedResource create(ResourceKey key, AnnotationStroke level) {
        return createResource(key, level);
    }
}
