package measurement;

public final class StatusParser {
    private StatusParser() {
    }

    /**
     * The value for that character, UNINITIALIZED for any other.
     */
    public static StatusValue fromChar(char ch) {
        for (StatusValue value : StatusValue.values()) {
            if (value.code == ch) {
                return value;
            }
        }
        return StatusValue.UNINITIALIZED;
    }
}
