/*
 * Looks up entries through EntryStore: DEFAULT passes findDefault straight through and cuts
 * findAll's result down to its first entry.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public interface Finder {
    Finder DEFAULT = new Finder() {
        @Override
        public Entry findDefault() throws EntryStore.LookupException {
            return EntryStore.defaultEntry();
        }

        @Override
        public List<Entry> findAll(String username, boolean includeDefaults) throws EntryStore.LookupException {
            List<Entry> entries = EntryStore.findEntries(username, includeDefaults);
            // An empty result becomes Collections.emptyList(); otherwise an immutable one-element
            // list of the first entry is returned, so callers can add to neither.
            if (entries.isEmpty()) {
                return Collections.emptyList();
            } else {
                return Collections.singletonList(entries.get(0));
            }
        }
    };

    Entry findDefault() throws EntryStore.LookupException;

    /**
     * Returns at most the first of the entries found for the passed in arguments.
     */
    List<Entry> findAll(String username, boolean includeDefaults) throws EntryStore.LookupException;

}
