/*
 * Drives ExceptionAdvice through a standalone MockMvc. Each FailingController endpoint provokes
 * one Spring MVC or validation failure, and the single test checks the status and the exact body
 * text the advice answers with. Form carries a field constraint and Entry a class-level one, so
 * both field errors and global errors are covered. No Spring context is started: the controller,
 * the advice and the converters are wired by hand.
 */
package com.evtaza.core.exception;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.validation.Constraint;
import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;
import javax.validation.ConstraintViolationException;
import javax.validation.Valid;
import javax.validation.Payload;
import javax.validation.Validation;
import javax.validation.ValidationException;
import javax.validation.constraints.NotNull;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.multipart.MaxUploadSizeExceededException;

class ExceptionAdviceTest {

    /** Mapped but not a component, so that no component scan picks it up. */
    @RequestMapping
    static class FailingController {

        /**
         * The mapping has no {id} template variable, so resolving the path variable fails with a
         * missing path variable error, which the test expects the advice to answer with 400.
         */
        @GetMapping("/path")
        void path(@PathVariable("id") String id) {
        }

        @PostMapping("/body")
        void body(@RequestBody @Valid Form form) {
        }

        @GetMapping("/bind")
        void bind(@Valid Form form) {
        }

        @PostMapping("/entry")
        void entry(@RequestBody @Valid Entry entry) {
        }

        @GetMapping("/entry")
        void entries(@Valid Entry entry) {
        }

        @GetMapping("/constraint")
        void constraint() {
            // Validating a fresh Form yields one violation, because name is null. The expected
            // text shows only its message, required, with no field name.
            throw new ConstraintViolationException(Validation.buildDefaultValidatorFactory().getValidator().validate(new Form()));
        }

        @GetMapping("/validation")
        void validation() {
            // The expected answer text does not include the exception's own message x.
            throw new ValidationException("x");
        }

        /**
         * Only POST is mapped, so a GET answers 405. A text/plain body can be read into a Map by
         * neither configured converter, which gives 415.
         */
        @PostMapping("/map")
        void map(@RequestBody Map<String, Object> map) {
        }

        @PostMapping("/upload")
        void upload() {
            // Thrown directly because no multipart request is involved; the advice is expected to
            // answer it with 413.
            throw new MaxUploadSizeExceededException(1024);
        }
    }

    static class Form {
        @NotNull(message = "required")
        public String name;
    }

    /** A class-level constraint: its failure is a global error, with no field. */
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @Constraint(validatedBy = HasNameValidator.class)
    @interface HasName {
        String message() default "has name";
        Class<?>[] groups() default {};
        Class<? extends Payload>[] payload() default {};
    }

    public static class HasNameValidator implements ConstraintValidator<HasName, Entry> {
        public boolean isValid(Entry entry, ConstraintValidatorContext context) {
            return entry.name != null;
        }
    }

    /**
     * A failure of this constraint has no field, so the expected text uses the object name entry
     * where a field name would stand.
     */
    @HasName
    static class Entry {
        public String name;
    }

    /**
     * The UTF-8 String converter writes text bodies as UTF-8, which the Chinese expected texts
     * need, while Jackson reads the JSON bodies.
     */
    private final MockMvc mvc = MockMvcBuilders.standaloneSetup(new FailingController())
            .setControllerAdvice(new ExceptionAdvice())
            .setMessageConverters(new StringHttpMessageConverter(StandardCharsets.UTF_8), new MappingJackson2HttpMessageConverter())
            .build();

    /**
     * Compares the whole body as a string, so any extra text fails the match.
     */
    private void expect(MockHttpServletRequestBuilder request, int status, String text) throws Exception {
        mvc.perform(request).andExpect(status().is(status)).andExpect(content().string(text));
    }

    @Test
    void handlersAnswerStatusAndText() throws Exception {
        expect(get("/path"), 400, "缺少路径参数");
        expect(post("/body").contentType(MediaType.APPLICATION_JSON).content("not json"), 400, "消息转换错误");
        expect(post("/body").contentType(MediaType.APPLICATION_JSON).content("{}"), 400, "参数校验异常：name:required");
        expect(get("/bind"), 400, "参数绑定异常：name:required");
        expect(post("/entry").contentType(MediaType.APPLICATION_JSON).content("{}"), 400, "参数校验异常：entry:has name");
        expect(get("/entry"), 400, "参数绑定异常：entry:has name");
        expect(get("/constraint"), 400, "违反约束异常：required");
        expect(get("/validation"), 400, "校验异常");
        expect(get("/map"), 405, "不支持当前请求方法");
        expect(post("/upload"), 413, "上传文件过大");
        expect(post("/map").contentType(MediaType.TEXT_PLAIN).content("a"), 415, "不支持当前媒体类型");
    }
}
