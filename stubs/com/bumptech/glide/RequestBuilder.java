// Stand-in for Glide's RequestBuilder: loads an image url over HTTP and hands it to a target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import call.HttpCall;

import http.HttpRequest;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Response;
import okhttp3.ResponseBody;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ViewTarget;

public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {
    public final Class<TranscodeType> transcodeClass;
    private final Registry registry;
    private final Context context;
    private String url;

    /**
     * The RequestManager argument is ignored, unlike Glide, which ties the request to that
     * manager's lifecycle.
     */
    public RequestBuilder(Glide glide, RequestManager manager, Class<TranscodeType> transcodeClass, Context context) {
        this.registry = glide.registry;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    public RequestBuilder<TranscodeType> load(String url) {
        this.url = url;
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public RequestBuilder<TranscodeType> clone() {
        return (RequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Loads on the HTTP client's threads and delivers on callbackExecutor: the image (a Bitmap
     * when transcodeClass is Bitmap, else a BitmapDrawable), or on any failure the error drawable (null when
     * none was set).
     */
    public void into(ViewTarget<TranscodeType> target, RequestListener<TranscodeType> listener, BaseRequestOptions<?> options, Executor callbackExecutor) {
        // Each load downloads and decodes afresh, since this stub has no memory or disk cache or
        // placeholder as Glide has.
        registry.client.executor.execute(() -> {
            try {
                Bitmap bitmap = fetch(options, target.getView());
                TranscodeType resource = transcodeClass.cast(transcodeClass == Bitmap.class ? bitmap : new BitmapDrawable(context.getResources(), bitmap));
                callbackExecutor.execute(() -> {
                    if (listener != null) listener.onResourceReady(resource);
                    target.onResourceReady(resource);
                });
            } catch (IOException e) {
                callbackExecutor.execute(() -> {
                    if (listener != null) listener.onLoadFailed(e);
                    target.onLoadFailed(isSet(options.fields, ERROR) ? context.getDrawable(options.errorId) : null);
                });
            }
        });
    }

    private Bitmap fetch(BaseRequestOptions<?> options, View view) throws IOException {
        Response response = new HttpCall(registry.client, new HttpRequest.Builder().url(url).build(), false).execute();
        byte[] bytes;
        try (ResponseBody body = response.body()) {
            bytes = body.bytes();
        }
        if (response.code() / 100 != 2) throw new IOException("HTTP " + response.code() + " for " + url);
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
