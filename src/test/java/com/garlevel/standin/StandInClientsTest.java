/*
 * Runs two of the app's HTTP client stacks, HttpRequest and the teltelix Api, against
 * StandInServer inside a Robolectric sandbox. HttpRequest answers through a listener posted to the
 * main looper, so await keeps running that looper until the listener fires. Api returns an
 * Observable that the tests read with blockingFirst. The first test writes with one stack and
 * reads with the other, which shows that both stacks reach the same server state. The second test
 * shows that a token no member holds is refused with 401 on both stacks.
 */
package com.garlevel.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.HttpRequest;
import com.teltelix.lib.ResponseModel;
import com.teltelix.lib.common.Api;
import com.teltelix.lib.common.HttpUrl;
import com.teltelix.lib.common.PublicParameterUtil;
import com.teltelix.lib.utils.gson_util.MyJsonUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's own HTTP stacks baselib HttpRequest and teltelix Api against the stand-in, inside a Robolectric
 * sandbox; the Retrofit NetHelper stack has its own test, com.garlevel.fs_plus.common.data.NetHelperStackTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInClientsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started once for the whole class; the reset before each test clears its
        // data and its request log.
        StandInServer.start();
    }

    @Before
    public void sampleData() {
        StandInServer.reset();
        // BASE_URL is filled only when it is still empty, so a value already set is left alone.
        if (HttpUrl.BASE_URL.isEmpty()) HttpUrl.BASE_URL = HttpUrl.getBaseUrl();
    }

    @Test
    public void commentPostedWithHttpRequestIsCountedInTheTeltelixPostList() throws Exception {
        // The token is set statically on HttpRequest, and later requests carry it in the token
        // header, as the request log checked below shows.
        HttpRequest.setToken("sample-token");
        DefaultResponse posted = await(new HttpRequest<DefaultResponse>()
                .with(RuntimeEnvironment.getApplication())
                .addParam("postId", 202)
                .addParam("parentId", 0)
                .addParam("content", "荷花真美")
                .setActivityApiCode("timeline/post/comment"), new DefaultResponse());
        assertEquals(1, posted.ret);

        Map<String, String> query = new HashMap<>();
        query.put("categoryId", "1");
        query.put("type", "MOMENT");
        // This stack takes the header map and the query map separately and yields the raw body
        // string, which MyJsonUtils then parses.
        String body = (String) Api.getInstance().test2(PublicParameterUtil.getHeaderMap(RuntimeEnvironment.getApplication()), query)
                .blockingFirst();
        ResponseModel<?> model = MyJsonUtils.JsonO(body, ResponseModel.class);
        assertTrue(model.isOk());
        List<?> posts = (List<?>) model.getData();
        // Post 202 is the second entry of the list the server returns for category 1 and type
        // MOMENT.
        Map<?, ?> post202 = (Map<?, ?>) posts.get(1);
        assertEquals(202L, ((Number) post202.get("id")).longValue());
        assertEquals(1L, ((Number) post202.get("commentCount")).longValue());

        // Because the reset cleared the log, entry 0 is the comment request, the first request
        // that reached the server in this test.
        List<Map<String, Object>> seen = StandInServer.requests();
        assertEquals("sample-token", seen.get(0).get("token"));
        assertEquals("荷花真美", ((Map<?, ?>) seen.get(0).get("params")).get("content"));
    }

    @Test
    public void writesWithAStaleTokenFailWith401OnBothStacks() throws Exception {
        HttpRequest.setToken("stale-token");
        DefaultResponse refused = await(new HttpRequest<DefaultResponse>()
                .with(RuntimeEnvironment.getApplication())
                .addParam("postId", 201)
                .addParam("isLove", true)
                .setActivityApiCode("timeline/post/love"), new DefaultResponse());
        // await records the response from onSuccess and onFail alike, so the 401 and its message
        // are checked whichever callback HttpRequest picks.
        assertEquals(401, refused.ret);
        assertEquals("请先登录", refused.message);

        HashMap<String, String> params = new HashMap<>();
        params.put("token", "stale-token");
        params.put("categoryId", "11");
        params.put("isSubscribe", "1");
        // On this stack the token travels as a request parameter inside params, not as a header.
        String body = (String) Api.getInstance().subscribeCategory(
                PublicParameterUtil.getHeaderMap(RuntimeEnvironment.getApplication()), params).blockingFirst();
        assertEquals(401, MyJsonUtils.JsonO(body, ResponseModel.class).getRet());
    }

    /** Posts the request and runs the main looper until its listener is called. */
    private static DefaultResponse await(HttpRequest<DefaultResponse> request, DefaultResponse response)
            throws InterruptedException {
        // The anonymous listener needs a final holder it can write to, and AtomicReference also
        // makes the value written by the callback visible to the polling loop.
        AtomicReference<DefaultResponse> done = new AtomicReference<>();
        request.setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
            @Override
            public void onSuccess(DefaultResponse r) {
                done.set(r);
            }

            @Override
            public void onFail(DefaultResponse r, String message) {
                done.set(r);
            }
        });
        // The listener must be in place before post, or an early answer would have no one to
        // receive it.
        request.post(response);
        // At most 200 rounds of 50 ms, about 10 seconds. The sleep gives the network thread time
        // to answer, and idleMainLooper then runs the callback it posted.
        for (int i = 0; i < 200 && done.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Fails with a clear message instead of returning null when no answer came within the
        // rounds.
        assertTrue("no answer", done.get() != null);
        return done.get();
    }
}
