// Stand-in: this name is in no served package. It is the unchecked exception that
// MultiTypeHolder.accumulate throws for a kind of state value it does not know.
package com.google.android.gms.internal.measurement;

public final class d0 extends RuntimeException {
}
