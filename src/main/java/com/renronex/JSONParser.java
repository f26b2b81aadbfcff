package com.renronex;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/** Fetches a URL and reads its body as one JSON object. */
public class JSONParser {

	/** A GET with params as the query string; null when the request or the parse fails. */
	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		StringBuilder query = new StringBuilder();
		try {
			for (NameValuePair pair : params) {
				query.append(query.length() == 0 ? "?" : "&");
				query.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
			connection.setRequestMethod(method);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;)
				body.write(buffer, 0, n);
			in.close();
			return new JSONObject(body.toString("UTF-8"));
		} catch (IOException e) {
			return null;
		} catch (JSONException e) {
			return null;
		}
	}
}
