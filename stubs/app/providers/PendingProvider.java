// Stand-in for the component library's deferred provider (Firebase components, not built here): only what DispatchTask uses.
package app.providers;

import app.inject.ProviderCallback;

/**
 * result is EMPTY until a value is provided; callback is told once, when it is.
 */
public class PendingProvider {
    public static final Object EMPTY = new Object();

    public Object result = EMPTY;
    public ProviderCallback callback;
}
