/*
 * Wraps rows in a JSON envelope keyed for layui: code 0, an empty msg and the rows under data. The
 * paged variants add count from the page's getTotalCount(), and the variants that take a token add
 * an access_token entry. Each call builds a fresh JSONObject.
 */
package com.evtaza.core.utils;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class LayUiDataUtils {
	 /**
	  * Keys are read by index 0 to 3; every method writes indexes 0 to 2, and only the paged ones
	  * write count.
	  */
	 private static String layuiJsonKey[]={"code","msg","data","count"};

	    public static JSONObject converJsonObjForLayUi(JSONArray jsonArray,String token){
	        JSONObject root =new JSONObject();
	        root.put(layuiJsonKey[0], 0);
	        root.put(layuiJsonKey[1], "");
	        root.put(layuiJsonKey[2], jsonArray.toString());
	        root.put("access_token", token);
	        return root;
	    }

	    public static JSONObject converJsonObjForLayUi(JSONArray jsonArray){
	        JSONObject root =new JSONObject();
	        root.put(layuiJsonKey[0], 0);
	        root.put(layuiJsonKey[1], "");
	        root.put(layuiJsonKey[2], jsonArray.toString());
	        return root;
	    }

	    public static  JSONObject converPageJsonObjForLayUi(PageUtils pageUtils){
	        // JSONArray.fromObject turns the page's list, whether it holds beans or maps, into a
	        // JSON array.
	        JSONArray jsonArray = JSONArray.fromObject(pageUtils.getList());
	        JSONObject root =new JSONObject();
	        root.put(layuiJsonKey[0], 0);
	        root.put(layuiJsonKey[1], "");
	        root.put(layuiJsonKey[2], jsonArray.toString());
	        root.put(layuiJsonKey[3], pageUtils.getTotalCount());
	        return root;
	    }

	    public static  JSONObject converPageJsonObjForLayUi(PageUtils pageUtils,String token){
	        JSONArray jsonArray = JSONArray.fromObject(pageUtils.getList());
	        JSONObject root =new JSONObject();
	        root.put(layuiJsonKey[0], 0);
	        root.put(layuiJsonKey[1], "");
	        root.put(layuiJsonKey[2], jsonArray.toString());
	        root.put(layuiJsonKey[3], pageUtils.getTotalCount());
	        root.put("access_token", token);
	        return root;
	    }
}
