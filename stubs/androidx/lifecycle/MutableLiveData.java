// Stand-in for AndroidX's MutableLiveData: a value that tells its observers of each change.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class MutableLiveData<T> {
    private final List<n_2> observers = new ArrayList<>();
    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
        for (n_2 observer : new ArrayList<>(observers)) {
            observer.b(value);
        }
    }

    public void observeForever(n_2 observer) {
        observers.add(observer);
    }
}
