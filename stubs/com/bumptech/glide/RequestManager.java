// Stand-in for Glide's RequestManager: the Glide instance and the context requests are made for.
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager {
    public final Glide a;
    public final Context b;

    public RequestManager(Glide a, Context b) {
        this.a = a;
        this.b = b;
    }
}
