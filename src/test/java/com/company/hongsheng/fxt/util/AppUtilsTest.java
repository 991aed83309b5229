/*
 * Pins request signing and password hashing with plain JUnit: the exact signed form body built
 * from a URL and params, and the MD5 hex of a password.
 */
package com.company.hongsheng.fxt.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class AppUtilsTest {

    @Test
    public void requestBodyIsSortedEncodedAndSignedOverUrlAndParams() {
        Map<String, String> params = new HashMap<>();
        // The values hold '&', '=', a space and non-ASCII text, to check encoding: '&' becomes
        // %26, '=' becomes %3D and a space becomes '+'.
        params.put("password", "a&b=1");
        params.put("loginname", "张 三");
        String body = AppUtils.buildRequestParams("http://127.0.0.1:18080/api/user/login", params);
        // sign = md5("http://127.0.0.1:18080/api/user/login?loginname=%E5%BC%A0+%E4%B8%89&password=a%26b%3D1")
        assertEquals("loginname=%E5%BC%A0+%E4%B8%89&password=a%26b%3D1&sign=7622e60e3ef497fa1d37c262ff69b143", body);
    }

    @Test
    public void passwordHashIsLowercaseHexMd5() {
        assertEquals("e14fcd72fc01736928c70c08a0328de5", PasswordHasher.hash("123456"));
    }
}
