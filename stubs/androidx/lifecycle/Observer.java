// Stand-in for androidx.lifecycle's Observer: its package, lifecycle-livedata-core, is served only
// as an AAR, which the main code cannot compile against here.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
