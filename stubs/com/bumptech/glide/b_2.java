// Stand-in for Glide's Glide.with entry point: a request manager for the given context.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static RequestManager d(Context context) {
        return new RequestManager(Glide.get(context), context);
    }
}
