/*
 * Tests TimelineModel's paging and error mapping without a network. A dynamic proxy stands in for
 * ITimelineApi: it records the arguments of each getTimelinePosts call and answers with the queued
 * NetResult pages in first-in, first-out order. PageInfoHolder carries the ids of one page into
 * the excludeIds of the next, and the assertions read the recorded argument arrays by position.
 */
package com.garlevel.fs_plus.moment.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garlevel.fs_plus.common.data.entity.ListResult;
import com.garlevel.fs_plus.common.data.entity.NetResult;
import com.garlevel.fs_plus.common.util.PageInfoHolder;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.moment.data.entity.PageItem;
import com.garlevel.mvparch.data.remote.exception.ServerException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Paging through TimelineModel: the ids a page returned go out as excludeIds of the next page, an
 * empty list sends none, and a ret other than 1 becomes a ServerException.
 */
public class TimelineModelPagingTest {

    /** The arguments of each getTimelinePosts call, and the answers to give, in order. */
    private final List<Object[]> calls = new ArrayList<>();
    /**
     * Each answer is removed when used, so a call beyond the queued answers fails with an index
     * error instead of reusing an old page.
     */
    private final List<NetResult<List<PostModel>>> answers = new ArrayList<>();

    private TimelineModel model() {
        // Any other API method fails the test at once, which shows that these model calls reach
        // getTimelinePosts and nothing else.
        ITimelineApi api = (ITimelineApi) Proxy.newProxyInstance(ITimelineApi.class.getClassLoader(),
                new Class<?>[]{ITimelineApi.class}, (proxy, method, args) -> {
                    if (!"getTimelinePosts".equals(method.getName())) {
                        throw new AssertionError("unexpected call " + method.getName());
                    }
                    calls.add(args);
                    return Observable.just(answers.remove(0));
                });
        // The two nulls are left unset and the API comes from the supplier, so only the proxy is
        // exercised here.
        return new TimelineModel(null, null, () -> api);
    }

    private static NetResult<List<PostModel>> page(String json) {
        // The TypeToken keeps the generic list type, so Gson builds PostModel entries rather than
        // maps.
        return new Gson().fromJson(json, new TypeToken<NetResult<List<PostModel>>>() {
        }.getType());
    }

    private static TimelineCategoryModel category() {
        return new Gson().fromJson("{\"id\":11,\"type\":\"MOMENT\"}", TimelineCategoryModel.class);
    }

    @Test
    public void nextPageExcludesTheIdsOfTheLastPage() {
        answers.add(page("{\"ret\":1,\"data\":[{\"id\":3},{\"id\":7},{\"id\":9}],"
                + "\"pageData\":{\"page\":1,\"size\":3,\"pages\":4,\"total\":12}}"));
        answers.add(page("{\"ret\":1,\"data\":[{\"id\":12}],\"pageData\":{\"page\":2,\"size\":3,\"pages\":4,\"total\":12}}"));
        TimelineModel model = model();
        // The holder starts at page 1, and its first nextPage() is expected to give 1.
        PageInfoHolder holder = new PageInfoHolder(1);

        ListResult<PostModel> first = model.getCategoryPosts("tok", category(), "hotCount",
                holder.nextPage(), 3, holder.getExcludeIds()).blockingFirst();
        List<Integer> ids = new ArrayList<>();
        for (PostModel post : first.getData()) {
            ids.add(post.getId());
        }
        // The page's ids (3, 7 and 9) are fed back into the holder, so the second call asks for
        // page 2 and excludes them.
        holder.updatePageInfo(ids, first.getPageData());
        model.getCategoryPosts("tok", category(), "hotCount", holder.nextPage(), 3,
                holder.getExcludeIds()).blockingFirst();

        // token, type, order, keywords, categoryId, tagId, location, handleProgress, page, pageSize, excludeIds
        Object[] firstCall = calls.get(0);
        assertEquals("MOMENT", firstCall[1]);
        assertEquals(11, firstCall[4]);
        assertEquals(1, firstCall[8]);
        // Worked case: the first call had an empty exclusion list, which is sent as null; the
        // second had ids 3, 7 and 9, which are joined with commas into "3,7,9".
        assertNull("an empty exclusion list is not sent", firstCall[10]);
        Object[] secondCall = calls.get(1);
        assertEquals(2, secondCall[8]);
        assertEquals("3,7,9", secondCall[10]);
    }

    @Test
    public void successWithoutDataIsAnEmptyPageAndKeepsPageData() {
        answers.add(page("{\"ret\":1,\"pageData\":{\"page\":5,\"size\":20,\"pages\":5,\"total\":80}}"));
        ListResult<PostModel> result = model().getAllPeopleTakeTagPosts(null, 4, null, 5, 20,
                Arrays.asList(1, 2)).blockingFirst();
        // A successful answer with no data array still gives an empty list rather than null, and
        // the pageData from the answer is kept.
        assertTrue(result.getData().isEmpty());
        PageItem pageData = result.getPageData();
        assertEquals(Integer.valueOf(80), pageData.getTotal());
        // This call passes no type, yet the recorded type argument is the fixed "12345". Index 5
        // is the tag id 4, and the list 1, 2 goes out as "1,2".
        assertEquals("12345", calls.get(0)[1]);
        assertEquals(4, calls.get(0)[5]);
        assertEquals("1,2", calls.get(0)[10]);
    }

    @Test
    public void retOtherThanOneBecomesServerException() {
        answers.add(page("{\"ret\":3,\"msg\":\"频道已关闭\"}"));
        answers.add(page("{\"msg\":\"no ret\"}"));
        TimelineModel model = model();
        try {
            model.getCategoryPosts("tok", category(), null, 1, 20, new ArrayList<>()).blockingFirst();
            fail("ret 3 must fail");
        } catch (ServerException e) {
            // The ServerException carries the ret as its code and the msg as its message.
            assertEquals(3, e.getCode());
            assertEquals("频道已关闭", e.getMsg());
        }
        try {
            model.getCategoryPosts("tok", category(), null, 1, 20, new ArrayList<>()).blockingFirst();
            fail("a missing ret must fail");
        } catch (ServerException e) {
            // An answer without a ret is also treated as a failure, and the test expects code 0
            // for it.
            assertEquals(0, e.getCode());
        }
    }
}
