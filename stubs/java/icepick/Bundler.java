// Stand-in for Icepick's Bundler (icepick 3.x, Clojars only): stores a field of a type the Bundle has no method for.
package icepick;

import android.os.Bundle;

public interface Bundler<T> {
    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}
