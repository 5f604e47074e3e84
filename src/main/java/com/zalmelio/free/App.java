/*
 * Supplies this build's settings to the shared CustumApplication base. Keys, URLs and agreement
 * texts come from string resources, the book id and media code come from manifest meta-data, and
 * HasDiscover, HasFuLi and the push flags are fixed to false. Only the reading preference is read
 * from local storage at call time, and QuickLoginProvider is named as the third-party login class.
 */
package com.zalmelio.free;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;

import com.ralbezo.core.base.CustumApplication;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.db.LocalData;
import com.ralbezo.quicklogin.QuickLoginProvider;

public class App extends CustumApplication {
    private String readsex = "";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before any code in secondary dex files runs.
        MultiDex.install(this);
    }

    @Override
    public String GetWWYAppKey(Context context) {
        return context.getResources().getString(R.string.wwy_appkey);
    }

    @Override
    public String GetWWYAppSecret(Context context) {
        return context.getResources().getString(R.string.wwy_appsecret);
    }

    @Override
    public int GetDefaultBookCover(Context ctx) {
        // A Chinese locale gets listitem_bookcover; any other locale gets the fanti variant.
        if(LeDuUtility.isChinese(ctx)) return R.mipmap.listitem_bookcover;
        else return R.mipmap.listitem_bookcover_fanti;
    }

    @Override
    public String GetBookId(Context context) {
        String bookId = "0";
        try {
            ApplicationInfo info = context.getPackageManager().
                    getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // If the meta-data bundle is absent, the thrown exception leaves "0"; if only the
            // BOOKID key is missing, getString returns null and the concatenation below turns it
            // into the text "null".
            bookId = info.metaData.getString("BOOKID");
            bookId = bookId + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bookId;
    }

    @Override
    public Class<?> GetThirdLoginProvider(Context context) {
        // Returns the class object, not an instance.
        return QuickLoginProvider.class;
    }

    @Override
    public String GetAppAgreement(Context context) {
        return context.getResources().getString(R.string.user_agreement);
    }

    @Override
    public String GetAppPrivate(Context context) {
        return context.getResources().getString(R.string.user_private);
    }


    @Override
    public String GetAutoLoginOpenSite(Context context) {
        return context.getResources().getString(R.string.autologin_opensite);
    }

    @Override
    public String GetUmengKey(Context context) {
        return context.getResources().getString(R.string.umengkey);
    }

    @Override
    public boolean HasDiscover(Context ctx) {
        return false;
    }

    @Override
    public boolean HasFuLi(Context ctx) {
        return false;
    }

    @Override
    public int GetAppIcon(Context ctx) {
        return R.mipmap.ic_launcher;
    }

    @Override
    public String GetMediaCode(Context context) {
        String mediacode = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Unlike GetBookId, a missing key returns null here, while a thrown exception leaves
            // the empty string.
            mediacode = info.metaData.getString("mediacode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediacode;
    }

    @Override
    public String GetCdnUrl(Context ctx) {
        return ctx.getResources().getString(R.string.base_url);
    }

    @Override
    public String GetBaseUrl(Context ctx, boolean isvip) {
        // isvip is ignored, so both this method and GetCdnUrl return base_url.
        return ctx.getResources().getString(R.string.base_url);
    }

    @Override
    public String GetChannelUmeng(Context ctx) {
        // The null push credentials here pair with the four push flags below, which return false.
        return null;
    }

    @Override
    public int GetDragfloatMinutes(Context ctx) {
        // Both minute settings are fixed at 5.
        return 5;
    }

    @Override
    public int GetMinutes(Context ctx) {
        return 5;
    }

    @Override
    public String GetMiPushKey(Context ctx) {
        return null;
    }

    @Override
    public String GetMiPushAppId(Context ctx) {
        return null;
    }

    @Override
    public String GetOppoPushKey(Context ctx) {
        return null;
    }

    @Override
    public String GetOppoPushSecret(Context ctx) {
        return null;
    }

    @Override
    public boolean isopenhuaweipush(Context ctx) {
        return false;
    }

    @Override
    public boolean isopenvivopush(Context ctx) {
        return false;
    }

    @Override
    public boolean isopenxiaomipush(Context ctx) {
        return false;
    }

    @Override
    public boolean isopenoppopush(Context ctx) {
        return false;
    }

    @Override
    public boolean isopenagreement(Context ctx) {
        return true;
    }

    @Override
    public String GetReadSex(Context ctx) {
        String storedSex = LocalData.getInstance(ctx).getReadSex();
        // A stored value replaces the cached field only when isNotNull accepts it; otherwise the
        // last accepted value, initially empty, is returned.
        if (StringUtility.isNotNull(storedSex))
            readsex = storedSex;
        return readsex;
    }
}
