package com.talbezo.sexyjokes.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkCheck {

    public static Context appContext;

    /**
     * Returns false only when no network is active or it is not CONNECTED. Any exception keeps the
     * default true, so a failed check counts as connected.
     */
    public static boolean IsConnected(Context context) {
        boolean isConnected = true;
		/* Getting the reference to connectivity manager to check for internet
		 * connectivity */
        try {
            ConnectivityManager conMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
			/* Getting the object of active network that is connected */
            NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
            if (networkInfo != null
                    && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            } else {
                isConnected = false;
            }
        } catch (Exception e) {
        }
        return isConnected;
    }

}
