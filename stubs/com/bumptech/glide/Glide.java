// Stand-in for Glide's Glide: the one per-process instance, holding the Registry, and Glide.with.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private static Glide instance;

    final Registry registry = new Registry();

    private Glide() {
    }

    public static synchronized Glide get(Context context) {
        if (instance == null) instance = new Glide();
        return instance;
    }

    // A request manager for the given context.
    public static RequestManager with(Context context) {
        return new RequestManager(get(context), context);
    }
}
