/*
 * Runtime-retained, type-level annotation carrying a title as a resource id or as text, a
 * subtitle, and icon, color and background resource ids; every id defaults to -1.
 */
package com.alvotro.app.activity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface ActivityConfig {
    int titleResId() default -1;

    String title() default "";
    
    String subtitle() default "";

    int iconResId() default -1;

    int colorResId() default -1;

    int bgResId() default -1;
}
