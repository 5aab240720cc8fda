/*
 * Gson shape of the bhajan response: a user_data array of items, each with a title, a URL and a
 * downloaded flag.
 */
package com.talbezo.sexyjokes.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BhajanModel {
    public ArrayList<UserDatum> user_data;

    /**
     * Serializable so lists of these can travel in fragment argument bundles. download_status
     * stays false when the JSON lacks it, which leaves the button visible.
     */
    public static class UserDatum implements Serializable {
        public String title, url;
        private boolean download_status;

        public boolean getDownload_status() {
            return download_status;
        }

        public void setDownload_status(boolean download_status) {
            this.download_status = download_status;
        }
    }
}
