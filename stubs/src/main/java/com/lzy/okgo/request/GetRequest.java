// Replacement for OkGo 2.x's GetRequest (com.lzy.okgo.request): a GET.
package com.lzy.okgo.request;

import okhttp3.Request;

public class GetRequest extends BaseRequest {

	public GetRequest(String url) {
		super(url);
	}

	@Override
	protected Request.Builder generateRequest() {
		return new Request.Builder().get();
	}
}
