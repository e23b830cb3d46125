/*
 * A HashMap with a chaining put, plus a helper that copies each row of a list of maps into a new
 * map with lower-cased keys and with Date values turned into yyyy-MM-dd text.
 */
package com.evtaza.core.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述: Map工具类
 */
public class MapUtils extends HashMap<String, Object> {

	/**
	 * Returning this allows chained calls such as new MapUtils().put("a", 1).put("b", 2).
	 */
	@Override
	public MapUtils put(String key, Object value) {
		super.put(key, value);
		return this;
	}
	
	/**
     * 功能描述: List<Map<String, Object>键转小写, 日期值格式化为yyyy-MM-dd并另存一份带str后缀的键
     */
    public static List<Map<String, Object>> convertKeyToLowerCase(List<Map<String, Object>> lstMap)
    {
        List<Map<String, Object>> convertResulst = new ArrayList<Map<String, Object>>();
        for(Map<String,Object> map : lstMap)
        {
            Map<String, Object> lowCaseMap = new HashMap<String, Object>();
            for(String key : map.keySet())
            {
            	if(map.get(key) instanceof Date) {
            		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            		// A date under CREATE_TIME lands under both create_time and create_timestr
            		// with the same text. Keys that differ only by case overwrite one another,
            		// with the last in the map's iteration order winning.
            		lowCaseMap.put(key.toLowerCase(), sdf.format(map.get(key)));
            		lowCaseMap.put(key.toLowerCase()+"str", sdf.format(map.get(key)));
            	}else {
            		lowCaseMap.put(key.toLowerCase(), map.get(key));
            	}
            }
            convertResulst.add(lowCaseMap);
        }
        return convertResulst;
    }
}
