// Stand-in for AndroidX's lifecycle Observer: told each new value of what it observes.
package androidx.lifecycle;

public interface n_2 {
    void b(Object value);
}
