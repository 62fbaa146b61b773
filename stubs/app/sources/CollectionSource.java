// Stand-in for a library's read-only collection (outside library, not built here): only what JobCompat needs, a Collection.
package app.sources;

import java.util.ArrayList;

/**
 * A plain list.
 */
public class CollectionSource<E> extends ArrayList<E> {
}
