// Stand-in for an SDK abstract future (outside library, not built here): only what DispatchTask calls.
package app.futures;

/**
 * set stores the value, setException the failure.
 */
public class FutureBase {
    public Object value;
    public Throwable exception;

    public void set(Object value) {
        this.value = value;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }
}
