/*
 * Three difficulty constants, ordered Simple, Medium, Hard, with ordinals 0 to 2.
 */
package com.alvotro.app.utils;

public enum DifficultyLevel {
	Simple(), Medium(), Hard()
}
