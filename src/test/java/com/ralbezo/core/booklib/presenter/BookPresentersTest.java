/*
 * Runs each book presenter against the local test server and checks the data it delivers. A test
 * builds the signed parameters as the screens do with p, passes them through request, and asserts
 * code 0 with ok. has and lacks then check fragments of the data JSON written with single quotes.
 * Tests that need a user sign in a fresh one and report a read chapter first, so shelf-based
 * answers depend only on that read.
 */
package com.ralbezo.core.booklib.presenter;

import com.ralbezo.core.booklib.contract.BookRankContract;
import com.ralbezo.core.booklib.contract.BookRankDataContract;
import com.ralbezo.core.booklib.contract.BookSearchContract;
import com.ralbezo.core.booklib.contract.BookSearchResultContract;
import com.ralbezo.core.booklib.contract.BookShelfContract;
import com.ralbezo.core.booklib.contract.BookShelfTopDataContract;
import com.ralbezo.core.booklib.contract.CategoryContract;
import com.ralbezo.core.booklib.contract.ChapterListContract;
import com.ralbezo.core.booklib.contract.DiscoverContract;
import com.ralbezo.core.booklib.contract.ExitAdInfoContract;
import com.ralbezo.core.booklib.contract.NavContract;
import com.ralbezo.core.booklib.contract.PageDataContract;
import com.ralbezo.core.booklib.contract.ReadContract;
import com.ralbezo.core.booklib.contract.TagBookListContract;
import com.ralbezo.core.booklib.contract.TagIndexContract;
import com.ralbezo.core.booklib.contract.UserRecommendBookContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ralbezo.core.booklib.presenter.Calls.*;
import static com.ralbezo.core.support.TestSupport.app;
import static com.ralbezo.core.support.TestSupport.request;
import static com.ralbezo.core.support.TestSupport.signIn;
import static com.ralbezo.core.support.TestSupport.startServer;

@RunWith(RobolectricTestRunner.class)
public class BookPresentersTest {
    @Before
    public void setUp() {
        startServer();
    }

    @Test
    public void chapterComesWithItsNeighbours() {
        // Chapter 10012 comes with 10011 before it and 10013 after it.
        String data = ok(request(ReadContract.View.class, new ReadPresenter(), x -> x.getbookchapterinfo(app(), false, "1001",
                p(false, "getbookchapterinfo", "bookid=1001&chapterid=10012"))));
        has(data, "第二章 挑水", "'prechapterid':'10011'", "'nextchapterid':'10013'");
    }

    @Test
    public void chapterListOfTheBook() {
        String data = ok(request(ChapterListContract.View.class, new ChapterListPresenter(), x -> x.getbookchapterlist(app(), false, "1003",
                p(false, "getbookchapterlist", "bookid=1003"))));
        has(data, "'bookid':'1003'", "'chapterid':'10033','chaptertitle':'第三章 残骸'");
    }

    @Test
    public void searchPageListsHotBooks() {
        String data = ok(request(BookSearchContract.View.class, new BookSearchPresenter(), x -> x.getbooksearch(app(), false,
                p(false, "getbooksearch", null))));
        has(data, "'keyword':'", "人在读");
    }

    @Test
    public void searchResultMatchesTheWriter() {
        // A search for "苏晚" returns 长街灯火 and not 青云山下.
        String data = ok(request(BookSearchResultContract.View.class, new BookSearchResultPresenter(), x -> x.getbooksearchresult(app(), false,
                p(false, "getbooksearchresult", "keyword=苏晚"))));
        has(data, "'keyword':'苏晚'", "长街灯火");
        lacks(data, "青云山下");
    }

    @Test
    public void rankNamesTheCategory() {
        String data = ok(request(BookRankContract.View.class, new BookRankPresenter(), x -> x.getbookrank(app(), false,
                p(false, "getbookrank", "gender=2"))));
        has(data, "'gender':'2'", "'ranktype':'word'", "女频读者最多的书");
    }

    @Test
    public void rankDataOfTheCategory() {
        String data = ok(request(BookRankDataContract.View.class, new BookRankDataPresenter(), x -> x.getbookrankdata(app(), false,
                p(false, "getbookrankdata", "ranktype=word&gender=3"))));
        // Rank data for gender 3 lists 旧书铺的秘密 with a word count, and leaves out 青云山下.
        has(data, "'ranktype':'word'", "旧书铺的秘密", "字'");
        lacks(data, "青云山下");
    }

    @Test
    public void shelfHoldsTheReadChapter() {
        // A fresh user starts with an empty shelf, so the one read chapter is all the shelf can
        // hold.
        String userid = signIn(uid("shelf")).getUserID();
        read("1002", "10022");
        // Shelf calls pass true for login and sign the parameters as that user.
        String data = ok(request(BookShelfContract.View.class, new BookShelfPresenter(), x -> x.getbookshelfdata(app(), true, userid,
                p(true, "getbookshelfdata", null))));
        has(data, "'BookTitle':'长街灯火'", "'lastReadChapterID':'10022'");
    }

    @Test
    public void shelfTopContinuesTheReadBook() {
        signIn(uid("shelftop"));
        read("1004", "10041");
        // The shelf top offers to continue the book just read.
        String data = ok(request(BookShelfTopDataContract.View.class, new BookShelfTopDataPresenter(), x -> x.getbookshelftopdata(app(), true,
                p(true, "getbookshelftopdata", null))));
        has(data, "继续阅读《旧书铺的秘密》");
    }

    @Test
    public void exitAdOffersTheReadBook() {
        signIn(uid("exit"));
        read("1003", "10031");
        // The exit offer names the unfinished book and carries its id as the parameter.
        String data = ok(request(ExitAdInfoContract.View.class, new ExitAdInfoPresenter(), x -> x.getexitadinfo(app(), true,
                p(true, "getexitadinfo", null))));
        has(data, "《星海边境》还没读完", "'OpPara':'1003'");
    }

    @Test
    public void recommendedBooksLeaveOutTheShelf() {
        signIn(uid("recommend"));
        // After reading 1001, recommendations for preference 1 include 星海边境 and leave out 青云山下.
        read("1001", "10011");
        String data = ok(request(UserRecommendBookContract.View.class, new UserRecommendBookPresenter(), x -> x.getuserrecommendbook(app(), true,
                p(true, "getuserrecommendbook", "readsex=1"))));
        has(data, "星海边境");
        lacks(data, "青云山下");
    }

    @Test
    public void feedsOfTheCategory() {
        String data = ok(request(DiscoverContract.View.class, new DiscoverPresenter(), x -> x.getbookfeeds(app(), false,
                p(false, "getbookfeeds", "categoryid=3"))));
        has(data, "'bookname':'旧书铺的秘密'");
        lacks(data, "青云山下");
    }

    @Test
    public void navListsCategories() {
        String data = ok(request(NavContract.View.class, new NavPresenter(), x -> x.getnav(app(), false, p(false, "getnav", null))));
        has(data, "'categoryid':'3','categoryname':'出版'");
    }

    @Test
    public void pageDataOfTheCategory() {
        String data = ok(request(PageDataContract.View.class, new PageDataPresenter(), x -> x.getpagedata(app(), false,
                p(false, "getpagedata", "pageid=2"))));
        has(data, "'pagetitle':'女频'", "长街灯火", "'RecomOp':'tag','OpPara':'温馨'");
        lacks(data, "青云山下");
    }

    @Test
    public void categoryAsTheUserCentreAsks() {
        String data = ok(request(CategoryContract.View.class, new CategoryPresenter(), x -> x.getcategory(app(), false,
                p(false, "commonpage", "listtype=v5.getcategory"))));
        has(data, "'categoryname':'男频'");
    }

    @Test
    public void tagIndexNamesTheTag() {
        String data = ok(request(TagIndexContract.View.class, new TagIndexPresenter(), x -> x.gettagindex(app(), false,
                p(false, "gettagindex", "tagid=5"))));
        has(data, "'tagname':'科幻'", "'ranktype':'new'");
    }

    @Test
    public void tagBookListHoldsTaggedBooks() {
        String data = ok(request(TagBookListContract.View.class, new TagBookListPresenter(), x -> x.gettagbooklist(app(), false,
                p(false, "gettagbooklist", "tagid=2&ranktype=new&readsex="))));
        has(data, "'ranktype':'new'", "青云山下", "星海边境", "上架");
        lacks(data, "长街灯火");
    }
}
