// Stand-in for the component library's provider (Firebase components, not built here): only what DispatchTask calls.
package app.inject;

/**
 * Gives its value.
 */
public interface ProviderResult {
    Object get();
}
