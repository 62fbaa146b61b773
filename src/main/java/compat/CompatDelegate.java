package compat;

import java.util.concurrent.Executors;

import app.work.ExecutorWrapper;

/**
 * The serial executor the screens read before their layout is set.
 */
public final class CompatDelegate {
    public static final ExecutorWrapper executor = new ExecutorWrapper(Executors.newCachedThreadPool());

    private CompatDelegate() {
    }
}
