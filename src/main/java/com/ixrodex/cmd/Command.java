package com.ixrodex.cmd;

/**
 * the Command is the connect transfer type.
 */
public interface Command {

    /**
     * parseString the cmd can send to {@link com.ixrodex.ConnectApi}
     *
     * @return the command as a string
     */
    String parseString();

}
