/*
 * Turns exceptions thrown by Spring MVC controllers into responses. Spring picks the handler whose
 * declared exception type is closest to the thrown one, so each typed handler below wins over the
 * catch-all for its own exception, and everything else falls to exceptionHandler. The typed
 * handlers log the full exception and return a fixed Chinese message as a plain string with a 4xx
 * status; the three validation handlers also append detail from one validation error. The
 * catch-all instead returns an object carrying a code and the exception's message.
 */
package com.evtaza.core.exception;

import com.evtaza.core.utils.Constant;
import com.evtaza.core.utils.R;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.validation.ValidationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.validation.ObjectError;
import org.springframework.web.HttpMediaTypeNotSupportedException;
import org.springframework.web.HttpRequestMethodNotSupportedException;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.MissingPathVariableException;
import org.springframework.web.bind.MissingServletRequestParameterException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MaxUploadSizeExceededException;

/**
 * 功能描述: 统一异常处理
 */
@ControllerAdvice
public class ExceptionAdvice {

    /**
     * One logger shared by all handlers; every handler logs before it returns.
     */
    private static Logger logger = LoggerFactory.getLogger(ExceptionAdvice.class);

    /**
     * 统一异常处理
     */
    @ResponseBody
    @ExceptionHandler(value = Exception.class)
    public R exceptionHandler(Exception ex) {

        // Writes the stack trace to standard error, because the logger.error calls below log only
        // the message text, not the exception itself.
        ex.printStackTrace();

        R r = new R();

        // The code entry is always Constant.RESPONSE_EXCEPTION_CODE (1), whatever the exception
        // type.
        r.put("code",Constant.RESPONSE_EXCEPTION_CODE);

        // Business exceptions report the text from their getMsg(). Any other exception reports
        // getMessage(), which is null for a throwable created without a message, so msg can be
        // null.
        if (ex instanceof BizBaseException) {
            String msg = ((BizBaseException)ex).getMsg();
            r.put("msg",msg);
            logger.error(msg);
        }else{
            r.put("msg",ex.getMessage());
            logger.error(ex.getMessage());
        }
        return r;
    }

    @ExceptionHandler(MissingServletRequestParameterException.class)
    public ResponseEntity<String> handleMissingServletRequestParameterException(MissingServletRequestParameterException e) {
        logger.error("缺少请求参数", e);
        return new ResponseEntity<String>("缺少请求参数", HttpStatus.BAD_REQUEST);
    }

    @ExceptionHandler(MissingPathVariableException.class)
    public ResponseEntity<String> handlePathVariableException(MissingPathVariableException e) {
        logger.error("缺少路径参数", e);
        return new ResponseEntity<String>("缺少路径参数", HttpStatus.BAD_REQUEST);
    }

    @ExceptionHandler(HttpMessageNotReadableException.class)
    public ResponseEntity<String> handleHttpMessageNotReadableException(HttpMessageNotReadableException e) {
        logger.error("消息转换错误", e);
        return new ResponseEntity<String>("消息转换错误", HttpStatus.BAD_REQUEST);
    }


    @ExceptionHandler(MethodArgumentNotValidException.class)
    public ResponseEntity<String> handleMethodArgumentNotValidException(MethodArgumentNotValidException e) {
        logger.error("参数校验异常", e);

        BindingResult result = e.getBindingResult();
        // Only the first field error is reported, even when several fields fail; with no field error,
        // the first global error is reported under the object's name.
        ObjectError error = result.hasFieldErrors() ? result.getFieldError() : result.getGlobalError();
        String field = error instanceof FieldError ? ((FieldError) error).getField() : error.getObjectName();
        // For example, a field name failing with default message "must not be blank" yields the
        // body 参数校验异常：name:must not be blank.
        String message = String.format("%s:%s", field, error.getDefaultMessage());
        return new ResponseEntity<String>("参数校验异常：" + message, HttpStatus.BAD_REQUEST);
    }

    @ExceptionHandler(BindException.class)
    public ResponseEntity<String> handleBindException(BindException e) {
        logger.error("参数绑定异常", e);
        BindingResult result = e.getBindingResult();
        // Uses the same first-error selection and field:message format as the @RequestBody
        // validation handler above, but prefixes the body with 参数绑定异常 instead.
        ObjectError error = result.hasFieldErrors() ? result.getFieldError() : result.getGlobalError();
        String field = error instanceof FieldError ? ((FieldError) error).getField() : error.getObjectName();
        String message = String.format("%s:%s", field, error.getDefaultMessage());
        return new ResponseEntity<String>("参数绑定异常：" + message, HttpStatus.BAD_REQUEST);
    }

    /**
     * ConstraintViolationException is a subclass of ValidationException, so it reaches this
     * handler rather than handleValidationException.
     */
    @ExceptionHandler(ConstraintViolationException.class)
    public ResponseEntity<String> handleConstraintViolationException(ConstraintViolationException e) {
        logger.error("违反约束异常", e);
        Set<ConstraintViolation<?>> violations = e.getConstraintViolations();
        // Only one violation is reported. The set has no defined order, so when several violations
        // exist, which one appears is not fixed. An empty set makes next() throw
        // NoSuchElementException.
        ConstraintViolation<?> violation = violations.iterator().next();
        String message = violation.getMessage();
        return new ResponseEntity<String>("违反约束异常：" + message, HttpStatus.BAD_REQUEST);
    }

    /**
     * Covers the remaining ValidationException types and puts no detail from the exception into
     * the response.
     */
    @ExceptionHandler(ValidationException.class)
    public ResponseEntity<String> handleValidationException(ValidationException e) {
        logger.error("校验异常", e);
        return new ResponseEntity<String>("校验异常", HttpStatus.BAD_REQUEST);
    }

    @ExceptionHandler(HttpRequestMethodNotSupportedException.class)
    public ResponseEntity<String> handleHttpRequestMethodNotSupportedException(HttpRequestMethodNotSupportedException e) {
        logger.error("不支持当前请求方法", e);
        return new ResponseEntity<String>("不支持当前请求方法", HttpStatus.METHOD_NOT_ALLOWED);
    }

    /**
     * Status 413 tells the client the upload went over the configured multipart size limit.
     */
    @ExceptionHandler(MaxUploadSizeExceededException.class)
    public ResponseEntity<String> handleMaxUploadSizeException(MaxUploadSizeExceededException e) {
        logger.error("上传文件过大", e);
        return new ResponseEntity<String>("上传文件过大", HttpStatus.PAYLOAD_TOO_LARGE);
    }

    @ExceptionHandler(HttpMediaTypeNotSupportedException.class)
    public ResponseEntity<String> handleHttpMediaTypeNotSupportedException(HttpMediaTypeNotSupportedException e) {
        logger.error("不支持当前媒体类型", e);
        return new ResponseEntity<String>("不支持当前媒体类型", HttpStatus.UNSUPPORTED_MEDIA_TYPE);
    }
}
