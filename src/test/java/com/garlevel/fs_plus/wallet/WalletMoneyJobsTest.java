package com.garlevel.fs_plus.wallet;

import static com.garlevel.fs_plus.wallet.WalletRun.calls;
import static com.garlevel.fs_plus.wallet.WalletRun.find;
import static com.garlevel.fs_plus.wallet.WalletRun.lastCall;
import static com.garlevel.fs_plus.wallet.WalletRun.open;
import static com.garlevel.fs_plus.wallet.WalletRun.page;
import static com.garlevel.fs_plus.wallet.WalletRun.settle;
import static com.garlevel.fs_plus.wallet.WalletRun.started;
import static com.garlevel.fs_plus.wallet.WalletRun.text;
import static com.garlevel.fs_plus.wallet.WalletRun.typeOnKeyboard;
import static com.garlevel.fs_plus.wallet.WalletRun.until;
import static com.garlevel.fs_plus.wallet.WalletRun.untilValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.wallet.activity.BillDetailActivity;
import com.garlevel.fs_plus.wallet.activity.BillManagementActivity;
import com.garlevel.fs_plus.wallet.activity.ChangeMainActivity;
import com.garlevel.fs_plus.wallet.activity.ChargeBalanceActivity;
import com.garlevel.fs_plus.wallet.activity.CheckoutPayPwdFlowActivity;
import com.garlevel.fs_plus.wallet.activity.WalletMainActivity;
import com.garlevel.fs_plus.wallet.activity.WithdrawBalanceActivity;
import com.garlevel.fs_plus.widget.popup.CustomBillBubbleAttachPopupWindow;
import com.garlevel.standin.StandInServer;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J56 top up and withdraw, J57 bills and the small-change page; from the wallet home. */
@RunWith(RobolectricTestRunner.class)
public class WalletMoneyJobsTest {
    /**
     * Plain activity that only serves as the launch point for WalletRun.openWallet in every test.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        WalletRun.signIn();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Seeds an opened wallet with a password set and a card tied, a 10000-cent balance, and
        // one default card whose binding serial B-1 the payment requests are expected to carry.
        StandInServer.put("walletStatus", "{\"isOpen\":1,\"isSetPsw\":1,\"isTie\":1,\"redPaperBalance\":0}");
        StandInServer.put("walletBalance", "{\"balance\":\"10000\"}");
        StandInServer.put("bankDefaults", "{\"bankAccountNumber\":\"8899\",\"bankName\":\"建设银行\",\"bindingTxSN\":\"B-1\","
                + "\"bankID\":\"CCB\",\"bankIcon\":\"https://res.example/ccb.png\"}");
    }

    /**
     * Opens the wallet home, taps the small-change panel and returns once the balance has loaded,
     * shown as 100.00 from the seeded 10000 cents.
     */
    private ChangeMainActivity smallChange() {
        WalletMainActivity wallet = WalletRun.openWallet(host);
        Screens.tap(wallet.findViewById(R.id.vChangePanel));
        ChangeMainActivity change = open(started(wallet, ChangeMainActivity.class));
        until("the balance", () -> "100.00".equals(text(change, R.id.tvChange)));
        return change;
    }

    /**
     * Goes on from the small-change page to the top-up screen and waits until the seeded card is
     * shown as the bank name followed by the last digits 8899 in full-width brackets.
     */
    private ChargeBalanceActivity topUpScreen() {
        ChangeMainActivity change = smallChange();
        Screens.tap(change.findViewById(R.id.btnCharge));
        ChargeBalanceActivity charge = open(started(change, ChargeBalanceActivity.class));
        until("the card", () -> "建设银行（8899）".equals(text(charge, R.id.tvBankName)));
        return charge;
    }

    /** Pays with the password on the checkout screen and returns once its result page shows. */
    private static CheckoutPayPwdFlowActivity pay(Activity from) {
        // Types 135790 on the checkout page's keyboard; the wait checks that the result view
        // exists before reading it, since the page showing first has no result view.
        CheckoutPayPwdFlowActivity checkout = open(started(from, CheckoutPayPwdFlowActivity.class));
        typeOnKeyboard(page(checkout), "135790");
        until("the result", () -> page(checkout).findViewById(R.id.tvResult) != null
                && !text(page(checkout), R.id.tvResult).isEmpty());
        return checkout;
    }

    /**
     * Enters the amount in yuan, taps the charge button, then pays on the checkout screen this
     * opens.
     */
    private static CheckoutPayPwdFlowActivity topUp(ChargeBalanceActivity charge, String yuan) {
        ((EditText) charge.findViewById(R.id.etChargeAmount)).setText(yuan);
        Screens.tap(charge.findViewById(R.id.btnAddCardOrCharge));
        return pay(charge);
    }

    /** Title and value of each row the result page lists. */
    private static List<String> rows(View page, int listId) {
        // Each child of the list becomes one "title=value" string, so a single row lists as
        // [title=value].
        List<String> out = new ArrayList<>();
        ViewGroup list = page.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), R.id.tvResultAmountTitle) + "=" + text(list.getChildAt(i), R.id.tvResultContent));
        }
        return out;
    }

    // J56: a top up from the small-change page, paid with the password; the backend keeps the bill
    @Test
    public void topUpPaysWithThePasswordAndShowsTheResult() {
        CheckoutPayPwdFlowActivity checkout = topUp(topUpScreen(), "50");
        View result = page(checkout);
        assertEquals("充值成功", text(result, R.id.tvResult));
        // The 50 yuan entered comes back formatted with two decimals after the currency sign.
        assertEquals("[充值金额=¥ 50.00]", rows(result, R.id.llResult).toString());

        Map<String, Object> paid = lastCall("/payment/recharge");
        // The amount goes to the backend in cents: 50 yuan is sent as 5000.
        assertEquals("5000", paid.get("amount"));
        assertEquals("B-1", paid.get("bindingTxSN"));
        assertEquals("建设银行", paid.get("bankName"));
        assertEquals("10", paid.get("paymentWay"));
        // Only the length of the encrypted password payload is checked, not its content.
        assertTrue(((String) paid.get("pa")).length() > 100);
        // The password is verified exactly once for the payment.
        assertEquals(1, calls("/payment/openAccount/checkPaw").size());
        JsonObject bill = JsonParser.parseString(StandInServer.collection("bills")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(0, bill.get("type").getAsInt());
        assertEquals("30", bill.get("status").getAsString());
        assertTrue(WalletRun.allSigned());
    }

    @Test
    public void aRefusedTopUpShowsTheBanksReason() {
        // A payment status of 40 with a message makes the result page show the failure title, show
        // that message as its description and hide the amount rows.
        StandInServer.put("walletPayment", "{\"status\":\"40\",\"responseMessage\":\"银行卡余额不足\"}");
        View result = page(topUp(topUpScreen(), "50"));
        assertEquals("充值失败", text(result, R.id.tvResult));
        assertEquals("银行卡余额不足", text(result, R.id.tvResultDescription));
        assertEquals(View.GONE, result.findViewById(R.id.llResult).getVisibility());
    }

    @Test
    public void aTopUpStillWithTheBankSaysItIsProcessing() {
        // A payment status of 20 gives the processing title and a button that only returns.
        StandInServer.put("walletPayment", "{\"status\":\"20\"}");
        View result = page(topUp(topUpScreen(), "50"));
        assertEquals("处理中，请稍后查询", text(result, R.id.tvResult));
        assertEquals("返回", text(result, R.id.btnResult));
    }

    @Test
    public void aTopUpNeedsAnAmountAboveZero() {
        ChargeBalanceActivity charge = topUpScreen();
        EditText amount = charge.findViewById(R.id.etChargeAmount);
        // An amount of 0 keeps the button disabled; "12." enables it, but the tap is then refused
        // with a toast and no checkout screen starts.
        amount.setText("0");
        assertFalse(charge.findViewById(R.id.btnAddCardOrCharge).isEnabled());
        amount.setText("12.");
        assertTrue(charge.findViewById(R.id.btnAddCardOrCharge).isEnabled());
        Screens.tap(charge.findViewById(R.id.btnAddCardOrCharge));
        assertEquals("请输入正确的充值金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(charge).getNextStartedActivity());
    }

    @Test
    public void aWithdrawalOfMoreThanTheBalanceIsRefused() {
        ChangeMainActivity change = smallChange();
        Screens.tap(change.findViewById(R.id.btnWithdraw));
        WithdrawBalanceActivity withdraw = open(started(change, WithdrawBalanceActivity.class));
        // The withdrawable label is built from the same 10000-cent balance, so it reads 100.00.
        until("the balance and card", () -> "可提现余额¥100.00".equals(text(withdraw, R.id.tvCanWithdrawAmount))
                && "建设银行（8899）".equals(text(withdraw, R.id.tvBankName)));
        EditText amount = withdraw.findViewById(R.id.etWithdrawAmount);
        // 100.01 is one cent over 100.00, so a toast refuses it and no activity starts.
        amount.setText("100.01");
        Screens.tap(withdraw.findViewById(R.id.btnAddCardOrWithdraw));
        assertEquals("输入金额不能大于提现金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(withdraw).getNextStartedActivity());

        // 60 yuan is within the balance, so the password checkout follows and the request carries
        // 6000 cents.
        amount.setText("60");
        Screens.tap(withdraw.findViewById(R.id.btnAddCardOrWithdraw));
        View result = page(pay(withdraw));
        assertEquals("提现成功", text(result, R.id.tvResult));
        assertEquals("6000", lastCall("/payment/withdraw").get("amount"));
        assertEquals("B-1", lastCall("/payment/withdraw").get("bindingTxSN"));
    }

    // ---- J57 bills

    private static String date(int yearsBack, String dayAndTime) {
        // Takes today, moves it back by yearsBack years and keeps only the year-month prefix with
        // its trailing dash, so callers append the day and the time; Locale.ROOT keeps the digits
        // ASCII.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -yearsBack);
        return new SimpleDateFormat("yyyy-MM-", Locale.ROOT).format(c.getTime()) + dayAndTime;
    }

    private static String bill(String txSn, int type, String amount, String createTime) {
        // Builds one bill as JSON; every bill has status 30, the same card and a 10000-cent
        // balance, and only the serial, type, amount and creation time vary.
        return "{\"txSn\":\"" + txSn + "\",\"type\":" + type + ",\"amount\":\"" + amount + "\",\"balance\":\"10000\","
                + "\"status\":\"30\",\"bankName\":\"建设银行\",\"bankAccountNumber\":\"8899\",\"createTime\":\"" + createTime + "\"}";
    }

    /**
     * Seeds the bill list, opens it from the small-change page and waits for exactly one list
     * query, so the following tests can count later queries from one.
     */
    private BillManagementActivity bills(String json) {
        StandInServer.put("bills", json);
        ChangeMainActivity change = smallChange();
        Screens.tap(change.findViewById(R.id.btnChangeDetail));
        BillManagementActivity bills = open(started(change, BillManagementActivity.class));
        until("the first page", () -> calls("/payment/billItem/queryBillList").size() == 1);
        return bills;
    }

    /** Title and amount of each bill row on screen. */
    private static List<String> billRows(Activity bills, int count) {
        RecyclerView list = bills.findViewById(R.id.rvList);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Copied into an effectively final variable so the lambda can capture the loop index.
            int at = i;
            // Polls until the RecyclerView has laid out a view holder for that position, because
            // rows bind after the adapter data arrives.
            View row = untilValue("bill row " + i, () -> {
                RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(at);
                return h == null ? null : h.itemView;
            });
            out.add(text(row, R.id.tv_title) + " " + text(row, R.id.tv_value));
        }
        return out;
    }

    // J57: the small-change page leads to the bills of this month, and one bill's detail
    @Test
    public void billsOfTheMonthOpenTheirDetail() {
        // Two bills fall in the current month (a 5000-cent top-up and a 2000-cent withdrawal) and
        // one falls a year earlier, so only the first two should list.
        BillManagementActivity bills = bills("[" + bill("T1", 0, "5000", date(0, "02 09:30:00")) + ","
                + bill("T2", 1, "2000", date(0, "03 10:00:00")) + "," + bill("T0", 0, "800", date(1, "02 09:30:00")) + "]");
        RecyclerView list = bills.findViewById(R.id.rvList);
        until("two bills", () -> list.getAdapter().getItemCount() >= 2);
        // Type 0 shows as a top-up with a plus sign and type 1 as a withdrawal with a minus sign;
        // cents become yuan, so 5000 shows as +50.00.
        assertEquals("[零钱充值 +50.00, 零钱提现 -20.00]", billRows(bills, 2).toString());
        Map<String, Object> asked = lastCall("/payment/billItem/queryBillList");
        // The start date is the first of the month at midnight without separators: the
        // year-month-01 string with its dashes removed, followed by six zeros.
        assertEquals(date(0, "01").replace("-", "") + "000000", asked.get("startDate"));
        assertEquals("1", asked.get("page"));

        Screens.tap(list.findViewHolderForAdapterPosition(0).itemView);
        BillDetailActivity detail = open(started(bills, BillDetailActivity.class));
        assertEquals("账户充值", text(detail, R.id.tvName));
        assertEquals("+50.00", text(detail, R.id.tvValue));
        List<String> rows = rows(detail.getWindow().getDecorView(), R.id.llBillDetailParams);
        assertTrue(rows.toString(), rows.contains("当前状态=交易成功"));
        assertTrue(rows.toString(), rows.contains("交易单号=T1"));
        // The fixed 10000-cent balance in each seeded bill shows as ¥ 100.00 in the detail rows.
        assertTrue(rows.toString(), rows.contains("钱包余额=¥ 100.00"));
    }

    @Test
    public void theFilterAndTheMonthChooseWhichBillsAreAskedFor() {
        BillManagementActivity bills = bills("[" + bill("T1", 0, "5000", date(0, "02 09:30:00")) + ","
                + bill("T2", 1, "2000", date(0, "03 10:00:00")) + "," + bill("T0", 0, "800", date(1, "02 09:30:00")) + "]");
        RecyclerView list = bills.findViewById(R.id.rvList);
        until("two bills", () -> list.getAdapter().getItemCount() >= 2);
        assertEquals("全部账单", text(bills, R.id.tvAllBill));
        // The month label swaps the first dash of the year-month prefix for 年 and the trailing
        // dash for 月.
        assertEquals(date(0, "").replaceFirst("-", "年").replace("-", "月"), text(bills, R.id.tvMonth));

        // Opens the type filter popup and looks it up in the decor view, since it attaches there
        // and not to the activity's content.
        Screens.tap(bills.findViewById(R.id.llAllBills));
        CustomBillBubbleAttachPopupWindow filter = untilValue("the filter",
                () -> find(bills.getWindow().getDecorView(), CustomBillBubbleAttachPopupWindow.class));
        Screens.tap(filter.findViewById(R.id.tv_withdraw));
        // Choosing withdrawals triggers the second list query; the wait also needs the adapter to
        // hold no more than 2 items, so the first page's rows have been replaced.
        until("the withdrawals", () -> calls("/payment/billItem/queryBillList").size() == 2);
        until("one bill", () -> billRows(bills, 1).toString().equals("[零钱提现 -20.00]") && list.getAdapter().getItemCount() <= 2);
        // The query's type of 1 matches the type given to the withdrawal bill.
        assertEquals("1", lastCall("/payment/billItem/queryBillList").get("type"));
        assertEquals("提现", text(bills, R.id.tvAllBill));

        Screens.tap(bills.findViewById(R.id.llAllBills));
        CustomBillBubbleAttachPopupWindow again = untilValue("the filter",
                () -> find(bills.getWindow().getDecorView(), CustomBillBubbleAttachPopupWindow.class));
        // Choosing all types sends a third query.
        Screens.tap(again.findViewById(R.id.tv_all));
        until("all types", () -> calls("/payment/billItem/queryBillList").size() == 3);

        Screens.tap(bills.findViewById(R.id.llMonth));
        WheelView year = untilValue("the month picker", () -> (WheelView) bills.getWindow().getDecorView().findViewById(R.id.year));
        // Moves the year wheel back by one; the finish button is found by walking up the wheel's
        // parents until a view holding it turns up.
        year.setCurrentItem(year.getCurrentItem() - 1);
        View picker = year;
        while (picker.findViewById(R.id.tv_finish) == null) picker = (View) picker.getParent();
        Screens.tap(picker.findViewById(R.id.tv_finish));
        until("last year's month", () -> calls("/payment/billItem/queryBillList").size() == 4);
        // Last year's only bill is the 800-cent top-up, shown as +8.00.
        until("its bill", () -> billRows(bills, 1).toString().equals("[零钱充值 +8.00]"));
        assertEquals(date(1, "").replaceFirst("-", "年").replace("-", "月"), text(bills, R.id.tvMonth));
        assertEquals(date(1, "01").replace("-", "") + "000000", lastCall("/payment/billItem/queryBillList").get("startDate"));
    }

    @Test
    public void moreBillsArePagedInAsTheListIsScrolled() {
        StringBuilder many = new StringBuilder("[");
        // Builds 25 top-ups, P1 to P25 with amounts 100 to 2500 cents, all dated the first of the
        // current month.
        for (int i = 1; i <= 25; i++) {
            if (i > 1) many.append(',');
            many.append(bill("P" + i, 0, String.valueOf(100 * i), date(0, "01 08:00:00")));
        }
        BillManagementActivity bills = bills(many.append(']').toString());
        RecyclerView list = bills.findViewById(R.id.rvList);
        // The test expects the first query to fill at least 20 rows; scrolling to the last one
        // then asks for page 2.
        until("the first page", () -> list.getAdapter().getItemCount() >= 20);
        settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        until("the second page", () -> calls("/payment/billItem/queryBillList").size() == 2);
        assertEquals("2", lastCall("/payment/billItem/queryBillList").get("page"));
        until("all bills", () -> list.getAdapter().getItemCount() >= 25);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        // Once all 25 bills are in, scrolling to the end again sends no third query, leaving the
        // count at 2.
        assertEquals(2, calls("/payment/billItem/queryBillList").size());
    }
}
