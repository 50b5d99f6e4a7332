/*
 * Stand-in for SensorsData's analytics SDK (not served by any registry): the marker its build
 * plug-in puts on instrumented click handlers. It carries no behaviour.
 */
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface SensorsDataInstrumented {
}
