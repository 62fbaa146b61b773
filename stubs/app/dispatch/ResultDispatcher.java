// Stand-in for an SDK result dispatcher (outside library, not built here): only what DispatchTask calls.
package app.dispatch;

/**
 * dispatch records the last pair it was handed.
 */
public class ResultDispatcher {
    public Object first;
    public Object second;

    public void dispatch(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
