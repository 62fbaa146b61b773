// Stand-in for the component library's set-of-values provider (Firebase components, not built here): only what DispatchTask uses.
package app.providers;

import app.inject.ProviderResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * values is null until resolved; results that come before are queued in pending.
 */
public class ListProvider {
    public Set<Object> values;
    public final List<ProviderResult> pending = new ArrayList<>();
}
