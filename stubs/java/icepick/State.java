// Stand-in for Icepick's @State (icepick 3.x, Clojars only): marks a field the generated X$$Icepick class saves.
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
    /** The Bundler for a field the Bundle cannot hold directly; Bundler itself means none. */
    @SuppressWarnings("rawtypes")
    Class<? extends Bundler> value() default Bundler.class;
}
