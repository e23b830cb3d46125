/*
 * Returns the servlet request that Spring has bound to the calling thread. Outside a request,
 * RequestContextHolder yields null and this call throws NullPointerException.
 */
package com.evtaza.core.utils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class HttpContextUtils {

    public static HttpServletRequest getHttpServletRequest(){
    	return ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
    }
}
