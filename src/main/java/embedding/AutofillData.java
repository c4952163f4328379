package embedding;

public final class AutofillData {
    public final Object editState;

    public AutofillData(Object editState) {
        this.editState = editState;
    }
}
