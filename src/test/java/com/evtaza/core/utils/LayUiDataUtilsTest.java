/*
 * Checks the two LayUI JSON builders: the paged one adds count and access_token, while the plain
 * one has only code, msg and data.
 */
package com.evtaza.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Arrays;
import java.util.Collections;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.jupiter.api.Test;

class LayUiDataUtilsTest {

    @Test
    void pageGivesRowsTotalCountAndToken() {
        // The total count of 25 differs from the two rows held, showing that count comes from the
        // page's total and not from the list size.
        PageUtils page = new PageUtils(Arrays.asList(new MapUtils().put("id", 1), new MapUtils().put("id", 2)), 25);

        JSONObject json = LayUiDataUtils.converPageJsonObjForLayUi(page, "t0k");

        assertEquals(0, json.getInt("code"));
        assertEquals("", json.getString("msg"));
        // data holds the rows as a JSON array, which is read back here as its text.
        assertEquals("[{\"id\":1},{\"id\":2}]", json.getString("data"));
        assertEquals(25, json.getInt("count"));
        assertEquals("t0k", json.getString("access_token"));
    }

    @Test
    void plainListHasNoCountNorToken() {
        JSONObject json = LayUiDataUtils.converJsonObjForLayUi(JSONArray.fromObject(Collections.singletonList(new MapUtils().put("id", 1))));

        assertEquals(0, json.getInt("code"));
        assertEquals("[{\"id\":1}]", json.getString("data"));
        assertFalse(json.has("count"));
        assertFalse(json.has("access_token"));
    }
}
