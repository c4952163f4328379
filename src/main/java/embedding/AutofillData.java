/*
 * Holds one EditState, the text with its composing region, for autofill.
 */
package embedding;

import input.EditState;

public final class AutofillData {
    public final EditState editState;

    public AutofillData(EditState editState) {
        this.editState = editState;
    }
}
