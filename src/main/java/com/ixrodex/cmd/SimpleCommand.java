/*
 * Builds a JSON command holding an integer id under "cmd" and an empty object's text under
 * "content", serialized on request.
 */
package com.ixrodex.cmd;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * the simple type of {@link Command}. generate a json String.
 * {@link #parseString()} to get the Json String.
 */
public class SimpleCommand implements Command {

    private JSONObject json = null;

    /**
     * use this to create a simple command but no params. the String of this like:
     * {"cmd":11,"content":"{}"}
     *
     * @param commandId the command id
     */
    public SimpleCommand(int commandId) {
        json = new JSONObject();
        JSONObject jsonContent = new JSONObject();
        try {
            json.put("cmd", commandId);
            // Content is stored as a string, so the output nests quoted, escaped JSON text rather
            // than an object.
            json.put("content", jsonContent.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String parseString() {
        if (json != null) {
            // Serializes twice: once for the log line and again for the return value.
            String s = json.toString();
            Log.i("connect", "  s:" + s);
            return json.toString();
        }
        return null;
    }

}
