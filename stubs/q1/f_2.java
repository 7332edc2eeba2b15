// Stand-in for Glide's RequestListener: told of a failure or of the loaded resource.
package q1;

import java.io.IOException;

public interface f_2<R> {
    void onLoadFailed(IOException e);

    void onResourceReady(R resource);
}
