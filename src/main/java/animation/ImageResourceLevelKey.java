/*
 * A level key for image resource caches that holds a level number and two paths.
 * ImageResourceFromFilename reads _path directly to resolve relative image URLs. The string-named
 * property and method switches let other code read and set _level, _path and _online_path.
 */
package animation;

import app.util.StringBuilderUtils;

public class ImageResourceLevelKey extends ModelBase implements AnnotationStroke {

    /**
     * Starts at 0 and changes only through setNumberProperty or setProperty with the name
     * "_level"; getLevel returns it.
     */
    private int _level = 0;
    /**
     * Public because ImageResourceFromFilename reads it directly when it resolves URLs.
     */
    public String _path;
    private String _online_path;

    public ImageResourceLevelKey(int level, String path, String onlinePath) {
        _path = path;
        _online_path = onlinePath;
    }

    @Override
    public final int getLevel() {
        return this._level;
    }

    @Override
    public final double setNumberProperty(String name, double d, boolean checkType) {
        if (name != null && name.equals("_level")) {
            _level = (int) d;
            return d;
        }

        return super.setNumberProperty(name, d, checkType);
    }

    @Override
    public String toString() {
        return ("ImageResourceLevelKey (dummy) with level " + _level);
    }

    @Override
    public final Object setProperty(String name, Object o, boolean objIsNumber) {
        if (name != null) {
            switch (name) {
                case "_level":
                    _level = ValueConverter.toInt(o);
                    return o;
                case "_online_path":
                    _online_path = ValueConverter.asString(o);
                    return o;
                case "_path":
                    _path = ValueConverter.asString(o);
                    return o;
            }
        }

        return super.setProperty(name, o, objIsNumber);
    }

    @Override
    public final Object getProperty(String name, boolean mangled, boolean asFunction, boolean restricted) {
        if (name != null) {
            switch (name) {
                case "toString":
                    return new MethodRef(this, "toString");
                case "getLevel":
                    return new MethodRef(this, "getLevel");
                case "getPath":
                    return new MethodRef(this, "getPath");
                case "getOnlinePath":
                    return new MethodRef(this, "getOnlinePath");
                case "_level":
                    return this._level;
                case "_online_path":
                    return this._online_path;
                case "_path":
                    return this._path;
            }
        }

        return super.getProperty(name, mangled, asFunction, restricted);
    }

    @Override
    public final double getNumberProperty(String name, boolean watching, boolean adding_to_json) {
        if (name != null && name.equals("_level")) {
            return this._level;
        }

        return super.getNumberProperty(name, watching, adding_to_json);
    }

    @Override
    public final Object invokeMethod(String name, Object[] args) {
        if (name != null) {
            switch (name) {
                case "toString":
                    return toString();
                case "getLevel":
                    return this._level;
                case "getPath":
                    return this._path;
                case "getOnlinePath":
                    return this._online_path;
            }
        }

        return super.invokeMethod(name, args);
    }


    @Override
    public final void addPropertyNames(PropertyWriter writer) {
        StringBuilderUtils.writeThreeStrings(writer, "_online_path", "_path", "_level");
        super.addPropertyNames(writer);
    }

}
