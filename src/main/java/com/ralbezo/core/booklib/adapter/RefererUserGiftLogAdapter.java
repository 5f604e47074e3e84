/*
 * Binds referral gift log entries to rows through BaseQuickAdapter, which calls convert once per
 * item with a holder for the given layout. Each row shows the entry's avatar, nickname, gift
 * reason, gift amount, gift unit and log time. The three constructors pass the layout id and/or
 * data straight to the base class.
 */
package com.ralbezo.core.booklib.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.bean.RefererUserGiftLog;
import com.ralbezo.core.booklib.utility.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RefererUserGiftLogAdapter extends BaseQuickAdapter<RefererUserGiftLog, BaseViewHolder> {
    public RefererUserGiftLogAdapter(int layoutResId, List<RefererUserGiftLog> data) {
        super(layoutResId, data);
    }

    public RefererUserGiftLogAdapter(List<RefererUserGiftLog> data) {
        super(data);
    }

    public RefererUserGiftLogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RefererUserGiftLog item) {
        ImageView item_icon = baseViewHolder.getView(R.id.item_icon);
        TextView item_title = baseViewHolder.getView(R.id.item_title);
        TextView item_intro = baseViewHolder.getView(R.id.item_intro);
        TextView item_gift = baseViewHolder.getView(R.id.item_gift);
        TextView item_giftunit = baseViewHolder.getView(R.id.item_giftunit);
        TextView item_logtime = baseViewHolder.getView(R.id.item_logtime);
        // The avatar is loaded from the head image address through GlideUtils into the icon view.
        GlideUtils.load(item.getHeadimg(),item_icon);
        item_title.setText(item.getNickname());
        item_intro.setText(item.getGiftreason());
        item_gift.setText(item.getGiftnum());
        item_giftunit.setText(item.getGiftunit());
        item_logtime.setText(item.getLogtime());

    }
}
