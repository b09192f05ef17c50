/*
 * Checks that b_2's a method collects the string stored under one key in each object of a JSON
 * array into a single comma-joined element, and that an object lacking the key makes the call
 * throw.
 */
package com.startapp.sdk.f.a;

import static org.junit.Assert.assertEquals;

import com.startapp.sdk.adsbase.l.aa;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class b_2Test {
    /**
     * The key every test object is built with is whatever aa.a returns for this int array, so b_2
     * must read that same key for the join to succeed.
     */
    private static final String FIELD = aa.a(new int[]{101, -15, 2, 8, -10, 6, -2, -23, 19, 12, -8});

    @Test
    public void oneStringFromEachObjectMakesOneElement() throws JSONException {
        JSONArray objects = new JSONArray().put(new JSONObject().put(FIELD, "a")).put(new JSONObject().put(FIELD, "b"));
        JSONArray result = new b_2().a(objects);
        assertEquals(1, result.length());
        assertEquals("a,b", result.getString(0));
        // An empty input array still yields one element, the empty string, so the result has one
        // element even with no objects.
        assertEquals("[\"\"]", new b_2().a(new JSONArray()).toString());
    }

    @Test(expected = JSONException.class)
    public void anObjectWithoutTheFieldAbortsTheCall() throws JSONException {
        new b_2().a(new JSONArray().put(new JSONObject().put("other", "a")));
    }
}
