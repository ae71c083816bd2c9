// Stand-in for AndroidX ActivityResultCallback: onResult is onActivityResult.
package callback;

public interface Callback {
    void onResult(Object result);
}
