/*
 * Tests the news list and the pages it opens, with AccountSession's server and login. openNews
 * goes from the home screen to the list and waits until loading ends. The tests check three
 * things: only items meant for this app version are shown while all are stored, a swiped item
 * stays deleted after a reload, and both the news and banner pages load the URL they are given.
 */
package com.raldevia.kuna.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.GeneralBannerPresentationActivity;
import com.raldevia.kuna.activities.MainActivity;
import com.raldevia.kuna.activities.NewsListActivity;
import com.raldevia.kuna.activities.NewsPresentationActivity;
import com.raldevia.kuna.models.Cta;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NewsSwipeCallback;

@RunWith(RobolectricTestRunner.class)
public class NewsTest extends AccountSession {
  static NewsListActivity openNews() throws Exception {
    MainActivity main = AccountTest.home();
    main.openNewsList();
    NewsListActivity news = (NewsListActivity) AppRunner.start(shadowOf(main).getNextStartedActivity());
    // loading drops only after the items are loaded, so the adapter counts read afterwards are
    // final.
    AppRunner.waitFor(() -> !news.loading);
    return news;
  }

  @Test
  public void newsListKeepsItemsForThisVersionAndOpensOne() throws Exception {
    NewsListActivity news = openNews();
    // The item that needs Android app 2.12.0 is stored but not shown.
    assertEquals(2, news.newsAdapter.getItemCount());
    assertEquals(3, KunaApplication.daoSession.getNewsDao().count());

    RecyclerView list = news.findViewById(R.id.recyclerView);
    WebView card = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.news_web_view);
    // Each card's web view loads the card URL of its item; position 0 is item 11.
    assertEquals("http://localhost/card/11", shadowOf(card).getLastLoadedUrl());
    long now = SystemClock.uptimeMillis();
    // A lone ACTION_UP on the card's web view, with no ACTION_DOWN before it, is enough to open
    // the item.
    card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    Intent open = shadowOf(news).getNextStartedActivity();
    assertEquals(NewsPresentationActivity.class.getName(), open.getComponent().getClassName());
    // Android hands the intent over in a Parcel, which gives the cta map back as a HashMap.
    Parcel parcel = Parcel.obtain();
    // Writing and reading the intent back through a Parcel makes the extras what a real start
    // would deliver, rather than the objects the list put in.
    open.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    NewsPresentationActivity page =
        (NewsPresentationActivity) AppRunner.start(Intent.CREATOR.createFromParcel(parcel));
    assertEquals("http://localhost/news/11",
        shadowOf((WebView) page.findViewById(R.id.webview_presentation)).getLastLoadedUrl());
  }

  @Test
  public void swipedItemStaysDeletedAfterReload() throws Exception {
    NewsListActivity news = openNews();
    RecyclerView list = news.findViewById(R.id.recyclerView);
    // The callback is built directly and onSwiped is called with the first view holder and
    // direction 4, the value of ItemTouchHelper.LEFT.
    new NewsSwipeCallback(news, 0, 12, news.newsAdapter.items)
        .onSwiped(list.findViewHolderForAdapterPosition(0), 4);
    assertEquals(1, news.newsAdapter.getItemCount());

    // onRefresh reloads the list. The swiped item must not return, leaving item 12 as the only
    // entry.
    news.onRefresh();
    AppRunner.waitFor(() -> !news.loading);
    assertEquals(1, news.newsAdapter.getItemCount());
    assertEquals(12, news.newsAdapter.items.get(0).getPromoId());
  }

  @Test
  public void bannerShowsItsPage() throws Exception {
    // The banner screen is started directly with a URL and an empty cta map, and it must load
    // exactly that URL.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneralBannerPresentationActivity.class)
        .putExtra("webviewUrl", "http://localhost/banner/5").putExtra("cta", new HashMap<String, Cta>());
    GeneralBannerPresentationActivity banner = (GeneralBannerPresentationActivity) AppRunner.start(intent);
    assertEquals("http://localhost/banner/5",
        shadowOf((WebView) banner.findViewById(R.id.banner_webview)).getLastLoadedUrl());
  }
}
