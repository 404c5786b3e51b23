/*
 * Forwards contact-action broadcasts to the owning ContactConnection's listener, unpacking a
 * command id and content from the "bundle" extra.
 */
package com.ixrodex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The BroadcastReceiver to receive command messages.
 */
final class CommandReceiver extends BroadcastReceiver {

	private ContactConnection owner;

	CommandReceiver(ContactConnection contactConnection) {
		owner = contactConnection;

	}


	@Override
	public void onReceive(Context context, Intent intent) {
		if (!ContactConnection.contactAction.equals(intent.getAction())) {
			return;
		}

		Bundle bundle = intent.getBundleExtra("bundle");
		if (bundle == null) {
			return;
		}

		// A missing "command" key yields 0; the listener is read per broadcast, so later
		// registerListener changes apply at once.
		int command = bundle.getInt("command");
		String content = bundle.getString("content");

		if (owner.listener != null) {
			owner.listener.commandMessage(command, content);
		}

	}
}
