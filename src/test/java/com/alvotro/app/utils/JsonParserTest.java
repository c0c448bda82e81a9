package com.alvotro.app.utils;

import org.json.JSONException;
import org.junit.Test;

public class JsonParserTest {

	// NetworkTask catches JSONException and still hands a non-JSON body (an HTML error page) on.
	@Test(expected = JSONException.class)
	public void bodyThatIsNotJsonThrowsJsonException() throws JSONException {
		// The test checks only for the exception type, whether it comes from construction or from
		// reading a key.
		new JsonParser("<html>502 Bad Gateway</html>").getString("returnCode");
	}
}
