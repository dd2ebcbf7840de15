/*
 * Binds NetCallback to the Result wrapper, so subclasses handle Result<T> responses.
 */
package com.cz.warehouse.net;

import com.cz.warehouse.net.retorfit.NetCallback;

public abstract class MyCallback<T> extends NetCallback<Result<T>> {
}
