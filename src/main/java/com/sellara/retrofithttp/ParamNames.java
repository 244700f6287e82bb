/*
 * Annotation kept at runtime and placed on fields, carrying one string that code can read through
 * reflection.
 */
package com.sellara.retrofithttp;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义注解。用于指定的参数类型
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ParamNames {
    /**
     * Required on every use, since no default is given.
     */
    String value();

}
