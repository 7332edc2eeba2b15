// Stand-in for RxJava's Consumer: takes one value.
package c4;

public interface b_2 {
    void a(Object value);
}
