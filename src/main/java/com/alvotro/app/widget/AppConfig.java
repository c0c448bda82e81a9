/*
 * Holds constant share addresses, a logo picture and two pages, which any code that builds a share
 * reads directly.
 */
package com.alvotro.app.widget;

/**
 * Fixed addresses used when sharing.
 */
public class AppConfig {
	/** 分享用的图标 */
	public static final String XIAOZHU_LOGO = "https://app.lending.example/images/share_logo.png";
	/** 分享页 */
	public static final String XIAOZHU_QUIZ = "https://app.lending.example/activity/quiz";
	public static final String XIAOZHU_QUIZ_TWO = "https://app.lending.example/activity/quizTwo";
}
