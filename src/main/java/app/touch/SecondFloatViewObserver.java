/*
 * Observable property holder that forces its view to re-measure and redraw on each afterChange
 * call. Both values are cast to Number and read as floats, so a non-numeric value throws
 * ClassCastException there.
 */
package app.touch;

public final class SecondFloatViewObserver extends app.observe.ObservableProperty {
    public final Object owner;
    public final InteractiveView view;

    @Override
    public void afterChange(app.reflect.PropertyRef property, Object oldValue, Object newValue) {
        app.intrinsics.NullChecks.checkNotNullParameter(property, "property");
        ((Number) newValue).floatValue();
        ((Number) oldValue).floatValue();
        // Layout is requested before invalidation, so the redraw reflects any size the new value
        // implies.
        this.view.requestLayout();
        this.view.invalidate();
    }

    public SecondFloatViewObserver(Object owner, Object initialValue, InteractiveView view) {
        super(initialValue);
        this.owner = owner;
        this.view = view;
    }
}
