/*
 * Robolectric unit tests pinning down library versions, version-set descriptions, dial-character
 * checks, list snapshots and flag sets.
 */
package app.libraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import flags.FlagSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {
    @Test
    public void libraryVersionIsAValueAndRejectsANullVersion() {
        LibraryVersion version = new LibraryVersion("a", "1");
        assertEquals(new LibraryVersion("a", "1"), version);
        assertEquals(new LibraryVersion("a", "1").hashCode(), version.hashCode());
        assertFalse(version.equals(new LibraryVersion("a", "2")));
        assertEquals("LibraryVersion{libraryName=a, version=1}", version.toString());
        // A null version throws NullPointerException at construction; equal name and version give
        // equal objects and equal hashes.
        assertThrows(NullPointerException.class, () -> new LibraryVersion("a", null));
    }

    @Test
    public void describeAppendsTheRegisteredLibraries() {
        Set<LibraryVersion> fixed = new LinkedHashSet<>();
        fixed.add(new LibraryVersion("a", "1"));
        fixed.add(new LibraryVersion("b", "2"));
        MultiTypeHolder holder = new MultiTypeHolder(0);
        LibraryVersionSet set = new LibraryVersionSet(fixed, holder);
        // Clearing the caller's set after construction must leave describe unchanged, so the
        // version set keeps its own copy of the fixed libraries.
        fixed.clear();
        assertEquals("a/1 b/2", set.describe());
        ((HashSet) holder.payload).add(new LibraryVersion("c", "3"));
        // Libraries added to the holder's set later show up at the end of the next description.
        assertEquals("a/1 b/2 c/3", set.describe());
        // An empty set formats to an empty string, not a lone separator.
        assertEquals("", LibraryVersionSet.formatLibraries(Collections.emptySet()));
    }

    @Test
    public void dialCharactersAreDigitsHashAndStar() {
        // Every digit plus '#' and '*' must be accepted; slash, colon, letter, plus and space must
        // not.
        for (char ch : "0123456789#*".toCharArray()) {
            assertTrue(MultiTypeHolder.isDialChar(ch));
        }
        for (char ch : "/:a+ ".toCharArray()) {
            assertFalse(MultiTypeHolder.isDialChar(ch));
        }
    }

    @Test
    public void snapshotCopiesTheList() {
        MultiTypeHolder holder = new MultiTypeHolder(13);
        assertEquals(Collections.emptyList(), holder.snapshot());
        List list = (ArrayList) holder.payload;
        list.add("x");
        // The copy taken before "y" is added must stay ["x"] and be a distinct list object.
        List copy = holder.snapshot();
        list.add("y");
        assertEquals(List.of("x"), copy);
        assertNotSame(list, copy);
    }

    @Test
    public void applyFlagOnlyAdds() {
        MultiTypeHolder holder = new MultiTypeHolder(21);
        holder.applyFlag(4, true);
        // False neither removes the existing flag 4 nor adds flag 5, leaving just {4}.
        holder.applyFlag(4, false);
        holder.applyFlag(5, false);
        assertEquals(Set.of(4), (FlagSet) holder.payload);
    }
}
