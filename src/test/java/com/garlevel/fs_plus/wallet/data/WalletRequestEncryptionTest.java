/*
 * Checks how WalletModel builds wallet requests without a network. A proxy IWalletApi records the
 * EncryptParams each call hands it and replies with the prepared NetResult. The test then decrypts
 * the paramEncrypt field with the AES key and IV read by reflection from AesParamsEncryptor, and
 * inspects the JSON inside. It also checks that a refused answer reaches the caller as a
 * ServerException. Each test must set answer before it calls model(), because the proxy reads that
 * field only when a request is made.
 */
package com.garlevel.fs_plus.wallet.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.util.Base64;

import com.garlevel.fs_plus.common.data.entity.NetResult;
import com.garlevel.fs_plus.wallet.data.entity.BankCardInfo;
import com.garlevel.fs_plus.wallet.data.entity.BindCardResult;
import com.garlevel.fs_plus.wallet.data.entity.EncryptParams;
import com.garlevel.mvparch.data.remote.exception.ServerException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Wallet requests go out as one AES-encrypted paramEncrypt field, and a password inside them is
 * RSA-encrypted once more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletRequestEncryptionTest {

    /**
     * Requests in the order the model sent them, so sent.get(0) is a test's first request; JUnit
     * builds a new instance for each test, so the list starts empty.
     */
    private final List<EncryptParams> sent = new ArrayList<>();
    private NetResult<Object> answer;

    private WalletModel model() {
        // Every IWalletApi method lands in this one handler, which takes its first argument as the
        // EncryptParams body and returns the current answer through Observable.just, so
        // blockingFirst returns without waiting.
        IWalletApi api = (IWalletApi) Proxy.newProxyInstance(IWalletApi.class.getClassLoader(),
                new Class<?>[]{IWalletApi.class}, (proxy, method, args) -> {
                    sent.add((EncryptParams) args[0]);
                    return Observable.just(answer);
                });
        // The supplier hands the model the recording proxy; both encryptors are the real
        // singletons, so the bodies are encrypted exactly as the app encrypts them.
        return new WalletModel(null, AesParamsEncryptor.INSTANCE, RsaParamsEncryptor.INSTANCE, () -> api);
    }

    /** Opens a paramEncrypt body with the AES key and IV the app sends with. */
    private static JsonObject open(EncryptParams params) throws Exception {
        // The mode and padding must be the ones the app encrypts with, or doFinal fails on the
        // padding or yields unreadable JSON.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret("KEY"), "AES"),
                new IvParameterSpec(secret("IV_KEY")));
        byte[] plain = cipher.doFinal(Base64.decode(params.getParamEncrypt(), Base64.DEFAULT));
        return JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Reads a static byte[] constant by its field name; setAccessible lets reflection read it
     * whatever its visibility, and a renamed field throws NoSuchFieldException.
     */
    private static byte[] secret(String name) throws Exception {
        Field field = AesParamsEncryptor.class.getDeclaredField(name);
        field.setAccessible(true);
        return (byte[]) field.get(null);
    }

    @Test
    public void payPasswordIsRsaEncryptedInsideTheAesBody() throws Exception {
        answer = new NetResult<>(1, "ok", null, null);
        // A ret of 1 with no data is enough for validPayPwd to emit true.
        assertEquals(true, model().validPayPwd("135790").blockingFirst());

        JsonObject body = open(sent.get(0));
        String pa = body.get("pa").getAsString();
        assertNotEquals("135790", pa);
        // One 1024-bit RSA block.
        assertEquals(128, Base64.decode(pa, Base64.DEFAULT).length);
        // The password call puts nothing in the body besides pa.
        assertEquals(1, body.size());
    }

    @Test
    public void bindCardSendsTheCardNumberAndPhoneUnderTheirWireNames() throws Exception {
        BindCardResult result = new BindCardResult("tx-9");
        answer = new NetResult<>(1, null, result, null);
        // The BankCardInfo values show up below as bankID (first argument) and bankCardType
        // (third).
        BindCardResult got = model().bindCard("6222020200112233", new BankCardInfo("ICBC", "工商银行", "D"),
                "13800000000").blockingFirst();
        assertEquals("tx-9", got.getBindingTxSN());

        JsonObject body = open(sent.get(0));
        assertEquals("6222020200112233", body.get("bankAccountNumber").getAsString());
        assertEquals("13800000000", body.get("bankPhoneNumber").getAsString());
        assertEquals("D", body.get("bankCardType").getAsString());
        assertEquals("ICBC", body.get("bankID").getAsString());
        // operationFlag is not passed by the caller; bindCard adds it itself.
        assertEquals("10", body.get("operationFlag").getAsString());
    }

    @Test
    public void refusedRequestBecomesServerException() {
        answer = new NetResult<>(0, "支付密码错误", null, null);
        // A ret of 0 fails the stream, and the ServerException carries the server's ret and
        // message unchanged.
        try {
            model().validPayPwd("000000").blockingFirst();
            fail("ret 0 must fail");
        } catch (ServerException e) {
            assertEquals(0, e.getCode());
            assertEquals("支付密码错误", e.getMsg());
        }
        answer = new NetResult<>(1, null, null, null);
        try {
            // A bind answer with ret 1 but null data also fails, with code 1, so bindCard needs
            // its data as well as a success code.
            model().bindCard("6222", new BankCardInfo(null, null, null), "138").blockingFirst();
            fail("a bind answer without data must fail");
        } catch (ServerException e) {
            assertEquals(1, e.getCode());
        }
        // The failing calls were still encrypted and handed to the API, so the ret check happens
        // only after the request is sent.
        assertTrue(sent.size() >= 2);
    }
}
