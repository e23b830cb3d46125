/*
 * Checks that convertKeyToLowerCase lower-cases each row's keys and turns a Date value into a
 * date-only string.
 */
package com.evtaza.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MapUtilsTest {

    @Test
    void convertKeyToLowerCaseFormatsDatesUnderKeyAndKeyStr() {
        LocalDate day = LocalDate.now();
        Date createTime = Date.from(day.atTime(13, 45).atZone(ZoneId.systemDefault()).toInstant());
        Map<String, Object> row = new MapUtils().put("USER_NAME", "li").put("CREATE_TIME", createTime);

        Map<String, Object> lower = MapUtils.convertKeyToLowerCase(Collections.singletonList(row)).get(0);

        // Two keys go in and three come out: the date is also stored under its key plus str. Both
        // date values drop the 13:45 time, leaving the yyyy-MM-dd form of the day.
        assertEquals(3, lower.size());
        assertEquals("li", lower.get("user_name"));
        assertEquals(day.toString(), lower.get("create_time"));
        assertEquals(day.toString(), lower.get("create_timestr"));
    }
}
