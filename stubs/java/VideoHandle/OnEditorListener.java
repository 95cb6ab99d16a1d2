// Stand-in for EpMedia (package VideoHandle, not served here): what an edit reports.
package VideoHandle;

public interface OnEditorListener {

    void onSuccess();

    void onFailure();

    /** progress runs from 0 to 1. */
    void onProgress(float progress);
}
