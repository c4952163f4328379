/*
 * Builds a description string of library/version pairs once, at construction. A holder's shared
 * set of further LibraryVersion entries is appended each time describe runs.
 */
package app.libraries;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The description is fixed when the object is built; only the holder's set can change afterwards.
 */
public final class LibraryVersionSet {
    public final String description;
    public final MultiTypeHolder holder;

    public LibraryVersionSet(Set set, MultiTypeHolder multiTypeHolder) {
        this.description = formatLibraries(set);
        this.holder = multiTypeHolder;
    }

    /**
     * Pairs are joined by single spaces, with no space after the last one; {a/1, b/2} gives "a/1
     * b/2" and an empty set gives "".
     */
    public static String formatLibraries(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion next = it.next();
            sb.append(next.libraryName);
            sb.append('/');
            sb.append(next.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    /**
     * The holder's payload must be a HashSet, which is what MultiTypeHolder's default constructor
     * branch creates. With no registered entries the stored description comes back unchanged; with
     * description "core/1" and registered {ext/2} the result is "core/1 ext/2".
     */
    public final String describe() {
        Set registered;
        synchronized ((HashSet) this.holder.payload) {
            registered = Collections.unmodifiableSet((HashSet) this.holder.payload);
        }
        if (registered.isEmpty()) {
            return this.description;
        }
        Set current;
        // The entries are copied into a LinkedHashSet while the set's own lock is held, so
        // formatting iterates a private snapshot and not the shared set.
        synchronized ((HashSet) this.holder.payload) {
            current = new LinkedHashSet<LibraryVersion>((HashSet) this.holder.payload);
        }
        return this.description + ' ' + formatLibraries(current);
    }
}
