// Stand-in for a StartApp internal (not served here): the base of its JSON array transforms.
package com.startapp.sdk.f.a;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class a_2 {
    public abstract JSONArray a(JSONArray array) throws JSONException;
}
