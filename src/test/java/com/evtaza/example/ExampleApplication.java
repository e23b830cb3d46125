/*
 * Runs a minimal web service over the library. Each endpoint takes request data, passes it through
 * one library helper and returns what the helper produces. Failures thrown inside therefore reach
 * the exception advice registered by the package scan. Each handler is stateless and independent
 * of the others.
 */
package com.evtaza.example;

import com.evtaza.core.exception.BizBaseException;
import com.evtaza.core.utils.Constant;
import com.evtaza.core.utils.HttpContextUtils;
import com.evtaza.core.utils.LayUiDataUtils;
import com.evtaza.core.utils.MapUtils;
import com.evtaza.core.utils.PageUtils;
import com.evtaza.core.utils.R;

import java.util.List;
import java.util.Map;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Example host: a Spring Boot application that scans com.evtaza.core, so that Spring registers
 * ExceptionAdvice, and a controller that calls the library as a service's controller would.
 */
@SpringBootApplication(scanBasePackages = {"com.evtaza.example", "com.evtaza.core"})
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @RestController
    public static class ExampleController {

        @GetMapping("/code")
        public R code(@RequestParam String type, @RequestParam(required = false) String oldCode) {
            R r = new R();
            r.put("code", 0);
            r.put("data", Constant.setCode(type, oldCode));
            return r;
        }

        @PostMapping(value = "/page", produces = MediaType.APPLICATION_JSON_VALUE)
        public String page(@RequestBody List<Map<String, Object>> rows) {
            // count is the number of rows posted, since the whole list forms one page.
            PageUtils page = new PageUtils(MapUtils.convertKeyToLowerCase(rows), rows.size());
            // The token echoed into the JSON is the request's access_token header.
            String token = HttpContextUtils.getHttpServletRequest().getHeader("access_token");
            // The JSON is returned as a ready-made string, and produces marks it as
            // application/json.
            return LayUiDataUtils.converPageJsonObjForLayUi(page, token).toString();
        }

        @GetMapping("/biz")
        public void biz(@RequestParam String msg) {
            throw new BizBaseException(msg);
        }
    }
}
