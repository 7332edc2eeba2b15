/*
 * Base class that satisfies the Glide configuration interface with an empty hook, so subclasses
 * override only what they need.
 */
package app.glide.config;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * 描述：Glide配置化抽象类
 */
public abstract class AbstractGlideConfigModule implements GlideConfigModule {

    @Override
    public void configure(Context context, Glide glide, Registry registry) {
    }
}
