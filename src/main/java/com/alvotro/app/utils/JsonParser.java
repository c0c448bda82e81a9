package com.alvotro.app.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.json.JSONException;

import java.util.List;

/**
 * Reads fields of a server reply ({"returnCode":..,"returnData":{..}}). The body is parsed on first
 * use, so the constructor never throws; a body that is not a JSON object makes every read throw
 * JSONException. Missing keys give null.
 */
public class JsonParser {
	private final String json;
	private JSONObject root;

	public JsonParser(String json) {
		this.json = json;
	}

	private JSONObject root() throws JSONException {
		// Parsed once; every later read reuses root.
		if (root == null) {
			try {
				root = JSON.parseObject(json);
			} catch (RuntimeException e) {
				throw new JSONException("not a JSON object: " + e.getMessage());
			}
			// parseObject yields null for a null or empty body.
			if (root == null) {
				throw new JSONException("empty body");
			}
		}
		return root;
	}

	/** The object under key; throws when it is missing or not an object. */
	private JSONObject object(String key) throws JSONException {
		Object value = root().get(key);
		// instanceof is false for null, so a missing key throws as well.
		if (!(value instanceof JSONObject)) {
			throw new JSONException(key + " is not an object");
		}
		return (JSONObject) value;
	}

	private static <T> List<T> list(JSONObject object, String key, Class<?> clazz) {
		JSONArray array = object.getJSONArray(key);
		// A missing array gives null, not an empty list. The cast is unchecked, so T must match
		// clazz.
		return array == null ? null : (List<T>) array.toJavaList(clazz);
	}

	public String getString(String key) throws JSONException {
		// A value that is not a string is returned as its text.
		return root().getString(key);
	}

	public String getNestedString(String key, String subKey) throws JSONException {
		return object(key).getString(subKey);
	}

	public <T> List<T> getList(String key, Class<?> clazz) throws JSONException {
		return list(root(), key, clazz);
	}

	public <T> List<T> getList(String key, String subKey, Class<?> clazz) throws JSONException {
		return list(object(key), subKey, clazz);
	}

	public <T> T getObject(String key, Class<T> clazz) throws JSONException {
		return root().getObject(key, clazz);
	}

	public <T> T getObject(String key, String subKey, Class<T> clazz) throws JSONException {
		return object(key).getObject(subKey, clazz);
	}
}
