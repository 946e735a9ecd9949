/*
 * Drives StandInServer directly over HttpURLConnection, without Robolectric. Each request reaches
 * the server through the host names the app uses. The open helper builds a request: a token is
 * sent as a header, and a body is sent as JSON or as a form depending on its first character. The
 * call helper sends it, requires status 200 and parses the JSON reply. Tests cover paging,
 * comments, sign-in rules, an encrypted wallet bind, audio navigation and image bytes. The server
 * is started once for the class and reset before each test, so counts and request logs start from
 * the seeded data.
 */
package com.garlevel.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The stand-in backend over plain HTTPS, under the app's host names (hosts file and trust store of the test run). */
public class StandInServerTest {
    private static final String API = "https://api.newsapp.example";
    /**
     * A token held by a member in the seeded data, since writes made with it succeed below.
     */
    private static final String TOKEN = "sample-token";

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Before
    public void sampleData() {
        StandInServer.reset();
    }

    @Test
    public void newsListIsPagedByChannelAndCursor() throws Exception {
        // With count=3 the first page holds items 101 to 103 and also carries the home sections.
        JsonObject first = call("GET", API + "/foshan/api/v2/getNewsList?cids=1,2&count=3", null, null);
        assertEquals(1, first.get("ret").getAsInt());
        assertEquals("[101,102,103]", ids(first.getAsJsonArray("news")));
        assertTrue("first page carries the home sections", first.has("runimgs"));

        // The sno cursor returns only the remaining item 104, and the home sections are left out
        // of every page after the first.
        JsonObject next = call("GET", API + "/foshan/api/v2/getNewsList?cids=1,2&count=3&sno=897", null, null);
        assertEquals("[104]", ids(next.getAsJsonArray("news")));
        assertTrue(!next.has("runimgs"));
    }

    @Test
    public void postedCommentIsInTheNextListAndCounted() throws Exception {
        // The content is URL-encoded because the form body holds non-ASCII text, and the token
        // goes in the header.
        JsonObject added = call("POST", API + "/activity/timeline/post/comment",
                "postId=202&parentId=0&content=" + URLEncoder.encode("荷花真美", "UTF-8"), TOKEN);
        assertEquals(1, added.get("ret").getAsInt());

        JsonObject list = call("GET", API + "/activity/timeline/post/comments?postId=202&parentId=0&page=1&pageSize=10",
                null, null);
        JsonArray comments = list.getAsJsonArray("data");
        assertEquals(1, comments.size());
        assertEquals("荷花真美", comments.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("街坊小李", comments.get(0).getAsJsonObject().get("memberNickname").getAsString());
        // The total counts only this comment, because the reset left post 202 with no comments.
        assertEquals(1, list.getAsJsonObject("pageData").get("total").getAsInt());

        JsonObject post = call("GET", API + "/activity/timeline/post?id=202", null, null).getAsJsonObject("post");
        assertEquals(1, post.get("commentCount").getAsInt());
    }

    @Test
    public void writesNeedASignedInMember() throws Exception {
        // a token no member holds (a stale sign-in) gets 401
        HttpURLConnection c = open("POST", API + "/activity/timeline/post/love", "postId=201&isLove=true", "stale-token");
        assertEquals(401, c.getResponseCode());
        // With status 401 the body is read from the error stream, and it repeats the 401 as its
        // ret.
        assertEquals(401, JsonParser.parseString(read(c.getErrorStream())).getAsJsonObject().get("ret").getAsInt());

        // the teltelix stack reads the 401 from the body
        JsonObject body = call("POST", API + "/foshan/api/v2/subscribeCategory?categoryId=11&isSubscribe=1&token=stale-token",
                null, null);
        assertEquals(401, body.get("ret").getAsInt());

        // a guest (no token) is refused in the body, and a member's list is empty for a guest
        JsonObject guest = call("POST", API + "/activity/timeline/post/love?postId=201&isLove=true", null, null);
        // Without any token the write is refused in the body with ret 0, not with a 401 status.
        assertEquals(0, guest.get("ret").getAsInt());
        assertEquals(0, call("GET", API + "/activity/timeline/subscribe/categories", null, null).getAsJsonArray("data").size());
        // The member holding TOKEN has exactly one subscription in the seeded data.
        assertEquals(1, call("GET", API + "/activity/timeline/subscribe/categories", null, TOKEN).getAsJsonArray("data").size());

        // A token passed as a query parameter is accepted for a write just as a header is.
        JsonObject liked = call("POST", API + "/activity/timeline/post/love?postId=201&isLove=true&token=" + TOKEN,
                null, null);
        assertEquals(1, liked.get("ret").getAsInt());
        JsonObject post = call("GET", API + "/activity/timeline/post?id=201", null, null).getAsJsonObject("post");
        assertTrue(post.get("loveState").getAsBoolean());
        assertEquals(1, post.get("loveCount").getAsInt());
    }

    @Test
    public void walletBodyIsOpenedWithTheAppKey() throws Exception {
        String json = "{\"cardMediaType\":\"DEBIT\",\"bankID\":\"B1\",\"bankAccountNumber\":\"6222000011112222\","
                + "\"bankPhoneNumber\":\"13800000001\"}";
        // The request is encrypted by hand with AES/CBC/PKCS5Padding and 16-byte key and IV, so
        // the server can open it only if it holds the same key and IV.
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("PLACEHOLDER_KEY_".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("0000000000001101".getBytes(StandardCharsets.UTF_8)));
        String sealed = Base64.getEncoder().encodeToString(aes.doFinal(json.getBytes(StandardCharsets.UTF_8)));

        // The body starts with '{', so open sends it as JSON, and the only field it holds is
        // paramEncrypt.
        JsonObject bound = call("POST", API + "/payment/bankCard/bind", "{\"paramEncrypt\":\"" + sealed + "\"}", TOKEN);
        assertEquals(1, bound.get("ret").getAsInt());
        // The bindingTxSN returned here is sent back by the second bind call below.
        String txSn = bound.getAsJsonObject("data").get("bindingTxSN").getAsString();

        JsonArray cards = call("GET", API + "/payment/bankCard/getUserBankList?deal=ALL", null, TOKEN).getAsJsonArray("data");
        assertEquals(1, cards.size());
        // The list returns only the last four digits of 6222000011112222, which are 2222.
        assertEquals("2222", cards.get(0).getAsJsonObject().get("bankAccountNumber").getAsString());
        List<Map<String, Object>> seen = StandInServer.requests();
        // The request log holds the decrypted parameters, which is how the server proves it opened
        // the body.
        assertEquals("B1", ((Map<?, ?>) seen.get(0).get("params")).get("bankID"));

        // A second bind carrying only the bindingTxSN also succeeds.
        assertEquals(1, call("POST", API + "/payment/bankCard/bind", "{\"bindingTxSN\":\"" + txSn + "\"}", TOKEN)
                .get("ret").getAsInt());
        // Without deal=ALL the list comes back empty even after that second call.
        assertEquals(0, call("GET", API + "/payment/bankCard/getUserBankList", null, TOKEN).getAsJsonArray("data").size());
    }

    @Test
    public void audioHostsAnswerWithErrorCodes() throws Exception {
        // Replaces the audio data with three entries under the same contentid 9, so next and
        // previous are taken from their order.
        StandInServer.put("audios", "[{\"id\":\"1\",\"contentid\":\"9\",\"title\":\"A\"},{\"id\":\"2\",\"contentid\":\"9\","
                + "\"title\":\"B\"},{\"id\":\"3\",\"contentid\":\"9\",\"title\":\"C\"}]");
        JsonObject next = call("POST", "https://api.audiohost.example/appapi/audio-album/nextAudio", "cid=9&id=2", null);
        // On this host an error_code of 0 marks success; for id 2 the next entry is C and the
        // previous one is A.
        assertEquals(0, next.get("error_code").getAsInt());
        assertEquals("C", next.getAsJsonObject("audio").get("title").getAsString());
        JsonObject prev = call("POST", "https://api.audiohost.example/appapi/audio-album/prevAudio", "cid=9&id=2", null);
        assertEquals("A", prev.getAsJsonObject("audio").get("title").getAsString());
    }

    @Test
    public void imageUrlsGetImageBytes() throws Exception {
        // open is used because the reply is image bytes, not JSON.
        HttpURLConnection c = open("GET", "https://res.newsapp.example/img/news-101.png", null, null);
        assertEquals(200, c.getResponseCode());
        assertEquals("image/png", c.getContentType());
        byte[] png = readBytes(c.getInputStream());
        // A PNG file's signature has the letters P, N and G at bytes 1 to 3, after a non-ASCII
        // first byte.
        assertTrue(png.length > 8 && png[1] == 'P' && png[2] == 'N' && png[3] == 'G');
    }

    private static JsonObject call(String method, String url, String body, String token) throws IOException {
        HttpURLConnection c = open(method, url, body, token);
        int status = c.getResponseCode();
        // For a status of 400 or above getInputStream throws, so the body is read from the error
        // stream instead.
        String text = read(status < 400 ? c.getInputStream() : c.getErrorStream());
        // The body text is the assertion message, so a failed status shows what the server
        // replied.
        assertEquals(text, 200, status);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static HttpURLConnection open(String method, String url, String body, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
        if (body != null) {
            c.setDoOutput(true);
            // A body starting with '{' is sent as UTF-8 JSON; anything else is sent as a form.
            c.setRequestProperty("Content-Type", body.startsWith("{")
                    ? "application/json; charset=utf-8" : "application/x-www-form-urlencoded");
            // The bytes are written here, and the request completes when the caller asks for the
            // response code.
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }

    private static String ids(JsonArray items) {
        StringBuilder s = new StringBuilder("[");
        // A comma goes before every id except the first, because only the "[" is in the builder
        // when the first id is added.
        for (JsonElement e : items) s.append(s.length() > 1 ? "," : "").append(e.getAsJsonObject().get("id").getAsInt());
        return s.append("]").toString();
    }

    private static String read(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 at the end of the stream, which ends the loop; each chunk is copied only
        // up to n bytes.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
