package app.memo;

import app.function.UnaryFunction;

import java.util.Map;

/**
 * Computes the wrapped function once per argument and answers later calls from the map.
 */
public final class MemoizedFunction<A, R> implements UnaryFunction<A, R> {
    public final UnaryFunction<A, R> function;
    public final Map<A, R> cache;

    public MemoizedFunction(UnaryFunction<A, R> function, Map<A, R> cache) {
        this.function = function;
        this.cache = cache;
    }

    @Override
    public R invoke(A argument) {
        R value = cache.get(argument);
        if (value == null) {
            value = function.invoke(argument);
            cache.put(argument, value);
        }
        return value;
    }
}
