// Stand-in for an SDK pair of values (outside library, not built here): only what DispatchTask reads.
package app.dispatch;

/**
 * Two values handed on together.
 */
public class ResultPair {
    public Object first;
    public Object second;
}
