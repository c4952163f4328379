/*
 * Holds the autofill data, with its edit state, for one input.
 */
package input;

import embedding.AutofillData;

public final class InputConfiguration {
    public final AutofillData autofill;

    public InputConfiguration(AutofillData autofill) {
        this.autofill = autofill;
    }
}
