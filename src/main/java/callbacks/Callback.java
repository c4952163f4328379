/*
 * Callback that receives an int result code and its data.
 */
package callbacks;

public interface Callback {
    void onResult(int resultCode, Object data);
}
