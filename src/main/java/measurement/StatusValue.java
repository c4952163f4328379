/*
 * Three status values, each tied to a single character code.
 */
package measurement;

public enum StatusValue {
    UNINITIALIZED('-'),
    DENIED('0'),
    GRANTED('1');

    public final char code;

    StatusValue(char code) {
        this.code = code;
    }
}
