// Stand-in for profileinstaller's ProfileInstaller.DiagnosticsCallback: onResultReceived is onResult.
package profiles;

public interface ResultCallback {
    void onResult(int code, Object data);
}
