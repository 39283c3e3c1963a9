/*
 * Installs RxJava's single, io, computation and new-thread scheduler factories through
 * RxJavaPlugins when the class loads, each backed by a SharedInstanceCall index, and keeps the io
 * and computation results as public fields.
 */
package app.coroutines;

import io.reactivex.Scheduler;

import io.reactivex.internal.schedulers.TrampolineScheduler;

import io.reactivex.plugins.RxJavaPlugins;

public abstract class Dispatchers {
    public static final Scheduler ioDispatcher;
    public static final Scheduler defaultDispatcher;

    static {
        // Index 3 takes the default branch of SharedInstanceCall.call, and the returned single
        // scheduler is not kept.
        RxJavaPlugins.initSingleScheduler(new SharedInstanceCall(3));
        ioDispatcher = RxJavaPlugins.initIoScheduler(new SharedInstanceCall(0));
        defaultDispatcher = RxJavaPlugins.initComputationScheduler(new SharedInstanceCall(1));
        // reading the field forces its class to initialize
        TrampolineScheduler value = TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new SharedInstanceCall(2));
    }
}
