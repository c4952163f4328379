/*
 * InstanceSource that returns the same object, fixed at construction, on every get call.
 */
package providers;

import inject.InstanceSource;

public final class ValueProvider implements InstanceSource {
    public final Object value;

    public ValueProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return this.value;
    }
}
