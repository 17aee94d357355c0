/*
 * Holds an index paired with a PageImage, and an index of -1 or a null page means the pair is
 * empty. Besides direct calls, its fields and methods can be reached by name through the ModelBase
 * property and method dispatch. "_i" and "_pi" read and write the index and page, while names such
 * as "set", "first", "second" and "setFirst" get a MethodRef from getProperty that invokeMethod
 * later runs. Keys it does not know are passed on to the superclass.
 */
package animation;

public final class IndexedPagePair extends ModelBase {

  /**
   * -1 marks an unset index; clear() restores it and valid() rejects it.
   */
  public int index = -1;
  public PageImage page = null;
  public final void set(int index, PageImage page) {
    this.index = index;
    this.page = page;
  }

  public final void clear() {
    this.index = -1;
    this.page = null;
  }

  /**
   * Both halves are needed: index 0 with a null page, or a page with index -1, is not valid.
   */
  public final boolean valid() { return this.index >= 0 && this.page != null; }

  @Override
  public final String toString() { return "First: " + this.index + "  " + String.valueOf(this.page); }

  @Override
  public final double setNumberProperty(String key, double value, boolean ignoreUndefined) {
    // The hash comparison is only a cheap filter and equals still decides, so another key with the
    // same hash falls through to the superclass.
    if (key != null && key.hashCode() == 3050 && key.equals("_i")) {
      // The cast truncates toward zero, so 2.9 stores 2 and -0.5 stores 0.
      this.index = (int)value;
      return value;
    } else {
      return super.setNumberProperty(key, value, ignoreUndefined);
    }
  }

  @Override
  public final Object setProperty(String key, Object value, boolean ignoreUndefined) {
    if (key != null) {
      switch (key.hashCode()) {
        case 3050: {
          if (key.equals("_i")) {
            this.index = ValueConverter.toInt(value);
            return value;
          }
          break;
        }
        case 94872: {
          if (key.equals("_pi")) {
            // The cast throws ClassCastException if the value is not an PageImage.
            this.page = (PageImage)value;
            return value;
          }
          break;
        }
      }
    }
    return super.setProperty(key, value, ignoreUndefined);
  }

  @Override
  public final Object getProperty(String key, boolean fallback, boolean cached, boolean includeMissing) {
    if (key != null) {
      switch (key) {
        case "second": return new MethodRef(this,"second");
        case "_i": return this.index;
        case "clear": return new MethodRef(this,"clear");
        case "valid": return new MethodRef(this,"valid");
        case "toString": return new MethodRef(this,"toString");
        case "_pi": return this.page;
        case "copyFrom": return new MethodRef(this,"copyFrom");
        case "set": return new MethodRef(this,"set");
        case "first": return new MethodRef(this,"first");
        case "setFirst": return new MethodRef(this,"setFirst");
      }
    }
    return super.getProperty(key, fallback, cached, includeMissing);
  }

  @Override
  public final double getNumberProperty(String key, boolean fallback, boolean cached) {
    return key != null && key.hashCode() == 3050 && key.equals("_i")?(double)this.index:super.getNumberProperty(key, fallback, cached);
  }

  @Override
  public final Object invokeMethod(String methodId, Object[] args) {
    if (methodId != null) {
      switch (methodId) {
        // "first" and "second" read the index and the page, so a caller can treat the object as a
        // plain pair.
        case "second": return this.page;
        case "clear": {
          this.clear();
          return null;
        }
        case "valid": return this.valid();
        case "toString": return this.toString();
        case "copyFrom": {
          // The first argument must be an IndexedPagePair, or the cast throws ClassCastException;
          // an empty args array throws ArrayIndexOutOfBoundsException.
          this.copyFrom((IndexedPagePair)args[0]);
          return null;
        }
        case "set": {
          this.set(ValueConverter.toInt(args[0]), (PageImage)args[1]);
          return null;
        }
        case "first": return this.index;
        case "setFirst": {
          // Only the index changes; the page is left as it was.
          this.index = ValueConverter.toInt(args[0]);
          return null;
        }
      }
    }
    return super.invokeMethod(methodId, args);
  }

  @Override
  public final void addPropertyNames(PropertyWriter seen) {
    // Adds the two exposed field names before the superclass adds its own.
    seen.add("_pi");
    seen.add("_i");
    super.addPropertyNames(seen);
  }

  /**
   * Copies the page reference, so both pairs then share one PageImage.
   */
  public final void copyFrom(IndexedPagePair other) {
    this.index = other.index;
    this.page = other.page;
  }
}
