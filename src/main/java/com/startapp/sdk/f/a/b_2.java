/*
 * Turns a JSON array of objects into a new array with one element. The string stored under a fixed
 * key is read from each object into a list, and e_2.g of that list becomes the sole element.
 */
package com.startapp.sdk.f.a;

import com.startapp.sdk.adsbase.l.aa;

import d.f.a.a.a.e_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 extends a_2 {
    private static final String a = aa.a(new int[]{101, -15, 2, 8, -10, 6, -2, -23, 19, 12, -8});

    // collects one string from each object and puts their combination into a single-element array
    @Override
    public final JSONArray a(JSONArray array) throws JSONException {
        JSONArray result = new JSONArray();
        ArrayList<String> list = new ArrayList<>(array.length());
        int length = array.length();
        for (int i = 0; i < length; i++) {
            // getJSONObject and getString throw JSONException for an element that is not an object
            // or for a missing key, and the exception passes to the caller.
            JSONObject object = array.getJSONObject(i);
            if (object != null) {
                list.add(object.getString(a));
            }
        }
        // An empty input still yields one element, built from an empty list.
        result.put(e_2.g(list));
        return result;
    }
}
