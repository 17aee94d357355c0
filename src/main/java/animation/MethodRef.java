package animation;

/** A method of an engine object taken by name; invoking it calls the object's invokeMethod. */
public class MethodRef {
    public final Object target;
    public final String name;

    public MethodRef(Object target, String name) {
        this.target = target;
        this.name = name;
    }

    public Object invoke(Object[] args) {
        return ValueConverter.callField(target, name, args);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MethodRef && ((MethodRef) o).target == target && ((MethodRef) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(target) * 31 + name.hashCode();
    }
}
