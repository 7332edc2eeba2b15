// Stand-in for OkHttp's Call: a request that can be run in the background.
package g5;

public interface f_2 {
    void enqueue(g_2 callback);
}
