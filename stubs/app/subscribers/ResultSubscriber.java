// Stand-in for an SDK event subscriber (outside library, not built here): only what DispatchTask calls.
package app.subscribers;

/**
 * Receives each event's value.
 */
public interface ResultSubscriber {
    void onEvent(Object value);
}
