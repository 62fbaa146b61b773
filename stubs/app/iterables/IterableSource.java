// Stand-in for a library's read-only collection (outside library, not built here): only what JobCompat needs, a Collection.
package app.iterables;

import java.util.ArrayList;

/**
 * A plain list.
 */
public class IterableSource<E> extends ArrayList<E> {
}
