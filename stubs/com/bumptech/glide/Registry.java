// Stand-in for Glide's Registry: here it only holds the HTTP client that loads image urls.
package com.bumptech.glide;

import http.HttpClient;

public final class Registry {
    final HttpClient client = new HttpClient();
}
