// Stand-in for OkHttp's Response: the status code and the body.
package g5;

public final class d0_2 {
    public final int code;
    public final ResponseBody g;

    public d0_2(int code, ResponseBody g) {
        this.code = code;
        this.g = g;
    }
}
