// Stand-in for the component library's deferred-provider handler (Firebase components, not built here): only what DispatchTask calls.
package app.inject;

/**
 * Told the provided result.
 */
public interface ProviderCallback {
    void handle(ProviderResult result);
}
