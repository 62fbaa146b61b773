/*
 * Receives a coded Serializable result, or a fallback notice when an asset can't be opened
 * directly.
 */
package app.background;

import java.io.Serializable;

public interface AssetCallback {
    void onResult(int code, Serializable data);

    void onFallback();
}
