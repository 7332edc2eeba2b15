package app.reflect;

/**
 * Names a delegated property for its delegate.
 */
public final class PropertyRef<T> {
    public final String name;

    public PropertyRef(String name) {
        this.name = name;
    }
}
