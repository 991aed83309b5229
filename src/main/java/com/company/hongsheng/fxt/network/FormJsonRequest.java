package com.company.hongsheng.fxt.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a form-encoded body but parses the reply as a JSON object, so callers must encode the body
 * themselves.
 */
public class FormJsonRequest extends JsonRequest<JSONObject> {
	 
	 String body;
	 
	    /**
	     * Creates a new POST request.
	     *
	     * @param url           URL to fetch the JSON at
	     * @param requestBody   A {@link String} to post with the request. Null is allowed and
	     *                      indicates no parameters will be posted along with request.
	     * @param listener      Listener to receive the JSON response
	     * @param errorListener Error listener, or null to ignore errors
	     */
	    public FormJsonRequest(String url, String requestBody, Response.Listener<JSONObject> listener,
	                           Response.ErrorListener errorListener) {
	        // The body string is sent unchanged; a null body means no parameters are posted.
	        super(Method.POST, url, requestBody, listener, errorListener);
	        this.body = requestBody;
	    }

	    @Override
	    public String getBodyContentType() {
	        // The charset comes from getParamsEncoding, so the encoding used to build the body
	        // must match it.
	        return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
	    }

	    @Override
	    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
	        try {
	            // Decodes with the charset from the response headers, so a server that omits it
	            // gets the default charset instead of UTF-8.
	            String jsonString = new String(response.data,
	                    HttpHeaderParser.parseCharset(response.headers));
	            // An empty or non-object reply throws JSONException here and reaches the error
	            // listener as a ParseError.
	            return Response.success(new JSONObject(jsonString),
	                    HttpHeaderParser.parseCacheHeaders(response));
	        } catch (UnsupportedEncodingException e) {
	            return Response.error(new ParseError(e));
	        } catch (JSONException je) {
	            return Response.error(new ParseError(je));
	        }
	    }
}
