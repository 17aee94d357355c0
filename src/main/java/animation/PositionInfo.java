/*
 * Holds one source position and lets scripts read its four fields by name: getProperty returns
 * them and addPropertyNames lists them, and both pass any other name to the parent.
 */
package animation;

/**
 * Where in the catalog scripts something happened (file, line, class, method), as thrown
 * exceptions carry it; its fields are read by name.
 */
public class PositionInfo extends ModelBase {
    public String fileName;
    public int lineNumber;
    public String className;
    public String methodName;

    public PositionInfo(String fileName, int lineNumber, String className, String methodName) {
        this.fileName = fileName;
        this.lineNumber = lineNumber;
        this.className = className;
        this.methodName = methodName;
    }

    @Override
    public Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // name must not be null here, because a switch on a null String throws
        // NullPointerException.
        switch (name) {
            case "fileName":
                return fileName;
            case "lineNumber":
                // The int is returned boxed as an Integer.
                return lineNumber;
            case "className":
                return className;
            case "methodName":
                return methodName;
            default:
                return super.getProperty(name, throwErrors, isCheck, handleProperties);
        }
    }

    @Override
    public void addPropertyNames(PropertyWriter names) {
        // Own names go in before the parent's.
        names.add("fileName");
        names.add("lineNumber");
        names.add("className");
        names.add("methodName");
        super.addPropertyNames(names);
    }
}
