package app.coroutines;

import app.dispatch.Dispatcher;

import app.model.LaporanViewModel;

import app.net.Http;

public abstract class Dispatchers {
    public static final Dispatcher ioDispatcher;
    public static final Dispatcher defaultDispatcher;

    static {
        // The first and last create results are discarded; only the io and default dispatchers are
        // kept in fields.
        Http.create(new SharedInstanceCall(3));
        ioDispatcher = Http.create(new SharedInstanceCall(0));
        defaultDispatcher = Http.create(new SharedInstanceCall(1));
        // reading the field forces its class to initialize
        int value = LaporanViewModel.value;
        Http.create(new SharedInstanceCall(2));
    }
}
