// Stand-in for Glide's RequestBuilder: loads an image url over HTTP and hands it to a target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import call.HttpCall;

import g5.ResponseBody;
import g5.d0_2;

import http.HttpRequest;

import java.io.IOException;
import java.util.concurrent.Executor;

import q1.a_2;
import q1.f_2;
import r1.e_2;

public class h_2<TranscodeType> extends a_2<h_2<TranscodeType>> {
    public final Class<TranscodeType> C;
    private final Registry registry;
    private final Context context;
    private String url;

    public h_2(Glide glide, RequestManager manager, Class<TranscodeType> transcodeClass, Context context) {
        this.registry = glide.registry;
        this.C = transcodeClass;
        this.context = context;
    }

    public h_2<TranscodeType> w(String url) {
        this.url = url;
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public h_2<TranscodeType> clone() {
        return (h_2<TranscodeType>) super.clone();
    }

    /**
     * Loads on the HTTP client's threads and delivers on callbackExecutor: the image (a Bitmap
     * when C is Bitmap, else a BitmapDrawable), or on any failure the error drawable (null when
     * none was set).
     */
    public void v(e_2<TranscodeType> target, f_2<TranscodeType> listener, a_2<?> options, Executor callbackExecutor) {
        registry.client.executor.execute(() -> {
            try {
                Bitmap bitmap = load(options, target.getView());
                TranscodeType resource = C.cast(C == Bitmap.class ? bitmap : new BitmapDrawable(context.getResources(), bitmap));
                callbackExecutor.execute(() -> {
                    if (listener != null) listener.onResourceReady(resource);
                    target.onResourceReady(resource);
                });
            } catch (IOException e) {
                callbackExecutor.execute(() -> {
                    if (listener != null) listener.onLoadFailed(e);
                    target.onLoadFailed(a_2.f(options.a, a_2.ERROR) ? context.getDrawable(options.errorId) : null);
                });
            }
        });
    }

    private Bitmap load(a_2<?> options, View view) throws IOException {
        d0_2 response = new HttpCall(registry.client, new HttpRequest.Builder().url(url).build(), false).execute();
        byte[] bytes;
        try (ResponseBody body = response.g) {
            bytes = body.p().readAllBytes();
        }
        if (response.code / 100 != 2) throw new IOException("HTTP " + response.code + " for " + url);
        // The size is read after the download, so a view laid out meanwhile gets its transformation.
        int width = view.getWidth(), height = view.getHeight();
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decode);
        decode.inSampleSize = options.strategy.sampleSize(decode.outWidth, decode.outHeight, width, height);
        decode.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decode);
        if (bitmap == null) throw new IOException("Cannot decode " + url);
        return options.transformation != null && width > 0 && height > 0
                ? options.transformation.transform(bitmap, width, height) : bitmap;
    }
}
