/*
 * Checks the client against the stub provider under Robolectric. The tests cover the singleton,
 * the null-context case, the answer to a command, the empty answer when the stub gives none, and
 * that the listener hears reports only while it is registered. Reports reach the listener only
 * after the main looper is idled.
 */
package com.ixrodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.ixrodex.communication.CmdUtil;
import com.ixrodex.communication.ConnectClient;
import com.ixrodex.communication.ConnectListener;
import com.ixrodex.contact.ControlProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConnectClientTest {

    private ConnectClient client;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(ControlProvider.class, "com.ixrodex.contact.control");
        client = ConnectClient.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void getInstanceGivesOneClientAndNullForNoContext() {
        assertSame(client, ConnectClient.getInstance(RuntimeEnvironment.getApplication()));
        assertNull(ConnectClient.getInstance(null));
        // The first log under the client's tag must be an error, so the earlier call with a real
        // context logged nothing there before it.
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag(ConnectClient.TAG).get(0).type);
    }

    @Test
    public void transmitCommandReturnsCallback() throws Exception {
        // content is a string that holds an empty JSON object, not a nested object.
        assertEquals("{\"cmd\":11,\"content\":\"{}\"}", CmdUtil.createCommand(11).parseString());
        // The stub answers {"cmd":11,"result":"done"}; only cmd is checked.
        JSONObject answer = new JSONObject(client.transmit(CmdUtil.createCommand(11)));
        assertEquals(11, answer.getInt("cmd"));
    }

    @Test
    public void transmitStringGivesEmptyWithoutAnswer() {
        assertEquals("", client.transmit((String) null));
        // Text that is not JSON makes the stub catch a JSONException and return no bundle, which
        // comes back as an empty string.
        assertEquals("", client.transmit("not a command"));
    }

    @Test
    public void listenerGetsMessagesUntilUnregistered() {
        final List<String> messages = new ArrayList<>();
        client.setConnectListener(new ConnectListener() {
            @Override
            public void commandMessage(int command, String msg) {
                messages.add(command + " " + msg);
            }
        });
        client.transmit("{\"cmd\":7,\"content\":\"go\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[7 go]", messages.toString());

        // A broadcast with the right action but no bundle extra must not reach the listener.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.ixrodex.connect.Contact"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[7 go]", messages.toString());

        // Command 8 is still sent and reported after the listener is cleared, but nothing more is
        // recorded.
        client.setConnectListener(null);
        client.transmit(CmdUtil.createCommand(8));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[7 go]", messages.toString());
    }
}
