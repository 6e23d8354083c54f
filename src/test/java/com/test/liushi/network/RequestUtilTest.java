/*
 * Checks how RequestUtil turns server replies into callbacks by sending real HTTP requests from a
 * started screen, either to a throwaway local HttpServer or to the shared test backend. Each test
 * makes an Answer, hands it to a request through call, and waits until a callback has filled it
 * in. The 401 tests then check whether the host screen is finishing and which screen was started
 * next. Their steps must stay in order, because each check depends on what the previous expiry did
 * to the screen and the stored token.
 */
package com.test.liushi.network;

import com.sun.net.httpserver.HttpServer;
import com.test.liushi.AppTestCase;
import com.test.liushi.ui.activity.LoginActivity;
import com.test.liushi.ui.activity.SettingActivity;
import com.test.liushi.util.SpHelper;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** RequestUtil's envelope handling, through real requests. */
public class RequestUtilTest extends AppTestCase {

    /** What a callback was given. */
    private static class Answer implements RequestCallBack {
        /**
         * Which callback ran: "response", "error" or "noNetwork". It stays null until one runs,
         * and call waits on exactly that.
         */
        String kind;
        int code;
        String text;

        private void set(String kind, int code, String text) {
            this.kind = kind;
            this.code = code;
            this.text = text;
        }

        @Override
        public void response(int what, String message) {
            set("response", what, message);
        }

        @Override
        public void error(int what, String message) {
            set("error", what, message);
        }

        @Override
        public void noNetwork(int what, String message) {
            set("noNetwork", what, message);
        }
    }

    /**
     * Runs the request with a fresh Answer and blocks in waitFor until a callback has set kind, so
     * the returned fields are the first reply's.
     */
    private Answer call(Consumer<RequestCallBack> request) {
        Answer answer = new Answer();
        request.accept(answer);
        waitFor(() -> answer.kind != null);
        return answer;
    }

    @Test
    public void anEmptyBodyIsError904() throws Exception {
        LoginActivity host = start(LoginActivity.class);
        // a server that answers 200 with no body at all
        HttpServer silent = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // A length of -1 tells HttpServer to send no body at all, so the client gets a 200 with
        // nothing to parse.
        silent.createContext("/", ex -> {
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        silent.start();
        try {
            // The server was bound to port 0, so the system picked a free port, and the URL uses
            // the port it actually got.
            Answer none = call(cb -> RequestUtil.get(host, "http://localhost:" + silent.getAddress().getPort()
                    + "/captcha", new HashMap<>(), cb));
            assertEquals("error", none.kind);
            // An empty body is reported through error with code 904, not through response.
            assertEquals(904, none.code);
        } finally {
            silent.stop(0);
        }
    }

    @Test
    public void a401MarkedAsErrorReachesTheCallerAndKeepsTheNextLogin() throws Exception {
        SettingActivity host = start(SettingActivity.class);
        // A one-element array, so the handler lambda can read a flag the test flips between the
        // two calls.
        boolean[] error = {true};
        HttpServer expired = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        expired.createContext("/", ex -> {
            // The 401 travels inside the JSON envelope under HTTP 200, so the expiry is found in
            // the body, not in the status line.
            byte[] body = ("{\"code\":401,\"message\":\"登录已失效\",\"error\":" + error[0] + "}")
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        expired.start();
        String url = "http://localhost:" + expired.getAddress().getPort() + "/driver/getDriver";
        try {
            assertEquals(401, call(cb -> RequestUtil.get(host, url, new HashMap<>(), cb)).code);
            // When the 401 is marked as an error, it only reaches the callback and the screen
            // stays open.
            assertFalse(host.isFinishing());
            error[0] = false;
            assertEquals(401, call(cb -> RequestUtil.get(host, url, new HashMap<>(), cb)).code);
            // The same 401 without the error mark finishes the host screen.
            assertTrue(host.isFinishing());
        } finally {
            expired.stop(0);
        }
    }

    @Test
    public void a401OpensLoginAgainAfterASuccess() throws Exception {
        SettingActivity host = start(SettingActivity.class);
        // No login has happened yet, so userInfo comes back as 401 with the re-login text.
        Answer expired = call(cb -> MyRequest.userInfo(host, cb));
        assertEquals("error", expired.kind);
        assertEquals(401, expired.code);
        assertEquals("登录已失效，请重新登录", expired.text);
        assertTrue(host.isFinishing());
        next(host, LoginActivity.class);

        loginAs(CERTIFIED);
        SettingActivity again = start(SettingActivity.class);
        assertEquals("response", call(cb -> MyRequest.userInfo(again, cb)).kind);
        // Clearing the stored token makes the next userInfo call expire again, even after a
        // success.
        SpHelper.clear(SpHelper.TOKEN);
        assertEquals(401, call(cb -> MyRequest.userInfo(again, cb)).code);
        assertTrue(again.isFinishing());
        next(again, LoginActivity.class);
        // Only one login screen is started for this expiry.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals("", SpHelper.getToken());
    }
}
