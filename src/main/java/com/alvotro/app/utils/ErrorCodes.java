/*
 * Extends the base code table with string constants for request and user-account errors, and a
 * separate HashMap that maps most of them to English messages. The map takes its keys from the
 * constant values once at class load, so reassigning a public field later does not change the map.
 * The inherited baseErrorMessages and this map are not merged, so a lookup has to choose the right
 * table.
 */
package com.alvotro.app.utils;

import java.util.HashMap;

public class ErrorCodes extends BaseErrorCodes {

	public static String errorAuthFailed = "70000";
	public static String errorRequiredFieldsInvalid = "70001";
	/**
	 * Codes 70002 to 70005 and 10020 have no entry in errorMessageMap, so looking them up yields
	 * null.
	 */
	public static String errorCode70002 = "70002";
	public static String errorCode70003 = "70003";
	public static String errorCode70004 = "70004";
	public static String errorCode70005 = "70005";

	/**
	 * The 100xx numbering skips 10008 and 10012.
	 */
	public static String errorUserNotFound = "10001";
	public static String errorUserNameExists = "10002";
	public static String errorLoginFailed = "10003";
	public static String errorUserEmailExists = "10004";
	public static String errorUserPhoneExists = "10005";
	public static String errorMobilePhoneEmpty = "10006";
	public static String errorInvalidCaptcha = "10007";
	public static String errorRegistrationFailed = "10009";
	public static String errorOldPasswordWrong = "10010";
	public static String errorPasswordRepeated = "10011";
	public static String errorSmsSendFailed = "10013";
	public static String errorWrongCredentials = "10014";
	public static String errorInvalidPhone = "10015";
	public static String errorOperationTooFrequent = "10016";
	public static String errorReferrerNotFound = "10017";
	public static String errorInvalidEmail = "10018";
	public static String errorEmailAddressExists = "10019";
	public static String errorCode10020="10020";

	public static HashMap<String, String> errorMessageMap = new HashMap<String, String>();

	static {
		errorMessageMap.put(errorAuthFailed, "Authentication failed");
		errorMessageMap.put(errorRequiredFieldsInvalid, "Required fields is wrong or empty");

		errorMessageMap.put(errorUserNotFound, "The user does not exist");
		errorMessageMap.put(errorUserNameExists, "User name already exists");
		errorMessageMap.put(errorLoginFailed, "Failed user login");
		errorMessageMap.put(errorUserEmailExists, "User email already exists");
		errorMessageMap.put(errorUserPhoneExists, "User phone already exists");
		errorMessageMap.put(errorMobilePhoneEmpty, "User mobilephone is empty");
		errorMessageMap.put(errorInvalidCaptcha, "Invalid captcha");
		errorMessageMap.put(errorRegistrationFailed, "User registration failed");
		errorMessageMap.put(errorOldPasswordWrong, "User old password error");
		errorMessageMap.put(errorPasswordRepeated, "The new password and old password repetition");
		errorMessageMap.put(errorSmsSendFailed, "Phone verification code sent failure");
		errorMessageMap.put(errorWrongCredentials, "Wrong username or password");
		errorMessageMap.put(errorInvalidPhone, "Invalid phone");
		errorMessageMap.put(errorOperationTooFrequent, "Operation too frequent");
		errorMessageMap.put(errorReferrerNotFound, "Referrer does not exists");
		errorMessageMap.put(errorInvalidEmail, "Wrong email address");
		errorMessageMap.put(errorEmailAddressExists, "Email address already exists");
	}
}
