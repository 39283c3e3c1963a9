/*
 * Bundles the shared objects used for image loading on top of the application context. These are
 * an engine, a registry, a target factory, a settings helper, a list, default transition options,
 * a memory cache, an array pool and a log level. The constructor stores each argument in its own
 * field, and j is left unset here. The static k is one GenericTransitionOptions, built once at
 * class load with transitions turned off.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.request.target.ImageViewTargetFactory;
import com.bumptech.glide.Glide.RequestOptionsFactory;

import app.settings.SettingsHelper;

import java.util.List;

public final class f extends ContextWrapper {
    public static final GenericTransitionOptions k;
    public final Engine a;
    public final TransitionOptions f;
    public final MemoryCache g;
    public RequestOptionsFactory j;
    public final Registry b;
    public final SettingsHelper d;
    public final List e;
    public final ImageViewTargetFactory c;
    public final int i;
    public final ArrayPool h;

    static {
        GenericTransitionOptions requestOptions = new GenericTransitionOptions();
        requestOptions.dontTransition();
        k = requestOptions;
    }

    public f(Context context, Engine engine, Registry registry, ImageViewTargetFactory imageViewTargetFactory, SettingsHelper requestManagerRetriever, TransitionOptions defaultTransitionOptions, List list, MemoryCache memoryCache, ArrayPool arrayPool, int logLevel) {
        // Wraps the application context rather than the one passed in, so this object stays tied
        // to the process-wide context and not to a shorter-lived one such as an activity.
        super(context.getApplicationContext());
        this.a = engine;
        this.b = registry;
        this.c = imageViewTargetFactory;
        this.d = requestManagerRetriever;
        this.e = list;
        this.f = defaultTransitionOptions;
        this.g = memoryCache;
        this.h = arrayPool;
        this.i = logLevel;
    }
}
