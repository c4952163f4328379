// Stand-in: this name is in no served package. It holds the text input target's type and client id,
// as MultiTypeHolder.startInput sets them.
package com.google.android.gms.internal.measurement;

public final class qd {
    public final int a;
    public final int b;

    public qd(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
