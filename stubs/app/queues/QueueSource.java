// Stand-in for a library's read-only queue (outside library, not built here): only what JobCompat needs, a Collection.
package app.queues;

import java.util.ArrayDeque;

/**
 * A plain queue.
 */
public class QueueSource<E> extends ArrayDeque<E> {
}
