/*
 * Runs the bank card screens end to end against StandInServer: the wallet home opens the card
 * list, the list opens binding, binding goes from card number and phone to an SMS code, and a
 * listed card opens its details, its limits and unbinding. Every test signs in through WalletRun
 * and seeds an opened wallet with a pay password, plus the answer to the bank lookup, before any
 * screen starts. Each screen is built from the intent the previous one started, so every step
 * depends on the one before it. Assertions read the requests the server recorded (calls, lastCall)
 * and the collections it keeps, such as bankCards.
 */
package com.garlevel.fs_plus.wallet;

import static com.garlevel.fs_plus.wallet.WalletRun.calls;
import static com.garlevel.fs_plus.wallet.WalletRun.dialog;
import static com.garlevel.fs_plus.wallet.WalletRun.find;
import static com.garlevel.fs_plus.wallet.WalletRun.lastCall;
import static com.garlevel.fs_plus.wallet.WalletRun.open;
import static com.garlevel.fs_plus.wallet.WalletRun.page;
import static com.garlevel.fs_plus.wallet.WalletRun.started;
import static com.garlevel.fs_plus.wallet.WalletRun.text;
import static com.garlevel.fs_plus.wallet.WalletRun.typeOnKeyboard;
import static com.garlevel.fs_plus.wallet.WalletRun.until;
import static com.garlevel.fs_plus.wallet.WalletRun.untilValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.common.dialog.MBottomListDialog;
import com.garlevel.fs_plus.wallet.activity.BankCardDetailActivity;
import com.garlevel.fs_plus.wallet.activity.BankCardListActivity;
import com.garlevel.fs_plus.wallet.activity.BindCardActivity;
import com.garlevel.fs_plus.wallet.activity.UnbindCardActivity;
import com.garlevel.fs_plus.wallet.activity.WalletMainActivity;
import com.garlevel.fs_plus.wallet.widget.MaskInfoView;
import com.garlevel.standin.StandInServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J55 bank cards: bound with an SMS code, listed, their limits shown, unbound; from the wallet home. */
@RunWith(RobolectricTestRunner.class)
public class WalletCardJobsTest {
    /**
     * A 16-digit number; the list row shows its last four digits, 2233.
     */
    private static final String CARD_NO = "6222020200112233";
    private AppCompatActivity host;

    @Before
    public void setUp() {
        WalletRun.signIn();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // isOpen and isSetPsw are both 1, so the home's card button opens the list; in
        // WalletJobsTest, with isOpen 0, the same button asks the member to open an account first.
        StandInServer.put("walletStatus", "{\"isOpen\":1,\"isSetPsw\":1,\"isTie\":0,\"redPaperBalance\":0}");
        // The answer to every bank lookup. With cardMediaType 10 the form shows the card type that
        // enterCard asserts.
        StandInServer.put("bankCardInfo", "{\"bankID\":\"ICBC\",\"bankName\":\"工商银行\",\"cardMediaType\":\"10\"}");
    }

    /**
     * Opens the wallet, taps the card button, builds the list from the intent that tap started,
     * and waits for its first list request, so later counts of getUserBankList start from 1.
     */
    private ActivityController<BankCardListActivity> cardList() {
        WalletMainActivity wallet = WalletRun.openWallet(host);
        Screens.tap(wallet.findViewById(R.id.btnCashCard));
        ActivityController<BankCardListActivity> list =
                Robolectric.buildActivity(BankCardListActivity.class, started(wallet, BankCardListActivity.class)).setup();
        until("the cards", () -> calls("/payment/bankCard/getUserBankList").size() == 1);
        return list;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A view holder exists only after layout, so the lookup is retried until it returns one.
        return untilValue("row " + position, () -> list.findViewHolderForAdapterPosition(position));
    }

    /** The card's number and phone on the first page of binding, up to the SMS code page. */
    private BindCardActivity enterCard(BankCardListActivity list) {
        // ibAddCard on the list opens the binding screen, built here from the started intent.
        Screens.tap(list.findViewById(R.id.ibAddCard));
        BindCardActivity bind = open(started(list, BindCardActivity.class));
        View form = page(bind);
        ((EditText) form.findViewById(R.id.etCardNo)).setText(CARD_NO);
        // The bank lookup answers asynchronously, and the form's bank label is filled only when
        // the answer arrives.
        until("the bank of the card", () -> "工商银行".equals(text(form, R.id.tvBelongBank)));
        assertEquals("储蓄卡", text(form, R.id.tvCardType));
        ((EditText) form.findViewById(R.id.etBankPhone)).setText("13912345678");
        // Next is enabled only with a full number and a phone;
        // theBankIsLookedUpOnceTheNumberHasEightDigits shows it disabled for 7 digits.
        assertTrue(form.findViewById(R.id.btnNext).isEnabled());
        Screens.tap(form.findViewById(R.id.btnNext));
        // page(bind) is read on every poll, because the code page takes the form's place.
        until("the SMS code page", () -> page(bind).findViewById(R.id.vcInput) != null);
        return bind;
    }

    /** The code the stand-in's SMS carried for the card just bound. */
    private static String smsCode() {
        // Reads the first stored card, which is the card just bound when it is the only one.
        JsonArray cards = JsonParser.parseString(StandInServer.collection("bankCards")).getAsJsonArray();
        return cards.get(0).getAsJsonObject().get("smsCode").getAsString();
    }

    // J55: a card is bound with the SMS code and then listed with its bank
    @Test
    public void bindingACardWithTheSmsCodeListsIt() {
        ActivityController<BankCardListActivity> list = cardList();
        BindCardActivity bind = enterCard(list.get());
        ((EditText) page(bind).findViewById(R.id.vcInput)).setText(smsCode());
        Screens.tap(dialog("绑卡成功").findViewById(R.id.btnRight));
        assertTrue(bind.isFinishing());

        // The bind request carries the number, the phone and the bank id from the lookup answer.
        Map<String, Object> sent = lastCall("/payment/bankCard/bind");
        assertEquals(CARD_NO, sent.get("bankAccountNumber"));
        assertEquals("13912345678", sent.get("bankPhoneNumber"));
        assertEquals("ICBC", sent.get("bankID"));
        assertEquals(CARD_NO, lastCall("/payment/bankCard/getBankInfo").get("bankAccountNumber"));

        // Pausing and resuming makes the list ask again, so getUserBankList reaches 2 calls.
        list.pause().resume();
        RecyclerView rows = list.get().findViewById(R.id.rvList);
        // With one card bound the adapter counts 2 items, as in the seeded tests below.
        until("the card in the list", () -> calls("/payment/bankCard/getUserBankList").size() == 2
                && rows.getAdapter().getItemCount() == 2);
        View card = row(rows, 0).itemView;
        assertEquals("工商银行", text(card, R.id.tvBank));
        assertEquals("2233", text(card, R.id.tvAccount));
        Screens.tap(card);
        BankCardDetailActivity detail = open(started(list.get(), BankCardDetailActivity.class));
        // The detail screen masks all but the last four digits, in groups of four.
        assertEquals("**** **** **** 2233", text(detail, R.id.tvAccount).trim());
    }

    @Test
    public void aWrongSmsCodeShowsTheBackendsMessage() {
        BindCardActivity bind = enterCard(cardList().get());
        // Picks a code that differs from the one that was sent, whichever that one is.
        String wrong = "000000".equals(smsCode()) ? "111111" : "000000";
        View codePage = page(bind);
        ((EditText) codePage.findViewById(R.id.vcInput)).setText(wrong);

        until("the error", () -> codePage.findViewById(R.id.tvErrorHint).getVisibility() == View.VISIBLE);
        assertEquals("短信验证码错误，请重新输入", text(codePage, R.id.tvErrorHint));
        JsonObject card = JsonParser.parseString(StandInServer.collection("bankCards")).getAsJsonArray().get(0).getAsJsonObject();
        // The stored card has no verified field, so the wrong code did not confirm it.
        assertFalse(card.has("verified"));
    }

    @Test
    public void theBankIsLookedUpOnceTheNumberHasEightDigits() {
        ActivityController<BankCardListActivity> list = cardList();
        Screens.tap(list.get().findViewById(R.id.ibAddCard));
        BindCardActivity bind = open(started(list.get(), BindCardActivity.class));
        View form = page(bind);
        ((EditText) form.findViewById(R.id.etCardNo)).setText("6222020");
        ((EditText) form.findViewById(R.id.etBankPhone)).setText("13912345678");
        // 1600 ms of wall-clock time, not looper time, passes after typing a 7-digit number, and
        // no lookup may have been requested.
        long end = System.currentTimeMillis() + 1600;   // longer than the lookup waits after typing
        until("the pause after typing", () -> System.currentTimeMillis() > end);
        assertTrue(calls("/payment/bankCard/getBankInfo").isEmpty());
        assertFalse(form.findViewById(R.id.btnNext).isEnabled());

        ((EditText) form.findViewById(R.id.etCardNo)).setText("62220202");
        // At eight digits the lookup goes out with the number exactly as typed.
        until("the bank of the card", () -> "工商银行".equals(text(form, R.id.tvBelongBank)));
        assertEquals("62220202", lastCall("/payment/bankCard/getBankInfo").get("bankAccountNumber"));
    }

    @Test
    public void aListedCardShowsItsLimitsAndIsUnboundWithThePayPassword() {
        // The seeded card's bankInfo carries a per-payment limit of 5000 and a daily limit of
        // 20000, shown with a ¥ prefix.
        StandInServer.put("bankCards", "[{\"bankInfo\":{\"bankName\":\"建设银行\",\"onceLimit\":\"5000\","
                + "\"dayLimit\":\"20000\"},\"cardMediaType\":\"10\",\"bankAccountNumber\":\"8899\","
                + "\"bindingTxSN\":\"B-1\",\"bankID\":\"CCB\"}]");
        BankCardListActivity list = cardList().get();
        RecyclerView rows = list.findViewById(R.id.rvList);
        until("the card", () -> rows.getAdapter().getItemCount() == 2);
        Screens.tap(row(rows, 0).itemView);
        BankCardDetailActivity detail = open(started(list, BankCardDetailActivity.class));
        // The detail heading joins the bank name with the card type.
        assertEquals("建设银行储蓄卡", text(detail, R.id.tvBankInfo));

        Screens.tap(detail.findViewById(R.id.btnCheckPayLimit));
        until("the limits", () -> detail.findViewById(R.id.tvLimitPerPay) != null);
        assertEquals("¥5000", text(detail, R.id.tvLimitPerPay));
        assertEquals("¥20000", text(detail, R.id.tvLimitPerDay));
        // Goes back from the limits to the card page, which is polled until its more button is
        // shown.
        detail.getOnBackPressedDispatcher().onBackPressed();

        until("the card page", () -> detail.findViewById(R.id.btnMore) != null && detail.findViewById(R.id.btnMore).isShown());
        Screens.tap(detail.findViewById(R.id.btnMore));
        MBottomListDialog more = untilValue("the more list", () -> find(detail.getWindow().getDecorView(), MBottomListDialog.class));
        RecyclerView items = untilValue("its items", () -> (RecyclerView) more.findViewById(R.id.rvList));
        // The first item of the more list opens unbinding.
        Screens.tap(row(items, 0).itemView);
        UnbindCardActivity unbind = open(started(detail, UnbindCardActivity.class));
        // The six-digit pay password, typed on the screen's own keyboard; it is checked through
        // checkPaw before the card is unbound.
        typeOnKeyboard(page(unbind), "135790");

        until("the card to go", () -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        // Unbinding goes to the bind path with the card's bindingTxSN, B-1.
        assertEquals("B-1", lastCall("/payment/bankCard/bind").get("bindingTxSN"));
        assertEquals(1, calls("/payment/openAccount/checkPaw").size());
        // bankCards is empty afterwards: the seeded card was removed.
        assertEquals("[]", StandInServer.collection("bankCards"));
        assertTrue(unbind.isFinishing());
    }

    @Test
    public void aLongerMaskPatternWidensTheMaskedCardNumber() {
        StandInServer.put("bankCards", "[{\"bankInfo\":{\"bankName\":\"建设银行\"},\"cardMediaType\":\"10\","
                + "\"bankAccountNumber\":\"8899\",\"bindingTxSN\":\"B-1\",\"bankID\":\"CCB\"}]");
        BankCardListActivity list = cardList().get();
        RecyclerView rows = list.findViewById(R.id.rvList);
        until("the card", () -> rows.getAdapter().getItemCount() == 2);
        MaskInfoView mask = row(rows, 0).itemView.findViewById(R.id.maskInfo);
        // The width is read only once layout has given the mask a size.
        until("the mask laid out", () -> mask.getWidth() > 0);
        int width = mask.getWidth();

        mask.setMaskPattern(new int[] {4, 4, 4, 4});   // one group more than the layout's 4,4,4
        shadowOf(Looper.getMainLooper()).idle();
        // If the check fails, the message shows both the new width and the old one.
        assertTrue(mask.getWidth() + " after " + width, mask.getWidth() > width);
    }
}
