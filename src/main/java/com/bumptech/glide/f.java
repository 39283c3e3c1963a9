package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import cache.MemoryCache;
import click.ClickCallback;
import defaults.Defaults;
import engine.Engine;
import options.RequestOptionsFactory;
import profile.ProfileBinding;
import app.settings.SettingsHelper;
import target.ImageViewTargetFactory;
import transition.TransitionOptions;

import java.util.List;

/**
 * Wraps the application context, never the context passed in, so it does not keep a shorter-lived
 * context.
 */
public final class f extends ContextWrapper {
    public static final a_2 k;
    public final Engine a;
    public final TransitionOptions f;
    public final MemoryCache g;
    /**
     * The only field not final, so it may be replaced after construction.
     */
    public RequestOptionsFactory j;
    public final ProfileBinding b;
    public final SettingsHelper d;
    public final List e;
    public final ImageViewTargetFactory c;
    public final int i;
    public final ClickCallback h;

    static {
        // Built once when the class loads and shared by every instance.
        a_2 requestOptions = new a_2();
        requestOptions.m = Defaults.REQUEST_OPTIONS;
        k = requestOptions;
    }

    public f(Context context, Engine engine, ProfileBinding registry, ImageViewTargetFactory imageViewTargetFactory, SettingsHelper requestManagerRetriever, TransitionOptions defaultTransitionOptions, List list, MemoryCache memoryCache, ClickCallback arrayPool, int logLevel) {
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
