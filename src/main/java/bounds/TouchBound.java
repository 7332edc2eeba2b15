/*
 * Answers whether a point counts as inside a touch area.
 */
package bounds;

public interface TouchBound {
    boolean contains(float x, float y);
}
