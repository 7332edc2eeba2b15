/*
 * Contract for a property whose value is read and written through an owner and a property
 * reference.
 */
package app.observe;

import app.reflect.PropertyRef;

public interface ReadWriteProperty<T, V> {
    public V getValue(T thisRef, PropertyRef<?> property);

    public void setValue(T thisRef, PropertyRef<?> property, V value);
}
