/*
 * Checks Constant.setCode, which these tests show builds a code from a prefix, today's yyMMdd date
 * and a four-digit sequence.
 */
package com.evtaza.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.Test;

class ConstantTest {

    private final String today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd"));

    @Test
    void setCodeStartsAtOneWithoutAnOldCode() {
        assertEquals("CY" + today + "0001", Constant.setCode(Constant.CY, null));
        assertEquals("CY" + today + "0001", Constant.setCode(Constant.CY, ""));
    }

    @Test
    void setCodeCountsOnFromTheOldCode() {
        // The digits 0007 at the end of the old code count on to 0008, while the old code's date
        // is replaced by today's.
        assertEquals("DJ" + today + "0008", Constant.setCode(Constant.DJ, "DJ2612150007"));
    }
}
