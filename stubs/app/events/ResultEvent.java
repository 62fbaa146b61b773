// Stand-in for an SDK event (outside library, not built here): only what DispatchTask reads.
package app.events;

/**
 * An event carrying one value.
 */
public class ResultEvent {
    public Object value;
}
