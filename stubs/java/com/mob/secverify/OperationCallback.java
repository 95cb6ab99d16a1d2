// Stand-in for MobTech SecVerify one-tap login (not served here): a plain stand-in; one-tap login is not available.
package com.mob.secverify;

import com.mob.secverify.exception.VerifyException;

/** Result of SecVerify.preVerify. */
public abstract class OperationCallback<T> {

    public abstract void onComplete(T data);

    public abstract void onFailure(VerifyException e);
}
