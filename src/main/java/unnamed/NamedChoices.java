/*
 * Abstract holder of a name, an enabled flag and a read-only list of item strings.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class NamedChoices implements Factory<NamedChoices> {
    public final boolean enabled;
    public final List<String> items;
    public final String name;

    public NamedChoices(String name, List<String> items, boolean enabled) {
        this.name = name;
        // unmodifiableList wraps rather than copies, so later changes to the caller's list still
        // show here.
        this.items = Collections.unmodifiableList(items);
        this.enabled = enabled;
    }
}
