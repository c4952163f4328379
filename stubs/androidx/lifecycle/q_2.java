// Stand-in: this name is in no served package. It is the lifecycle owner that an observer is given.
package androidx.lifecycle;

public interface q_2 {
}
