/*
 * Gson shape of a response whose user_data items carry a title and text.
 */
package com.talbezo.sexyjokes.model;

import java.util.List;

public class EpicsModel {
    public List<UserDatum> user_data;

    public static class UserDatum {
        public String title, text;
    }
}
