// Stand-in for Glide's RequestListener: told of a failure or of the loaded resource.
package com.bumptech.glide.request;

import java.io.IOException;

public interface RequestListener<R> {
    void onLoadFailed(IOException e);

    void onResourceReady(R resource);
}
