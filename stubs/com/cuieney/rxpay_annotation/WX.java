/* Stand-in for the RxPay library's annotation (com.cuieney.rxpay_annotation, not served by any registry): names the
   package whose WeChat pay callback activity the library's annotation processor would generate. The stand-in has
   no processor and generates nothing. */
package com.cuieney.rxpay_annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  微信支付回调所在的包名
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface WX {

    String packageName();
}
