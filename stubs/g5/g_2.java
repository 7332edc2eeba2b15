// Stand-in for OkHttp's Callback: a is the failure, b the response (any HTTP status).
package g5;

import java.io.IOException;

public interface g_2 {
    void a(f_2 call, IOException e);

    void b(f_2 call, d0_2 response) throws IOException;
}
