/*
 * Fetches a URL with a 10 s connect timeout and a 20 s read timeout and returns the body decoded
 * as UTF-8.
 */
package com.free.numerous.app.arcade.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain GET requests to the game server.
 */
public class HttpRequest {

	/**
	 * The body of a GET on url; "" when the request fails.
	 */
	public String httpRequestGetString(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			// Any status other than 200 gives an empty string without reading the body, the same
			// result as an exception or an empty reply.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "";
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} finally {
			// The connection is released on every path, including the early return for a status
			// other than 200.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
