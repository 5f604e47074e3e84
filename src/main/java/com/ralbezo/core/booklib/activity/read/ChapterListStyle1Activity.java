/*
 * Reads the book, the chapter list and the current chapter id from the intent, then shows each
 * chapter's title in a ListView. The row whose id equals the current id gets the selected color,
 * and the list scrolls to it. Picking a row broadcasts that chapter's id only to receivers in this
 * app, and the list closes without waiting for any reply.
 */
package com.ralbezo.core.booklib.activity.read;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.bean.TagBooksInfo;
import com.ralbezo.core.booklib.bean.book.BookChapterList;
import com.ralbezo.core.booklib.bean.book.ChapterListItem;

import java.util.List;

/**
 * Chapter list of the book being read, with the current chapter marked. A tap sends the
 * loadchapter broadcast to the reading screen and closes the list.
 */
public class ChapterListStyle1Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapterlist);
        TagBooksInfo book = (TagBooksInfo) getIntent().getSerializableExtra("book");
        // The chapter list extra must be present. chapters is final so the adapter and the click
        // listener share the same list.
        final List<ChapterListItem> chapters = ((BookChapterList) getIntent().getSerializableExtra("chapterlist")).getChapterList();
        final String selectedid = getIntent().getStringExtra("chapterid");
        ((TextView) findViewById(R.id.center_title)).setText(book.getBookTitle());
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = findViewById(R.id.chapter_list);
        listView.setAdapter(new ArrayAdapter<ChapterListItem>(this, android.R.layout.simple_list_item_1, chapters) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates or reuses simple_list_item_1, whose root is a TextView,
                // so the cast holds. The text ArrayAdapter put there is then replaced by the
                // title.
                TextView row = (TextView) super.getView(position, convertView, parent);
                ChapterListItem item = chapters.get(position);
                row.setText(item.getChaptertitle());
                // The color is set on every bind, match or not, because rows are recycled and a
                // reused row would otherwise keep its old color.
                boolean selected = item.getChapterid().equals(selectedid);
                row.setTextColor(getResources().getColor(selected ? R.color.color_FF6400 : R.color.color_333333));
                return row;
            }
        });
        // The loop doesn't stop at the first match, so with duplicate ids the last matching row is
        // the one shown. With no match, or a null selectedid, the list stays at the top.
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.get(i).getChapterid().equals(selectedid)) {
                listView.setSelection(i);
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chapter id travels in the "chapterid" extra; finish follows at once and does
                // not wait for any receiver.
                Intent intent = new Intent("android.intent.action.read.loadchapter");
                intent.putExtra("chapterid", chapters.get(position).getChapterid());
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                finish();
            }
        });
    }
}
