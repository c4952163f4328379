package input;

/**
 * An editable's text with its composing region.
 */
public final class EditState {
    public final String text;
    public final int regionStart;
    public final int regionEnd;

    public EditState(String text, int regionStart, int regionEnd) {
        this.text = text;
        this.regionStart = regionStart;
        this.regionEnd = regionEnd;
    }
}
