/*
 * Drives the client as an app would: registers the stub provider, attaches a listener that prints
 * each reported command, sends three commands and prints each answer, then runs the main looper so
 * the queued reports reach the listener.
 */
package com.ixrodex.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixrodex.communication.CmdUtil;
import com.ixrodex.communication.ConnectClient;
import com.ixrodex.communication.ConnectListener;
import com.ixrodex.contact.ControlProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An app's use of the library, on Robolectric with the stand-in contact service.
 * Run it with: mvn -q test -Dtest=ConnectExample
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectExample {

    @Test
    public void run() {
        // Registers the stub under the authority the client calls, so commands get answers and
        // reports.
        Robolectric.setupContentProvider(ControlProvider.class, "com.ixrodex.contact.control");
        ConnectClient client = ConnectClient.getInstance(RuntimeEnvironment.getApplication());
        client.setConnectListener(new ConnectListener() {
            @Override
            public void commandMessage(int command, String msg) {
                System.out.println("message: command " + command + ", content " + msg);
            }
        });

        System.out.println("answer: " + client.transmit(CmdUtil.createCommand(11)));
        System.out.println("answer: " + client.transmit(CmdUtil.createCommand(12)));
        // Here content is itself a JSON string, so its quotes are escaped twice, and the stub
        // reports it as {"speed":2}.
        System.out.println("answer: " + client.transmit("{\"cmd\":13,\"content\":\"{\\\"speed\\\":2}\"}"));

        // Broadcasts wait on the main looper; idling it delivers all three reports while the
        // listener is still set.
        shadowOf(Looper.getMainLooper()).idle();
        client.setConnectListener(null);
    }
}
