/*
 * Retrofit turns each declaration into a call against the client's base URL. Gson parses each
 * response into BaseObjectBean for a single result or BaseArrayBean for a list. Each Flowable
 * makes its request on subscription, emits one body and completes, or signals an error on a
 * transport or HTTP failure. Models such as DiscoverModel get this interface through
 * RetrofitClient.getApi and return these Flowables unchanged.
 */
package com.ralbezo.core.booklib.net;

import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.BindInviteCodeInfo;
import com.ralbezo.core.booklib.bean.BookFeedsInfo;
import com.ralbezo.core.booklib.bean.BookSearchBean;
import com.ralbezo.core.booklib.bean.BookShelfTopDataBean;
import com.ralbezo.core.booklib.bean.CapitalMoneyLogBean;
import com.ralbezo.core.booklib.bean.CapitalMoneyWithDrawDataBean;
import com.ralbezo.core.booklib.bean.CapitalMoneyWithDrawInfo;
import com.ralbezo.core.booklib.bean.CategoryBean;
import com.ralbezo.core.booklib.bean.CategoryListInfo;
import com.ralbezo.core.booklib.bean.DaiBiLogBean;
import com.ralbezo.core.booklib.bean.DaiBiMoneyExchangeInfoBean;
import com.ralbezo.core.booklib.bean.ExitAdInfo;
import com.ralbezo.core.booklib.bean.FuLiIndexBean;
import com.ralbezo.core.booklib.bean.GzhSubScribeInfo;
import com.ralbezo.core.booklib.bean.InviteIndexBean;
import com.ralbezo.core.booklib.bean.InviteRecordBean;
import com.ralbezo.core.booklib.bean.PageData;
import com.ralbezo.core.booklib.bean.RefererUserGiftLog;
import com.ralbezo.core.booklib.bean.RefererUserLogInfo;
import com.ralbezo.core.booklib.bean.ReportActionInfo;
import com.ralbezo.core.booklib.bean.RightFloatDataBean;
import com.ralbezo.core.booklib.bean.SplashInfo;
import com.ralbezo.core.booklib.bean.TagBookListInfo;
import com.ralbezo.core.booklib.bean.TagBooksInfo;
import com.ralbezo.core.booklib.bean.TagIndexInfo;
import com.ralbezo.core.booklib.bean.UserCenterDataBean;
import com.ralbezo.core.booklib.bean.UserGzhTaskInfo;
import com.ralbezo.core.booklib.bean.UserInfo;
import com.ralbezo.core.booklib.bean.UserJackPotInfo;
import com.ralbezo.core.booklib.bean.UserLoginBean;
import com.ralbezo.core.booklib.bean.UserQianDaoInfo;
import com.ralbezo.core.booklib.bean.UserRecommendBookInfo;
import com.ralbezo.core.booklib.bean.book.BookChapter;
import com.ralbezo.core.booklib.bean.book.BookChapterList;
import com.ralbezo.core.booklib.bean.store.BookRankBean;
import com.ralbezo.core.booklib.bean.store.BookRankDataBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server API. Each method posts to the path named after it; "data" carries the signed
 * query string built by SignUtility, and the two-string methods send their first string as
 * "bookid". getuserqiandaodata posts no fields: the user comes from the client's headers.
 */
public interface ApiService {
    /**
     * This is the read side of the invite-code binding; userbindinvitecode below does the binding
     * and answers with ReportActionInfo instead.
     */
    @FormUrlEncoded
    @POST("getbindinvitecodeinfo")
    Flowable<BaseObjectBean<BindInviteCodeInfo>> getbindinvitecodeinfo(@Field("data") String data);

    /**
     * Returns one chapter as BookChapter; getbookchapterlist below takes the same two fields and
     * returns the chapter list.
     */
    @FormUrlEncoded
    @POST("getbookchapterinfo")
    Flowable<BaseObjectBean<BookChapter>> getbookchapterinfo(@Field("bookid") String bookid, @Field("data") String data);

    /**
     * The list arrives wrapped in a single BookChapterList object, so the result is a
     * BaseObjectBean rather than a BaseArrayBean.
     */
    @FormUrlEncoded
    @POST("getbookchapterlist")
    Flowable<BaseObjectBean<BookChapterList>> getbookchapterlist(@Field("bookid") String bookid, @Field("data") String data);

    /**
     * The feeds come back as a list, hence BaseArrayBean; DiscoverModel puts its category string
     * straight into data.
     */
    @FormUrlEncoded
    @POST("getbookfeeds")
    Flowable<BaseArrayBean<BookFeedsInfo>> getbookfeeds(@Field("data") String data);

    /**
     * getbookrank and getbookrankdata decode into different beans, BookRankBean and
     * BookRankDataBean, so one cannot stand in for the other.
     */
    @FormUrlEncoded
    @POST("getbookrank")
    Flowable<BaseObjectBean<BookRankBean>> getbookrank(@Field("data") String data);

    @FormUrlEncoded
    @POST("getbookrankdata")
    Flowable<BaseObjectBean<BookRankDataBean>> getbookrankdata(@Field("data") String data);

    /**
     * getbooksearch and getbooksearchresult both decode into BookSearchBean and differ only by
     * path.
     */
    @FormUrlEncoded
    @POST("getbooksearch")
    Flowable<BaseObjectBean<BookSearchBean>> getbooksearch(@Field("data") String data);

    @FormUrlEncoded
    @POST("getbooksearchresult")
    Flowable<BaseObjectBean<BookSearchBean>> getbooksearchresult(@Field("data") String data);

    /**
     * This is the third method with a separate bookid field, and it yields a list of TagBooksInfo.
     */
    @FormUrlEncoded
    @POST("getbookshelfdata")
    Flowable<BaseArrayBean<TagBooksInfo>> getbookshelfdata(@Field("bookid") String bookid, @Field("data") String data);

    @FormUrlEncoded
    @POST("getbookshelftopdata")
    Flowable<BaseObjectBean<BookShelfTopDataBean>> getbookshelftopdata(@Field("data") String data);

    @FormUrlEncoded
    @POST("getcapitalmoneylog")
    Flowable<BaseArrayBean<CapitalMoneyLogBean>> getcapitalmoneylog(@Field("data") String data);

    /**
     * This and getcapitalmoneywithdrawdata share CapitalMoneyWithDrawDataBean;
     * getcapitalmoneywithdrawinfo uses its own CapitalMoneyWithDrawInfo.
     */
    @FormUrlEncoded
    @POST("getcapitalmoneywithdrawcoderesult")
    Flowable<BaseObjectBean<CapitalMoneyWithDrawDataBean>> getcapitalmoneywithdrawcoderesult(@Field("data") String data);

    @FormUrlEncoded
    @POST("getcapitalmoneywithdrawdata")
    Flowable<BaseObjectBean<CapitalMoneyWithDrawDataBean>> getcapitalmoneywithdrawdata(@Field("data") String data);

    @FormUrlEncoded
    @POST("getcapitalmoneywithdrawinfo")
    Flowable<BaseObjectBean<CapitalMoneyWithDrawInfo>> getcapitalmoneywithdrawinfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("getcategory")
    Flowable<BaseObjectBean<CategoryListInfo>> getcategory(@Field("data") String data);

    @FormUrlEncoded
    @POST("getdaibilog")
    Flowable<BaseArrayBean<DaiBiLogBean>> getdaibilog(@Field("data") String data);

    /**
     * userdaibiexchange further down returns the same DaiBiMoneyExchangeInfoBean as this read.
     */
    @FormUrlEncoded
    @POST("getdaibimoneyexchangeinfo")
    Flowable<BaseObjectBean<DaiBiMoneyExchangeInfoBean>> getdaibimoneyexchangeinfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("getexitadinfo")
    Flowable<BaseObjectBean<ExitAdInfo>> getexitadinfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("getfuliindex")
    Flowable<BaseObjectBean<FuLiIndexBean>> getfuliindex(@Field("data") String data);

    @FormUrlEncoded
    @POST("getgzhsubscribeinfo")
    Flowable<BaseObjectBean<GzhSubScribeInfo>> getgzhsubscribeinfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("getinviteindex")
    Flowable<BaseObjectBean<InviteIndexBean>> getinviteindex(@Field("data") String data);

    @FormUrlEncoded
    @POST("getinviterecord")
    Flowable<BaseArrayBean<InviteRecordBean>> getinviterecord(@Field("data") String data);

    /**
     * getnav returns a list of CategoryBean, while getcategory above returns one CategoryListInfo
     * object.
     */
    @FormUrlEncoded
    @POST("getnav")
    Flowable<BaseArrayBean<CategoryBean>> getnav(@Field("data") String data);

    @FormUrlEncoded
    @POST("getpagedata")
    Flowable<BaseObjectBean<PageData>> getpagedata(@Field("data") String data);

    /**
     * The payload is a bare String in the wrapper's data, the same as for reportadclick,
     * userbindbankinfo and userfeedback.
     */
    @FormUrlEncoded
    @POST("getphoneverifycode")
    Flowable<BaseObjectBean<String>> getphoneverifycode(@Field("data") String data);

    @FormUrlEncoded
    @POST("getrefererusergiftlog")
    Flowable<BaseArrayBean<RefererUserGiftLog>> getrefererusergiftlog(@Field("data") String data);

    @FormUrlEncoded
    @POST("getrefereruserlog")
    Flowable<BaseObjectBean<RefererUserLogInfo>> getrefereruserlog(@Field("data") String data);

    /**
     * Returns a list; FloatingButton uses only the first item.
     */
    @FormUrlEncoded
    @POST("getrightfloatdata")
    Flowable<BaseArrayBean<RightFloatDataBean>> getrightfloatdata(@Field("data") String data);

    @FormUrlEncoded
    @POST("getsplashinfo")
    Flowable<BaseObjectBean<SplashInfo>> getsplashinfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("gettagbooklist")
    Flowable<BaseObjectBean<TagBookListInfo>> gettagbooklist(@Field("data") String data);

    @FormUrlEncoded
    @POST("gettagindex")
    Flowable<BaseObjectBean<TagIndexInfo>> gettagindex(@Field("data") String data);

    @FormUrlEncoded
    @POST("getusercenterdata")
    Flowable<BaseObjectBean<UserCenterDataBean>> getusercenterdata(@Field("data") String data);

    @FormUrlEncoded
    @POST("getusergzhtask")
    Flowable<BaseObjectBean<UserGzhTaskInfo>> getusergzhtask(@Field("data") String data);

    @FormUrlEncoded
    @POST("getuserjackpotinfo")
    Flowable<BaseObjectBean<UserJackPotInfo>> getuserjackpotinfo(@Field("data") String data);

    @POST("getuserqiandaodata")
    Flowable<BaseObjectBean<UserQianDaoInfo>> getuserqiandaodata();

    /**
     * This shares ReportActionInfo with reportaction and userbindinvitecode.
     */
    @FormUrlEncoded
    @POST("getuserqiandaoresult")
    Flowable<BaseObjectBean<ReportActionInfo>> getuserqiandaoresult(@Field("data") String data);

    @FormUrlEncoded
    @POST("getuserrecommendbook")
    Flowable<BaseArrayBean<UserRecommendBookInfo>> getuserrecommendbook(@Field("data") String data);

    /**
     * Reads the profile; userupdateinfo at the end sends changes, and both decode into UserInfo.
     */
    @FormUrlEncoded
    @POST("getuserupdateinfo")
    Flowable<BaseObjectBean<UserInfo>> getuserupdateinfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("reportaction")
    Flowable<BaseObjectBean<ReportActionInfo>> reportaction(@Field("data") String data);

    @FormUrlEncoded
    @POST("reportadclick")
    Flowable<BaseObjectBean<String>> reportadclick(@Field("data") String data);

    /**
     * userautologin and userlogin both decode into UserLoginBean.
     */
    @FormUrlEncoded
    @POST("userautologin")
    Flowable<BaseObjectBean<UserLoginBean>> userautologin(@Field("data") String data);

    @FormUrlEncoded
    @POST("userbindbankinfo")
    Flowable<BaseObjectBean<String>> userbindbankinfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("userbindinvitecode")
    Flowable<BaseObjectBean<ReportActionInfo>> userbindinvitecode(@Field("data") String data);

    @FormUrlEncoded
    @POST("userdaibiexchange")
    Flowable<BaseObjectBean<DaiBiMoneyExchangeInfoBean>> userdaibiexchange(@Field("data") String data);

    @FormUrlEncoded
    @POST("userfeedback")
    Flowable<BaseObjectBean<String>> userfeedback(@Field("data") String data);

    @FormUrlEncoded
    @POST("userlogin")
    Flowable<BaseObjectBean<UserLoginBean>> userlogin(@Field("data") String data);

    /**
     * UserUpdateInfoModel sends its post data string through here as data.
     */
    @FormUrlEncoded
    @POST("userupdateinfo")
    Flowable<BaseObjectBean<UserInfo>> userupdateinfo(@Field("data") String data);
}
