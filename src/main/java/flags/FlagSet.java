package flags;

import java.util.HashSet;

/**
 * A set of int flags.
 */
public final class FlagSet extends HashSet<Integer> {
}
