package com.evtaza.core.utils;

import java.util.HashMap;

/**
 * 功能描述: 返回数据
 */
public class R extends HashMap<String, Object> {
}
