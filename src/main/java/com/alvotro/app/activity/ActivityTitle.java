package com.alvotro.app.activity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The title (a string resource) shown in the page's top navigation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface ActivityTitle {
	// A string resource id, such as R.string.forget_password_title, read at run time by
	// BaseActivity.
	int title();
}
