// Stand-in: this name is in no served package. It is the observer that a lifecycle owner is handed to.
package androidx.lifecycle;

public interface x_2 {
    void a(Object value);
}
