/*
 * Single-constant enum whose only value is INSTANCE.
 */
package results;

public enum UnitValue {
    INSTANCE
}
