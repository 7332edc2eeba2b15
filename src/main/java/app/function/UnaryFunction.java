/*
 * A one-argument function; MemoizedFunction both wraps and implements it.
 */
package app.function;

public interface UnaryFunction<A, R> {
    R invoke(A argument);
}
