/*
 * Process-wide entry point routing requests and listener registration to one ContactConnection
 * through a dynamic ConnectApi proxy. Callers obtain it via getInstance with a non-null context,
 * which attaches the application context to the shared connection; transmit converts a Command to
 * its string form before sending.
 */
package com.ixrodex.communication;

import android.content.Context;
import android.util.Log;

import com.ixrodex.ConnectApi;
import com.ixrodex.ContactConnection;
import com.ixrodex.DelegatingHandler;
import com.ixrodex.cmd.Command;

import java.lang.reflect.Proxy;

/**
 * the Client of connect.<br>
 * the main using connect by this client.
 *
 */
public class ConnectClient {

    /**
     * Log tag.
     */
    public static final String TAG = "Qihan.ConnectClient";
    private DelegatingHandler handler;
    private ConnectApi realConnect;
    private ConnectApi proxy;

    /**
     * Retrieves the single ConnectClient instance.
     *
     * @param context The context of getting the instance.
     * @return the instance, or null if context is null
     */
    public static ConnectClient getInstance(Context context) {
        if (context == null) {
            Log.e(TAG, " getInstance(Context context) context is null!!!!");
            return null;
        }
        // The application context lives as long as the process, so the weakly held reference stays
        // reachable; every call replaces the earlier one.
        context = context.getApplicationContext();
        ConnectHolder.instance.proxy.attachContext(context);
        return ConnectHolder.instance;
    }

    /**
     * singleton
     */
    private ConnectClient() {
        realConnect = new ContactConnection();
        handler = new DelegatingHandler(realConnect);
        // The proxy implements only ConnectApi and hands every call to the DelegatingHandler
        // wrapping realConnect.
        proxy = (ConnectApi) Proxy.newProxyInstance(
                realConnect.getClass().getClassLoader(),
                new Class[]{ConnectApi.class}, handler);
    }

    /**
     * use to transfer a String content to target.
     *
     * @param msg the request to send
     * @return String. get the data from the content.
     */
    public String transmit(String msg) {
        return proxy.sendRequest(msg);

    }

    /**
     * use to transfer a Command content to target.
     *
     * @param command the command to send.
     * @return String. get the data from the content.
     */
    public String transmit(Command command) {
        // A command whose parseString returns null reaches sendRequest as null, which returns an
        // empty string.
        return transmit(command.parseString());
    }

    /**
     * Set the connect listener, you can get the Reception data by the listener.
     * Passing null unregisters the listener.
     *
     * @param connectListener connect listener.
     */
    public void setConnectListener(ConnectListener connectListener) {
        proxy.registerListener(connectListener);

    }

    /**
     * init the api instance.
     */
    private static final class ConnectHolder {
        /**
         * The holder class initializes the instance lazily and thread-safely on first access, per
         * class loading rules.
         */
        static final ConnectClient instance = new ConnectClient();
    }
}
