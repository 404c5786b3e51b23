/*
 * Implements ConnectApi over two Android channels: requests are synchronous content provider calls
 * on a fixed URI, and command messages arrive as broadcasts handled by CommandReceiver. The
 * context is held weakly and must be attached first; without it, requests return an empty string
 * and listener changes only update the field.
 */
package com.ixrodex;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.ixrodex.communication.ConnectListener;

import java.lang.ref.WeakReference;

public final class ContactConnection implements ConnectApi {

	private WeakReference<Context> context;
	/**
	 * whether the broadcast receiver is registered
	 */
	private boolean registered = false;

	/**
	 * The receiver to handle messages
	 */
	private BroadcastReceiver receiver = new CommandReceiver(this);

	static String contactAction = "com.ixrodex.connect.Contact";

	private static Uri commandUri = Uri
			.parse("content://com.ixrodex.contact.control/cmd");

	@Override
	public void attachContext(Context context) {
		this.context = new WeakReference<>(context);
	}

	private boolean isContextGone() {
		return context == null || context.get() == null;
	}

	/**
	 * 连接contact的回调接口
	 */
	ConnectListener listener;

	@Override
	public String sendRequest(String s) {
		if (isContextGone()) {
			Log.e("RealConnect", " mContext is null");
			return "";
		}
		if (s == null) {
			Log.e("RealConnect", " request is null");
			return "";
		}
		// The request travels as the argument of provider method "cmd"; only a "callback" string
		// in the reply is returned, otherwise an empty string.
		ContentResolver resolver = context.get().getContentResolver();
		Bundle bundle = resolver.call(commandUri, "cmd", s, null);
		if (bundle != null) {
			if (bundle.containsKey("callback")) {
				return bundle.getString("callback");
			}

		}
		return "";
	}

	@Override
	public void registerListener(ConnectListener connectListener) {
		this.listener = connectListener;
		if (isContextGone()) {
			return;
		}
		if (connectListener != null) {
			if (registered)
				return;
			// Repeated non-null listeners skip re-registration; swapping listeners only replaces
			// the field the receiver reads.
			registered = true;
			IntentFilter filter = new IntentFilter();
			filter.addAction(contactAction);
			context.get().registerReceiver(this.receiver, filter);
		} else if (registered) {
			registered = false;
			context.get().unregisterReceiver(this.receiver);
		}
	}

}
