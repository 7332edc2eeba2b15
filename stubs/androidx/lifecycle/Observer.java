// Stand-in for AndroidX's lifecycle Observer: told each new value of what it observes.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
