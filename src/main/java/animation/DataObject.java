/*
 * Keeps run-time fields in one insertion-ordered map. The constructor fills it from parallel
 * arrays, names first, then numberNames. The ModelBase property hooks read and write that map
 * directly.
 */
package animation;

import java.util.LinkedHashMap;
import java.util.Map;

/** An object whose fields are made at run time, such as a parsed or written JSON object. */
public class DataObject extends ModelBase {
    public final Map<String, Object> fields = new LinkedHashMap<>();

    public DataObject(String[] names, Object[] values, String[] numberNames, double[] numberValues) {
        // values must be at least as long as names, or this loop throws.
        for (int i = 0; i < names.length; i++) {
            fields.put(names[i], values[i]);
        }
        for (int i = 0; i < numberNames.length; i++) {
            // Numbers go in after the other values, so a name in both arrays ends up with its
            // number.
            fields.put(numberNames[i], numberValues[i]);
        }
    }

    public DataObject() {
        this(new String[0], new Object[0], new String[0], new double[0]);
    }

    public boolean has(String name) {
        return fields.containsKey(name);
    }

    @Override
    public Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // A missing field gives null whatever throwErrors says. has tells an absent field from one
        // stored as null.
        return fields.get(name);
    }

    @Override
    public Object setProperty(String name, Object value, boolean handleProperties) {
        fields.put(name, value);
        return value;
    }

    @Override
    public void addPropertyNames(PropertyWriter names) {
        for (String key : fields.keySet()) {
            names.add(key);
        }
    }
}
