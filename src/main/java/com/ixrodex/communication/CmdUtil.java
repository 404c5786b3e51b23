/*
 * Factory returning a SimpleCommand with the given id and empty content.
 */
package com.ixrodex.communication;

import com.ixrodex.cmd.Command;
import com.ixrodex.cmd.SimpleCommand;

/**
 * the Tools of Command.
 */
public class CmdUtil {

    public static Command createCommand(int msgID) {
        return new SimpleCommand(msgID);
    }

}
