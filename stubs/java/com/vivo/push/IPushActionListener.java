// Stand-in for the vivo push SDK (not served here): a plain stand-in; vivo push is not supported here.
package com.vivo.push;

/** Result of a push switch operation: 0 on success, an error code otherwise. */
public interface IPushActionListener {
    void onStateChanged(int state);
}
