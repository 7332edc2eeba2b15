package app.collect;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the function objects that state how many arguments they take.
 */
@SuppressWarnings("rawtypes")
public abstract class ArityLambda extends Lambda {
    public ArityLambda(int arity) {
        super(arity);
    }
}
