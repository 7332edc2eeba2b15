package app.touch;

/**
 * Each change asks the view to lay out and redraw again.
 */
public final class SecondIntViewObserver extends v4.a_2 {
    public final Object owner;
    public final InteractiveView view;

    @Override
    public void afterChange(z4.g_2 property, Object oldValue, Object newValue) {
        c3.e_2.g(property, "property");
        ((Number) newValue).intValue();
        ((Number) oldValue).intValue();
        // Layout comes first, so size changes are picked up before the redraw.
        this.view.requestLayout();
        this.view.invalidate();
    }

    public SecondIntViewObserver(Object owner, Object initialValue, InteractiveView view) {
        super(initialValue);
        this.owner = owner;
        this.view = view;
    }
}
