package com.ixrodex;

import android.content.Context;

import com.ixrodex.communication.ConnectListener;

/**
 * define the connect interface for {@link com.ixrodex.communication.ConnectClient}
 *
 */
public interface ConnectApi {

    /**
     * Registering a listener, or unregistering it when null is passed.
     *
     * @param connectListener the listener that receives command messages.
     */
    void registerListener(ConnectListener connectListener);

    /**
     * sends a request and get the result data.
     *
     * @param msg the request to send
     * @return {@link String} the result
     */
    String sendRequest(String msg);

    /**
     * Attaches the context used to reach the contact service.
     *
     * @param context Context
     */
    void attachContext(Context context);

}
