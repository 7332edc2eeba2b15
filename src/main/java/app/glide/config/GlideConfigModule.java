/*
 * Callback contract that receives the Glide instance and its component registry for configuration.
 */
package app.glide.config;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * 描述：Glide配置化接口
 */
@Deprecated
public interface GlideConfigModule {
    void configure(Context context, Glide glide, Registry registry);
}
