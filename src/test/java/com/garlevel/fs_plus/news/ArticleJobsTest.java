package com.garlevel.fs_plus.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garlevel.fs_plus.NumericAddressShadow;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.ComplaintActivity;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.activity.AllLiveAnnounceActivity;
import com.garlevel.fs_plus.activity.NewsImgActivity;
import com.garlevel.fs_plus.activity.NewsLiveWebViewActivity;
import com.garlevel.fs_plus.activity.NewsWebViewActivity;
import com.garlevel.fs_plus.activity.TopicMoreNewsActivity;
import com.garlevel.fs_plus.activity.TopicNewsActivity;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.fragment.NewsCommentFragment;
import com.garlevel.fs_plus.index.activity.OtherNewsWebViewActivity;
import com.garlevel.standin.StandInServer;

import cn.sharesdk.framework.Platform;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Map;
import cn.sharesdk.framework.ShareSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The article jobs: J9 article page, J10 picture gallery, J11 live, J12 topics, J18 outside news page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {NumericAddressShadow.class, ShadowLoadedUrlsWebView.class})
public class ArticleJobsTest {
    // The shared article: lovecount 4 with loveLogoState true is what makes the like count start
    // at "4", and cid 1 matches the only channel seeded in backend().
    private static final String ARTICLE = "{\"id\":11,\"cid\":1,\"sno\":30,\"title\":\"龙舟赛开锣\",\"shorttitle\":\"龙舟赛开锣\","
            + "\"source\":\"佛山日报\",\"digest\":\"叠滘龙舟漂移\",\"newsPubExt\":{\"type\":0,\"showstyle\":1,"
            + "\"url\":\"https://content.newsapp.example/n/11.html\",\"loveLogoState\":true,\"lovecount\":4}}";

    @Before
    public void backend() {
        NewsRun.freshBackend();
        StandInServer.put("channels", "[{\"id\":1,\"name\":\"要闻\",\"top\":true,\"fixed\":1}]");
    }

    private static Dialog latestDialog() {
        // Settles the main looper first so that a dialog opened by the last tap has been created
        // before it is looked up.
        NewsRun.settle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d;
    }

    @Test
    public void articleOpensFromTheFeedAndTakesLikeCollectCommentShareAndReport() {
        StandInServer.put("news", "[" + ARTICLE + "]");
        StandInServer.put("sts", "{\"endpoint\":\"https://media-files.example\",\"accessKeyId\":\"key-id\",\"accessKeySecret\":\"key-secret\","
                + "\"securityToken\":\"sts-token\",\"bucketName\":\"fsnews\",\"floder\":\"comments\"}");
        NewsRun.signIn();

        MainActivity main = NewsRun.open(MainActivity.class, null);
        NewsRun.until("the feed", () -> NewsRun.withText(main.getWindow().getDecorView(), "龙舟赛开锣") != null);
        // WeChat is on the phone (installed once the app has registered with it)
        PackageInfo wechat = new PackageInfo();
        // The package is installed before the article is opened; that is the order the existing
        // comment above relies on for the WeChat share later in this test.
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        shadowOf(NewsRun.app().getPackageManager()).installPackage(wechat);
        NewsRun.tap(main.getWindow().getDecorView(), "龙舟赛开锣");
        Activity article = NewsRun.openNext(main);
        assertTrue(article instanceof NewsWebViewActivity);
        WebView web = article.findViewById(R.id.web_view);
        // The web view loads a details page built from the news id, not the newsPubExt url seeded
        // in ARTICLE.
        assertEquals("https://content.newsportal.example/simpleNewsDetails.html?newsId=11", shadowOf(web).getLastLoadedUrl());
        TextView likes = article.findViewById(R.id.tv_zan);
        NewsRun.until("the article's details", () -> "4".contentEquals(likes.getText()));
        assertEquals("龙舟赛开锣", ((TextView) article.findViewById(R.id.tv_news_title)).getText().toString());

        // like
        Screens.tap(article.findViewById(R.id.img_zan));
        // One like raises the count from 4 to 5 and marks the stored news as supported.
        NewsRun.until("the like", () -> "5".contentEquals(likes.getText()));
        // The text colour is compared with the default colour of the chip's GradientDrawable
        // background, so the background must stay a GradientDrawable for this cast to work.
        assertNotEquals("the liked count stands out from its chip", likes.getCurrentTextColor(),
                ((android.graphics.drawable.GradientDrawable) likes.getBackground()).getColor().getDefaultColor());
        assertTrue(StandInServer.collection("news").contains("\"supported\":true"));

        // collect, from the tools panel
        Screens.tap(article.findViewById(R.id.iv_tool));
        // Collecting is reached through the tools panel, and the stored collection entry must
        // refer to article 11 as relationid "11".
        Screens.tap(latestDialog().findViewById(R.id.ll_fav));
        NewsRun.until("the collection", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StandInServer.collection("collections"), StandInServer.collection("collections").contains("\"relationid\":\"11\""));

        // comment: an empty one is not sent, a written one is and shows in the comment list
        Screens.tap(article.findViewById(R.id.tv_comment));
        // The same input dialog is kept in a variable and reused for both the plain comment and
        // the photo comment.
        Dialog input = latestDialog();
        Screens.tap(input.findViewById(R.id.tv_send));
        NewsRun.settle();
        // Sending an empty comment makes no addNewsReview request.
        assertTrue(NewsRun.requests("/foshan/api/v2/addNewsReview").isEmpty());
        ((EditText) input.findViewById(R.id.edt_comment)).setText("龙舟好看");
        Screens.tap(input.findViewById(R.id.tv_send));
        NewsRun.until("the comment", () -> "评论成功，待审核".equals(ShadowToast.getTextOfLatestToast()));
        TextView count = article.findViewById(R.id.tv_comment_num);
        // The comment count shows 1 once the "评论成功，待审核" toast has appeared.
        assertEquals("1", count.getText().toString());
        Screens.tap(article.findViewById(R.id.iv_comment));
        NewsRun.until("the comment list", () -> {
            NewsCommentFragment list = NewsRun.fragment((FragmentActivity) article, NewsCommentFragment.class);
            return list != null && list.getDialog() != null
                    && NewsRun.withText(list.getDialog().getWindow().getDecorView(), "龙舟好看") != null;
        });
        // The comment list dialog is dismissed so that the next comment tap opens the input again.
        NewsRun.fragment((FragmentActivity) article, NewsCommentFragment.class).dismiss();

        // a comment with a photo: the photo goes up through the OSS SDK, the comment carries its address
        shadowOf((android.app.Application) NewsRun.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The storage permissions were granted just above so that tapping the picture button
        // starts the picker; the test expects the picker to use request code 2001.
        Screens.tap(article.findViewById(R.id.tv_comment));
        Screens.tap(input.findViewById(R.id.img));
        NewsRun.settle();
        ShadowActivity.IntentForResult picker = shadowOf(article).getNextStartedActivityForResult();
        assertEquals(2001, picker.requestCode);
        LocalMedia photo = new LocalMedia();
        photo.setRealPath(NewsRun.photoFile("dragon.png"));
        photo.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(photo);
        // PictureSelector.putIntentResult builds the result intent the picker would return,
        // holding one PNG file.
        shadowOf(article).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // The delete button on the photo becomes visible once the photo is attached to the
        // comment.
        NewsRun.until("the photo in the comment", () -> input.findViewById(R.id.ivDel).getVisibility() == View.VISIBLE);
        ((EditText) input.findViewById(R.id.edt_comment)).setText("配图评论");
        Screens.tap(input.findViewById(R.id.tv_send));
        NewsRun.until("the comment with the photo", () -> "2".contentEquals(count.getText()));
        // Index 1 is the second addNewsReview request, the one sent with the photo.
        Map<String, Object> withPhoto = NewsRun.requests("/foshan/api/v2/addNewsReview").get(1);
        String address = NewsRun.param(withPhoto, "images");
        assertTrue(address, address.startsWith("https://media-files.example/comments/newscomment/android_img_comment_"));
        assertTrue("the photo reached the storage", StandInServer.requests().stream()
                .anyMatch(r -> "PUT".equals(r.get("method")) && address.endsWith((String) r.get("path"))));
        assertTrue(StandInServer.collection("reviews").contains(address));

        // share to WeChat: the share SDK gets the title and the link
        Screens.tap(article.findViewById(R.id.iv_share));
        // Tapping the WeChat entry hands the share to the share SDK, whose last parameters are
        // read back.
        Screens.tap(latestDialog().findViewById(R.id.ll_wechat));
        NewsRun.settle();
        Platform.ShareParams shared = ShareSDK.getLastShareParams();
        assertEquals("龙舟赛开锣", shared.getTitle());
        // The shared link is the article's url followed by a query string, so only its prefix up
        // to "?" is fixed.
        assertTrue(shared.getUrl(), shared.getUrl().startsWith("https://content.newsapp.example/n/11.html?"));

        // report, from the tools panel
        Screens.tap(article.findViewById(R.id.iv_tool));
        // The report entry can start other activities as well, so started intents are drained
        // until one for ComplaintActivity turns up.
        Screens.tap(latestDialog().findViewById(R.id.ll_report));
        Intent report = shadowOf(article).getNextStartedActivity();
        while (report != null && !ComplaintActivity.class.getName().equals(report.getComponent().getClassName())) {
            report = shadowOf(article).getNextStartedActivity();
        }
        assertNotNull("the report page", report);
    }

    @Test
    public void followingFromAnAccountsArticleFollowsTheAccountNotTheArticle() {
        StandInServer.put("news", "[{\"id\":21,\"title\":\"三龙湾新盘\",\"source\":\"佛山楼市\",\"newsPubExt\":{\"type\":0},"
                + "\"subscription\":{\"id\":\"s7\",\"name\":\"佛山楼市\",\"subscriptioned\":0}}]");
        StandInServer.put("subscriptions", "[{\"id\":\"s7\",\"name\":\"佛山楼市\",\"subscriptioned\":0,\"count\":3}]");
        NewsRun.signIn();
        // The article is opened directly with a newsId extra of "21" and a type extra of 1,
        // without going through the feed.
        Intent open = new Intent(NewsRun.app(), NewsWebViewActivity.class).putExtra("newsId", "21").putExtra("type", 1);
        Activity article = NewsRun.open(NewsWebViewActivity.class, open);
        TextView follow = article.findViewById(R.id.iv_add);
        NewsRun.until("the account of the article", () -> "订阅".contentEquals(follow.getText()));
        assertEquals("三龙湾新盘", ((TextView) article.findViewById(R.id.tv_news_title)).getText().toString());
        assertEquals("佛山楼市", ((TextView) article.findViewById(R.id.tv_name)).getText().toString());

        Screens.tap(follow);
        NewsRun.until("the follow", () -> "已订阅".contentEquals(follow.getText()));
        // The follow request carries the account id s7, not the article id 21, and the stored
        // account is marked as subscribed.
        assertEquals("s7", NewsRun.param(NewsRun.requests("/foshan/api/v2/subscription").get(0), "subscriptionId"));
        assertTrue(StandInServer.collection("subscriptions").contains("\"subscriptioned\":1"));
    }

    @Test
    public void topicFromTheFeedShowsItsCardsAndACardsMoreNews() {
        // Type 22 in newsPubExt is what opens TopicNewsActivity from the feed. Card 7 holds news
        // 71 and 72, but the topic seeds only 71 in its card.
        StandInServer.put("news", "[{\"id\":61,\"cid\":1,\"sno\":20,\"title\":\"端午专题\",\"shorttitle\":\"端午专题\",\"newsPubExt\":{\"type\":22}},"
                + "{\"id\":71,\"cardId\":7,\"sno\":5,\"title\":\"叠滘赛龙夺锦\",\"shorttitle\":\"叠滘赛龙夺锦\",\"newsPubExt\":{\"type\":0}},"
                + "{\"id\":72,\"cardId\":7,\"sno\":4,\"title\":\"九江龙舟赛\",\"shorttitle\":\"九江龙舟赛\",\"newsPubExt\":{\"type\":0}}]");
        StandInServer.put("topicNews", "[{\"id\":61,\"newsId\":61,\"title\":\"端午专题\",\"description\":\"龙舟水来了\",\"topicCards\":[{\"id\":7,"
                + "\"title\":\"赛事\",\"topicCardNews\":[{\"id\":1,\"news\":{\"id\":71,\"sno\":5,\"title\":\"叠滘赛龙夺锦\","
                + "\"shorttitle\":\"叠滘赛龙夺锦\",\"newsPubExt\":{\"type\":0}}}]}]}]");
        StandInServer.put("topicAdvertisement", "{}");
        MainActivity main = NewsRun.open(MainActivity.class, null);
        NewsRun.until("the feed", () -> NewsRun.withText(main.getWindow().getDecorView(), "端午专题") != null);
        NewsRun.tap(main.getWindow().getDecorView(), "端午专题");
        Activity topic = NewsRun.openNext(main);
        assertTrue(topic instanceof TopicNewsActivity);
        View page = topic.getWindow().getDecorView();
        // The topic page shows only the card news from topicNews, so 九江龙舟赛 must be absent there
        // until "查看更多" is tapped.
        NewsRun.until("the topic's cards", () -> NewsRun.withText(page, "龙舟水来了") != null
                && NewsRun.withText(page, "叠滘赛龙夺锦") != null && NewsRun.withText(page, "九江龙舟赛") == null);
        assertEquals("61", NewsRun.param(NewsRun.requests("/foshan/api/v2/getTopicNewsList").get(0), "newsId"));

        NewsRun.tap(page, "查看更多");
        Activity more = NewsRun.openNext(topic);
        assertTrue(more instanceof TopicMoreNewsActivity);
        NewsRun.until("all news of the card", () -> NewsRun.withText(more.getWindow().getDecorView(), "九江龙舟赛") != null
                && NewsRun.withText(more.getWindow().getDecorView(), "叠滘赛龙夺锦") != null);
        // "查看更多" loads the whole card by its id, 7, which brings in both of the card's news.
        assertEquals("7", NewsRun.param(NewsRun.requests("/foshan/api/v2/getNewsListByTopicCardId").get(0), "cardId"));
    }

    @Test
    public void galleryFromTheFeedPagesThroughItsPicturesAndCollects() {
        // Type 1 opens the picture gallery. The third picture has no summary.
        StandInServer.put("news", "[{\"id\":81,\"cid\":1,\"sno\":20,\"title\":\"夜游千灯湖\",\"shorttitle\":\"夜游千灯湖\","
                + "\"newsPubExt\":{\"type\":1,\"url\":\"https://content.newsapp.example/n/81.html\"},\"listpic\":["
                + "{\"id\":1,\"filePath\":\"https://res.newsapp.example/img/81-1.png\",\"summary\":\"湖畔灯光\"},"
                + "{\"id\":2,\"filePath\":\"https://res.newsapp.example/img/81-2.png\",\"summary\":\"音乐喷泉\"},"
                + "{\"id\":3,\"filePath\":\"https://res.newsapp.example/img/81-3.png\"}]}]");
        NewsRun.signIn();
        MainActivity main = NewsRun.open(MainActivity.class, null);
        NewsRun.until("the feed", () -> NewsRun.withText(main.getWindow().getDecorView(), "夜游千灯湖") != null);
        NewsRun.tap(main.getWindow().getDecorView(), "夜游千灯湖");
        Activity gallery = NewsRun.openNext(main);
        assertTrue(gallery instanceof NewsImgActivity);
        TextView caption = gallery.findViewById(R.id.tv_content);
        // The caption is "index/total", then two spaces, then the summary, as in "1/3  湖畔灯光".
        NewsRun.until("the first picture", () -> "1/3  湖畔灯光".contentEquals(caption.getText()));

        ((androidx.viewpager.widget.ViewPager) gallery.findViewById(R.id.vp_photo)).setCurrentItem(2);
        // setCurrentItem takes a zero-based index, so 2 is the third picture. With no summary the
        // caption is just "3/3".
        NewsRun.until("the last picture", () -> "3/3".contentEquals(caption.getText()));

        Screens.tap(gallery.findViewById(R.id.iv_collection));
        NewsRun.until("the collection", () -> StandInServer.collection("collections").contains("\"relationid\":\"81\""));
    }

    @Test
    public void liveChannelOpensALiveAndTheListOfPreviews() {
        // A channel whose category type is 9 is expected to be requested with ctype 9 alongside
        // cids 9.
        StandInServer.put("channels", "[{\"id\":9,\"name\":\"直播\",\"top\":true,\"fixed\":1,\"categoryTypes\":[{\"type\":9}]}]");
        String announce1 = "{\"id\":91,\"title\":\"明晚龙舟直播\",\"startTime\":\"2024-06-10 19:00\",\"announce\":true}";
        String announce2 = "{\"id\":92,\"title\":\"周末粤剧直播\",\"startTime\":\"2024-06-12 19:00\",\"announce\":true}";
        String now = "{\"id\":93,\"title\":\"祖庙庙会进行时\",\"url\":\"https://content.newsapp.example/live/93.html\",\"startTime\":\"2024-06-08 09:00\"}";
        StandInServer.put("newsHome", "{\"liveAnnounce\":{\"count\":2,\"live\":[" + announce1 + "," + announce2 + "]},\"nowLives\":[" + now + "]}");
        StandInServer.put("lives", "[" + now + "," + announce1 + "," + announce2 + "]");
        MainActivity main = NewsRun.open(MainActivity.class, null);
        View feed = main.getWindow().getDecorView();
        NewsRun.until("the live channel", () -> NewsRun.withText(feed, "祖庙庙会进行时") != null && NewsRun.withText(feed, "明晚龙舟直播") != null);
        assertEquals("9", NewsRun.param(NewsRun.requests("/foshan/api/v2/getNewsList").stream()
                .filter(r -> "9".equals(NewsRun.param(r, "cids"))).findFirst().get(), "ctype"));

        NewsRun.tap(feed, "祖庙庙会进行时");
        Activity live = NewsRun.openNext(main);
        assertTrue(live instanceof NewsLiveWebViewActivity);
        // The live page's url is loaded with ?isApp=1 appended.
        NewsRun.until("the live page", () -> ShadowLoadedUrlsWebView.LOADED.contains("https://content.newsapp.example/live/93.html?isApp=1"));

        NewsRun.tap(feed, "明晚龙舟直播");
        // Tapping a preview opens the list of all previews; that list shows both announced lives
        // and leaves out the one already live.
        Activity previews = NewsRun.openNext(main);
        assertTrue(previews instanceof AllLiveAnnounceActivity);
        NewsRun.until("the previews", () -> NewsRun.withText(previews.getWindow().getDecorView(), "周末粤剧直播") != null
                && NewsRun.withText(previews.getWindow().getDecorView(), "明晚龙舟直播") != null
                && NewsRun.withText(previews.getWindow().getDecorView(), "祖庙庙会进行时") == null);
    }

    @Test
    public void outsideNewsOpensInItsOwnPageAndTakesALikeAndAComment() {
        // News from outside carries a dataId instead of an id and opens OtherNewsWebViewActivity,
        // which loads the url from newsPubExt as it is.
        StandInServer.put("news", "[{\"dataId\":\"ext-9\",\"cid\":1,\"sno\":20,\"title\":\"省报：佛山制造新动能\","
                + "\"shorttitle\":\"省报：佛山制造新动能\",\"newsPubExt\":{\"type\":0,\"lovecount\":7,\"loveLogoState\":true,"
                + "\"url\":\"https://content.example/other/ext-9.html\"}}]");
        NewsRun.signIn();
        MainActivity main = NewsRun.open(MainActivity.class, null);
        NewsRun.until("the feed", () -> NewsRun.withText(main.getWindow().getDecorView(), "省报：佛山制造新动能") != null);
        NewsRun.tap(main.getWindow().getDecorView(), "省报：佛山制造新动能");
        Activity page = NewsRun.openNext(main);
        assertTrue(page instanceof OtherNewsWebViewActivity);
        TextView likes = page.findViewById(R.id.tv_zan);
        NewsRun.until("the page's details", () -> "7".contentEquals(likes.getText()));
        assertTrue(ShadowLoadedUrlsWebView.LOADED.contains("https://content.example/other/ext-9.html"));

        Screens.tap(page.findViewById(R.id.img_zan));
        NewsRun.until("the like", () -> "8".contentEquals(likes.getText()));
        // The like is stored on the news entry found by its dataId.
        assertEquals("true", NewsRun.fieldBy("news", "dataId", "ext-9", "supported"));

        Screens.tap(page.findViewById(R.id.tv_comment));
        Dialog input = latestDialog();
        ((EditText) input.findViewById(R.id.edt_comment)).setText("说得在理");
        Screens.tap(input.findViewById(R.id.tv_send));
        NewsRun.until("the comment", () -> "评论成功，待审核".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> comment = NewsRun.requests("/foshan/api/v2/addNewsReview").get(0);
        // The comment request identifies the outside news by its dataId.
        assertEquals("ext-9", NewsRun.param(comment, "dataId"));
        assertEquals("说得在理", NewsRun.param(comment, "content"));
    }

    @Test
    public void outsideNewsWithoutPublishInfoSharesFromItsPage() {
        // This news has no newsPubExt and a channel id, 99, that matches no seeded channel, so it
        // is opened through its route instead of from the feed.
        StandInServer.put("news", "[{\"dataId\":\"ext-7\",\"cid\":99,\"title\":\"省报：广佛同城\",\"shorttitle\":\"省报：广佛同城\","
                + "\"digest\":\"地铁互通\"}]");
        MainActivity main = NewsRun.open(MainActivity.class, null);
        NewsRun.settle();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        shadowOf(NewsRun.app().getPackageManager()).installPackage(wechat);
        assertTrue(RouteHelper.redirectToPage(main, "foshanplus://news/other/detail?id=ext-7"));
        Activity page = NewsRun.openNext(main);
        assertTrue(page instanceof OtherNewsWebViewActivity);
        NewsRun.until("the page's details", () -> !NewsRun.requests("/foshan/api/v2/getNewsDetailsById").isEmpty());
        // A settle after the details request lets that answer reach the page before share is
        // tapped.
        NewsRun.settle();

        Screens.tap(page.findViewById(R.id.iv_share));
        Screens.tap(latestDialog().findViewById(R.id.ll_wechat));
        NewsRun.settle();
        // The share still takes its title from the news details.
        assertEquals("省报：广佛同城", ShareSDK.getLastShareParams().getTitle());
    }

    @Test
    public void topicWhoseCardEndsWithAnEmptyEntryStillShowsItsCards() {
        StandInServer.put("news", "[{\"id\":61,\"cid\":1,\"sno\":20,\"title\":\"端午专题\",\"shorttitle\":\"端午专题\",\"newsPubExt\":{\"type\":22}}]");
        StandInServer.put("topicNews", "[{\"id\":61,\"newsId\":61,\"title\":\"端午专题\",\"description\":\"龙舟水来了\",\"topicCards\":[{\"id\":7,"
                + "\"title\":\"赛事\",\"topicCardNews\":[{\"id\":1,\"news\":{\"id\":71,\"sno\":5,\"title\":\"叠滘赛龙夺锦\","
                + "\"shorttitle\":\"叠滘赛龙夺锦\",\"newsPubExt\":{\"type\":0}}},{\"id\":2}]}]}]");
        StandInServer.put("topicAdvertisement", "{}");
        MainActivity main = NewsRun.open(MainActivity.class, null);
        NewsRun.until("the feed", () -> NewsRun.withText(main.getWindow().getDecorView(), "端午专题") != null);
        NewsRun.tap(main.getWindow().getDecorView(), "端午专题");
        Activity topic = NewsRun.openNext(main);
        View page = topic.getWindow().getDecorView();
        NewsRun.until("the topic's card", () -> NewsRun.withText(page, "龙舟水来了") != null
                && NewsRun.withText(page, "叠滘赛龙夺锦") != null);
    }

    @Test
    public void choosingTheCardInTheShareDialogReachesItsChooseListener() {
        Activity host = NewsRun.open(FragmentActivity.class, null);
        java.util.List<Integer> chosen = new ArrayList<>();
        // The listener records every choice made, so the list shows both which choice was made and
        // that it was made once.
        com.garlevel.fs_plus.dialog.ShareDialog share = new com.garlevel.fs_plus.dialog.ShareDialog(host).setShareChooseListener(chosen::add);
        share.show("龙舟赛开锣", "叠滘龙舟漂移", "", "https://content.newsapp.example/n/11.html", null, false, true);
        NewsRun.settle();
        Screens.tap(share.findViewById(R.id.ll_card));
        NewsRun.settle();
        assertEquals(java.util.Collections.singletonList(com.garlevel.fs_plus.dialog.ShareDialog.TYPE_CARD), chosen);
        // Choosing the card also dismisses the share dialog.
        assertTrue("the dialog closes", !share.isShowing());
    }
}
