/*
 * Starts the full example application and sends requests through MockMvc, so the exception advice
 * found by the package scan handles errors as it would in the service. One test covers three error
 * paths, and the other covers the paged LayUI JSON built from posted rows.
 */
package com.evtaza.example;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class ExampleApplicationTest {

    @Autowired
    private MockMvc mvc;

    @Test
    void exceptionAdviceAnswersTheExamplesErrors() throws Exception {
        // A business exception answers 200 with a JSON body of code 1 and its message, and strict
        // matching forbids extra fields.
        mvc.perform(get("/biz").param("msg", "x"))
                .andExpect(status().isOk())
                .andExpect(content().json("{\"code\":1,\"msg\":\"x\"}", true));

        mvc.perform(get("/code"))
                .andExpect(status().isBadRequest())
                .andExpect(content().string("缺少请求参数"));

        // The expected failure is substring(8, 12) on the one-character old code, because the four
        // sequence digits follow the two-letter prefix and the six-digit date. The JDK's own
        // message for that same call becomes the expected msg instead of a hard-coded text.
        String tooShort = assertThrows(StringIndexOutOfBoundsException.class, () -> "x".substring(8, 12)).getMessage();
        mvc.perform(get("/code").param("type", "DJ").param("oldCode", "x"))
                .andExpect(content().json("{\"code\":1,\"msg\":\"" + tooShort + "\"}", true));
    }

    @Test
    void pageAnswersLayUiJsonWithLowerCaseKeysCountAndToken() throws Exception {
        // The posted upper-case keys are expected back lower-cased, with count 2 taken from the
        // rows posted and the header token echoed.
        mvc.perform(post("/page").header("access_token", "t0k").contentType(MediaType.APPLICATION_JSON)
                        .content("[{\"ID\":1,\"USER_NAME\":\"li\"},{\"ID\":2,\"USER_NAME\":\"wang\"}]"))
                .andExpect(status().isOk())
                .andExpect(content().json("{\"code\":0,\"msg\":\"\",\"count\":2,\"access_token\":\"t0k\","
                        + "\"data\":[{\"id\":1,\"user_name\":\"li\"},{\"id\":2,\"user_name\":\"wang\"}]}", true));
    }
}
