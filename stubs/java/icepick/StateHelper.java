// Stand-in for Icepick 2.x's StateHelper (Clojars only): the interface of the generated X$$Icicle classes; NO_OP
// ends their parent chain.
package icepick;

public interface StateHelper<T> {
    @SuppressWarnings("rawtypes")
    StateHelper NO_OP = new StateHelper<Object>() {
        @Override
        public Object restoreInstanceState(Object target, Object state) {
            return state;
        }

        @Override
        public Object saveInstanceState(Object target, Object state) {
            return state;
        }
    };

    T restoreInstanceState(Object target, T state);

    T saveInstanceState(Object target, T state);
}
