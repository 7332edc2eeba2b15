/*
 * One touch pointer's id and its x and y, fixed once built.
 */
package pointer;

public final class Pointer {
    public final int id;
    public final float x;
    public final float y;

    public Pointer(int id, float x, float y) {
        this.id = id;
        this.x = x;
        this.y = y;
    }
}
