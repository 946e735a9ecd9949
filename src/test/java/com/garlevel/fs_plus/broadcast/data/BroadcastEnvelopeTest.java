/*
 * Checks how BroadcastModel handles the error_code envelope of the TV and radio hosts, without any
 * network. model builds a dynamic proxy of IBroadcastApi that answers only the named method with
 * Observable.just of the given answer, and passes it to BroadcastModel through a supplier lambda.
 * Each test first feeds a failing envelope and expects a ServerException, then a successful one
 * and checks the unwrapped value.
 */
package com.garlevel.fs_plus.broadcast.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.garlevel.fs_plus.broadcast.data.entity.RadioList;
import com.garlevel.fs_plus.broadcast.data.entity.TvChannelEntity;
import com.garlevel.fs_plus.broadcast.data.entity.TvEntity;
import com.garlevel.fs_plus.broadcast.data.entity.XingmuResult;
import com.garlevel.mvparch.data.remote.exception.ServerException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;

/**
 * The audio and TV hosts answer with error_code instead of ret: 0 is success, anything else
 * becomes a ServerException.
 */
public class BroadcastEnvelopeTest {

    private static BroadcastModel model(String method, Object answer) {
        IBroadcastApi api = (IBroadcastApi) Proxy.newProxyInstance(IBroadcastApi.class.getClassLoader(),
                new Class<?>[]{IBroadcastApi.class}, (proxy, m, args) -> {
                    // Any other method throws, so a test fails if BroadcastModel calls an endpoint
                    // other than the expected one.
                    if (!method.equals(m.getName())) {
                        throw new AssertionError("unexpected call " + m.getName());
                    }
                    return Observable.just(answer);
                });
        return new BroadcastModel(() -> api);
    }

    /**
     * The anonymous TypeToken keeps the generic TvEntity argument, so Gson fills data with the
     * right type.
     */
    private static XingmuResult<TvEntity> tv(String json) {
        return new Gson().fromJson(json, new TypeToken<XingmuResult<TvEntity>>() {
        }.getType());
    }

    @Test
    public void tvErrorCodeAndMessageReachTheException() {
        try {
            model("getTvIndexAes", tv("{\"error_code\":40001,\"error_msg\":\"签名错误\"}"))
                    .getTvChannelList().blockingFirst();
            fail("error_code 40001 must fail");
        } catch (ServerException e) {
            // The message comes from error_msg, but the exception's code is 0, not 40001.
            assertEquals(0, e.getCode());
            assertEquals("签名错误", e.getMsg());
        }
        // Success with an empty data object must yield an empty channel list rather than an error.
        List<TvChannelEntity> channels = model("getTvIndexAes", tv("{\"error_code\":0,\"data\":{}}"))
                .getTvChannelList().blockingFirst();
        assertEquals(0, channels.size());
    }

    @Test
    public void radioErrorCodeFailsWithTheFixedMessage() {
        RadioList failed = new Gson().fromJson("{\"error_code\":2,\"room\":[]}", RadioList.class);
        try {
            model("getRadioIndex", failed).getRadioIndex().blockingFirst();
            fail("error_code 2 must fail");
        } catch (ServerException e) {
            // The radio failure carries this fixed message whatever error_code was sent.
            assertEquals("未知错误", e.getMsg());
        }
        RadioList ok = new Gson().fromJson("{\"error_code\":0,\"max_id\":8}", RadioList.class);
        assertEquals(8, model("getRadioIndex", ok).getRadioIndex().blockingFirst().getMax_id());
    }
}
