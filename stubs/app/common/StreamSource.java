// Stand-in for a library's read-only collection (outside library, not built here): only what JobCompat needs, a Collection.
package app.common;

import java.util.ArrayList;

/**
 * A plain list.
 */
public class StreamSource<E> extends ArrayList<E> {
}
