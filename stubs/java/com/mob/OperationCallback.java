// Stand-in for the MobTech MobSDK core (not served here): a plain stand-in.
package com.mob;

/** Result of an asynchronous MobSDK operation. */
public abstract class OperationCallback<T> {

    public void onComplete(T data) {
    }

    public void onFailure(Throwable t) {
    }
}
