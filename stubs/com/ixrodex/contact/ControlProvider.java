// Stand-in for the robot's contact service: the other app that owns com.ixrodex.contact.control.
package com.ixrodex.contact;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries out a JSON command {"cmd":id,"content":"..."}, answers it with a "callback",
 * then reports it with the broadcast com.ixrodex.connect.Contact.
 */
public class ControlProvider extends ContentProvider {

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"cmd".equals(method)) {
            return null;
        }
        try {
            JSONObject request = new JSONObject(arg);
            int command = request.getInt("cmd");
            Bundle answer = new Bundle();
            answer.putString("callback", new JSONObject().put("cmd", command).put("result", "done").toString());

            Bundle report = new Bundle();
            report.putInt("command", command);
            report.putString("content", request.optString("content"));
            getContext().sendBroadcast(new Intent("com.ixrodex.connect.Contact").putExtra("bundle", report));
            return answer;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
