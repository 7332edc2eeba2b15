package app.observe;

import app.intrinsics.NullChecks;
import app.reflect.PropertyRef;

/**
 * Holds a value behind get and set calls that take the owner and a property reference, with hooks
 * around each write. setValue asks beforeChange first, and only on true stores the value and then
 * calls afterChange with the old and new values. The owner argument is never read.
 */
public abstract class ObservableProperty<V> implements ReadWriteProperty<Object, V> {
  private V value;

  public ObservableProperty(V initialValue) {
    value = initialValue;
  }

  public abstract void afterChange(PropertyRef<?> property, V oldValue, V newValue);

  /**
   * The default always allows the write, and subclasses can return false to veto it.
   */
  public boolean beforeChange(PropertyRef<?> property, V oldValue, V newValue) {
    NullChecks.checkNotNullParameter(property, "property");
    return true;
  }

  @Override
  public V getValue(Object thisRef, PropertyRef<?> property) {
    NullChecks.checkNotNullParameter(property, "property");
    return value;
  }

  @Override
  public void setValue(Object thisRef, PropertyRef<?> property, V value) {
    NullChecks.checkNotNullParameter(property, "property");
    V oldValue = this.value;
    // A veto leaves the stored value unchanged and skips afterChange.
    if (!beforeChange(property, oldValue, value)) return;
    this.value = value;
    afterChange(property, oldValue, value);
  }
}
