package animation;

/**
 * What a resource cache looks resources up by: an image url (ImageResourceUrlKey) or a page
 * (PageModel). Lookups compare keys by reference.
 */
public interface ResourceKey {
}
