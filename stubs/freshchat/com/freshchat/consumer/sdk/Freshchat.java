/*
 * Stand-in for the Freshchat SDK, which no registry here serves. It has the one call the app
 * makes. No chat service is rebuilt: the stand-in keeps the chat user in its own preferences file,
 * and resetUser clears it.
 */
package com.freshchat.consumer.sdk;

import android.content.Context;

public final class Freshchat {

    private Freshchat() {
    }

    public static void resetUser(Context context) {
        context.getSharedPreferences("freshchat_user", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
