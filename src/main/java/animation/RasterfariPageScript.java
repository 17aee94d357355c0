/*
 * A resource cache whose entries are built by PageImageFromImageDescription. Each level added here
 * registers an ImageDescription under a quality level and image index. When the factory later
 * receives that level, it checks that it is an ImageDescription and lets it create the page's
 * resource.
 */
package animation;

public final class RasterfariPageScript extends ResourceCache {
    public RasterfariPageScript() {
        // The factory is attached in the constructor, before any level is added, so every level is
        // resolved through it.
        ResourceCache.initialize(this, new PageImageFromImageDescription());
    }

    public final void addImageDescriptionLevel(ImageDescription imageDescription, int qualityLevel, int imageIdx) {
        // The description is passed as an AnnotationStroke, the level key type the factory later
        // checks.
        addLevel((AnnotationStroke) imageDescription, qualityLevel, imageIdx);
    }

    @Override
    public final Object getProperty(String name, boolean writable, boolean safe, boolean enableWrite) {
        // Only addImageDescriptionLevel is handled here; other names go to ResourceCache.
        if (name == null || name.hashCode() != -34844094 || !name.equals("addImageDescriptionLevel")) {
            return super.getProperty(name, writable, safe, enableWrite);
        }
        return new MethodRef(this, "addImageDescriptionLevel");
    }

    @Override
    public final Object invokeMethod(String name, Object[] args) {
        if (name == null || name.hashCode() != -34844094 || !name.equals("addImageDescriptionLevel")) {
            return super.invokeMethod(name, args);
        }
        // Arguments are positional: description, quality level, image index. Numeric arguments go
        // through ValueConverter.toInt.
        addImageDescriptionLevel((ImageDescription) args[0], ValueConverter.toInt(args[1]), ValueConverter.toInt(args[2]));
        return null;
    }
}
