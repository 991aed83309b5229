/*
 * Builds a signed form body through AppUtils.buildRequestParams, sends it with HttpURLConnection
 * and returns the reply decoded as UTF-8. Files are read whole into memory and Base64-encoded
 * before they are sent. Every I/O failure is logged and turned into an empty string, so callers
 * must treat "" as failure.
 */
package com.company.hongsheng.fxt.util;

import android.content.Context;
import android.util.Base64;

import com.company.hongsheng.main.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Synchronous uploads, run off the main thread by their callers.
 */
public class UploadUtils {

    /**
     * Posts the Base64 image as the user's avatar (user/uploadHeadimg) and returns the reply's
     * JSON text, or "" when the request fails.
     */
    public static String uploadHeadimg(Context context, String userId, String encodedFile) {
        String url = context.getString(R.string.m_api) + "user/uploadHeadimg";
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("headimg", encodedFile);
        // The signature is computed over this same full url, so the base url from resources and
        // the path must match what the server signs.
        return post(url, AppUtils.buildRequestParams(url, params));
    }

    /**
     * The file's bytes as Base64 (one line), or "" when it cannot be read.
     */
    public static String encodeFile(String path) {
        try {
            // A missing file throws FileNotFoundException, an IOException, so it also gives "";
            // readAll closes the stream.
            return Base64.encodeToString(readAll(new FileInputStream(path)), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String post(String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            // setDoOutput lets the body be written; the connect timeout is 15 seconds and the read
            // timeout 30 seconds.
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            // The body must be written and closed before the reply is read.
            out.close();
            // For an error status getInputStream throws IOException, so the caller gets "" rather
            // than the error page.
            return new String(readAll(conn.getInputStream()), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream; only the n bytes filled on each pass are copied.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Closed even when reading fails, so callers do not close the stream themselves.
            in.close();
        }
    }
}
