/*
 * Keeps the result JSON as raw text. ret_code and ret_msg are parsed from it on each call, and
 * parcelling carries only that text.
 */
package com.zenbevio.secure.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result handed back to the host: the JSON text with at least ret_code and ret_msg.
 */
public class PayResult implements Parcelable {

	private final String json;

	public PayResult(String json) {
		this.json = json;
	}

	private String field(String name) {
		try {
			// Text that is not a valid JSON object throws JSONException, which is caught here and
			// returns an empty string; a missing name also returns an empty string.
			return new JSONObject(json).optString(name, "");
		} catch (JSONException e) {
			return "";
		}
	}

	public String getRet_code() {
		return field("ret_code");
	}

	public String getRet_msg() {
		return field("ret_msg");
	}

	@Override
	public String toString() {
		// Returns the stored text exactly as given, not re-serialised, so key order and spacing
		// are kept.
		return json;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(json);
	}

	public static final Creator<PayResult> CREATOR = new Creator<PayResult>() {
		@Override
		public PayResult createFromParcel(Parcel in) {
			return new PayResult(in.readString());
		}

		@Override
		public PayResult[] newArray(int size) {
			return new PayResult[size];
		}
	};
}
