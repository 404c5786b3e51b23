package com.ixrodex.communication;

/**
 * the receive listener of transfer data by connect.
 *
 */
public interface ConnectListener {

    /**
     * Called when a command message is received.
     *
     * @param command the command id.
     * @param msg     the message content.
     */
    void commandMessage(int command, String msg);

}
