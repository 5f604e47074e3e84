/*
 * Checks that list adapters bind their model fields into row views. Each test feeds an adapter
 * models, usually parsed from JSON by list(), and asks for a row with no view to recycle. It then
 * reads the row's texts, colours, backgrounds or image requests. Image loads are checked through
 * the Glide request that assertLoads() reads back from an ImageView. The last test drives a
 * RecyclerView with Row models, each of which supplies its own layout and holder.
 */
package com.ralbezo.core.booklib.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralbezo.core.R;
import com.ralbezo.core.base.CommandHelper;
import com.ralbezo.core.booklib.Interface.TypeInterface;
import com.ralbezo.core.booklib.activity.DiscoverWebActivity;
import com.ralbezo.core.booklib.bean.BookInfo;
import com.ralbezo.core.booklib.bean.RefererUserGiftLog;
import com.ralbezo.core.booklib.bean.VideoListInfo;
import com.ralbezo.core.booklib.bean.WebUrlPara;
import com.ralbezo.core.booklib.bean.WordBean;
import com.ralbezo.core.booklib.bean.fuli.TaskListBean;
import com.ralbezo.core.booklib.utility.NetUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.ralbezo.core.support.TestSupport.startServer;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private Activity activity;
    private FrameLayout parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
    }

    /**
     * Gson's fromJson parses leniently, so the tests' JSON can use bare names and single quotes.
     */
    private static <T> List<T> list(String json, TypeToken<List<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the Glide request stored on the view by its last load and checks that the request's
     * model is url. It returns the Bitmap transformation from the request's options, or null when
     * none was set.
     */
    private static Object assertLoads(ImageView view, String url) {
        Object request = new DrawableImageViewTarget(view).getRequest();
        assertEquals(url, getField(request, "model"));
        return ((BaseRequestOptions<?>) getField(request, "requestOptions")).getTransformations().get(Bitmap.class);
    }

    @Test
    public void tagsAdapterShowsTagNamesAndATapOpensTheTagPage() {
        // Only this test needs the server, since it fetches the tag page.
        startServer();
        TagsAdapter adapter = new TagsAdapter(activity, new Handler(), new CommandHelper(activity, new Handler()));
        adapter.setTaglist(Arrays.asList("仙侠", "都市"));
        // Row 1 must show the second tag.
        View row = adapter.getView(1, null, parent);
        assertEquals("都市", text(row, R.id.item_tagname));
        row.findViewById(R.id.item_tagname).performClick();
        android.content.Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiscoverWebActivity.class.getName(), web.getComponent().getClassName());
        String url = ((WebUrlPara) web.getSerializableExtra("para")).getUrl();
        // The page URL must carry the tapped tag, URL-encoded, and method=tag, followed by further
        // query parameters.
        assertTrue(url, url.startsWith(activity.getString(R.string.base_url) + "page?tag=%E9%83%BD%E5%B8%82&method=tag&"));
        // The fetched page must show the tag heading and list only the book carrying that tag:
        // 长街灯火 appears and 青云山下 does not.
        String page = NetUtility.request_get(url);
        assertTrue(page, page.contains("标签：都市") && page.contains("长街灯火") && !page.contains("青云山下"));
    }

    @Test
    public void relateBookAdapterShowsNameRoundedCoverAndDisplayText() {
        // No second argument is given, so this test only binds rows.
        RelateBookAdapter adapter = new RelateBookAdapter(activity, null);
        adapter.setBooklist(list("[{bookname:'A',bookimage:'http://x/a.png',displaytext:'ta'},{bookname:'B',bookimage:'http://x/b.png',displaytext:'tb'}]", new TypeToken<List<BookInfo>>() {}));
        View row = adapter.getView(1, null, parent);
        assertEquals("B", text(row, R.id.item_bookname));
        assertEquals("tb", text(row, R.id.item_text));
        Object rounded = assertLoads(row.findViewById(R.id.item_bookcover), "http://x/b.png");
        // The cover corner radius is 5 dp rounded to the nearest pixel; at density 1.5 that is
        // (int)(7.5 + 0.5) = 8.
        assertEquals((int) (5 * activity.getResources().getDisplayMetrics().density + 0.5f), (int) getField(rounded, "roundingRadius"));
    }

    @Test
    public void taskListAdapterShowsEachTaskAndTheLastRowHasTheBottomBackground() {
        TaskListAdapter adapter = new TaskListAdapter(activity, null);
        adapter.setList(list("[{title:'t1',gift:'+10',intro:'i1',btntext:'go'},{title:'t2',gift:'+20',intro:'i2',btntext:'done'}]", new TypeToken<List<TaskListBean>>() {}));
        // Rows before the last get the middle background and the last row gets the bottom one.
        // Comparing constant states checks that the same drawable resource was used.
        View first = adapter.getView(0, null, parent), last = adapter.getView(1, null, parent);
        assertEquals(Arrays.asList("t2", "+20", "i2", "done"), Arrays.asList(text(last, R.id.item_title), text(last, R.id.item_coin), text(last, R.id.item_intro), text(last, R.id.item_btn)));
        assertSame(activity.getDrawable(R.mipmap.bg_zhong).getConstantState(), first.findViewById(R.id.item_bg).getBackground().getConstantState());
        assertSame(activity.getDrawable(R.mipmap.bg_xia).getConstantState(), last.findViewById(R.id.item_bg).getBackground().getConstantState());
    }

    @Test
    public void videoListAdapterShowsTheReceiveLabelOnSelectedTilesAndGoldOnOthers() {
        // The unselected tile shows its gold amount. The selected tile shows the receive label
        // instead of its 80 gold.
        VideoListInfo open = new VideoListInfo(), taken = new VideoListInfo();
        open.setGold("50");
        taken.setGold("80");
        taken.setSelected(true);
        VideoListAdapter adapter = new VideoListAdapter(activity);
        adapter.setList(Arrays.asList(open, taken));
        assertEquals("50", text(adapter.getView(0, null, parent), R.id.item_title));
        assertEquals(activity.getString(R.string.text_receive), text(adapter.getView(1, null, parent), R.id.item_title));
    }

    @Test
    public void wordListAdapterDrawsTheSelectedWordTypeInTheHighlightColour() {
        WordListAdapter adapter = new WordListAdapter(activity);
        adapter.setList(list("[{wordtype:'1',wordtypename:'short'},{wordtype:'2',wordtypename:'long'}]", new TypeToken<List<WordBean>>() {}));
        // Selection is by word type code, not position: type 2 is row 1 and must be drawn in the
        // highlight colour, the other row in grey.
        adapter.setSelectedwordtype("2");
        TextView other = adapter.getView(0, null, parent).findViewById(R.id.item_classname);
        TextView chosen = adapter.getView(1, null, parent).findViewById(R.id.item_classname);
        assertEquals("long", chosen.getText().toString());
        assertEquals(activity.getColor(R.color.color_FF6400), chosen.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.color_999999), other.getCurrentTextColor());
    }

    @Test
    public void giftLogAdapterBindsTheSixFieldsOfARow() {
        List<RefererUserGiftLog> logs = list("[{headimg:'http://x/h.png',nickname:'amy',giftreason:'invited',giftunit:'gold',giftnum:'300',logtime:'2024-05-01'}]", new TypeToken<List<RefererUserGiftLog>>() {});
        // This adapter uses BaseRecyclerViewAdapterHelper's BaseViewHolder, so the holder is
        // created and bound by hand for row 0's view type.
        RefererUserGiftLogAdapter adapter = new RefererUserGiftLogAdapter(R.layout.listitem_giftlog, logs);
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        View row = holder.itemView;
        // Five text fields plus the head image make the six bound fields.
        assertEquals(Arrays.asList("amy", "invited", "300", "gold", "2024-05-01"), Arrays.asList(text(row, R.id.item_title),
                text(row, R.id.item_intro), text(row, R.id.item_gift), text(row, R.id.item_giftunit), text(row, R.id.item_logtime)));
        assertLoads(row.findViewById(R.id.item_icon), "http://x/h.png");
    }

    /**
     * Test model for TestAdapter. It supplies its own layout, and its holder writes the text into
     * the view with id textId, so one list can mix layouts.
     */
    private static class Row implements TypeInterface {
        final int layout, textId;
        final String text;

        Row(int layout, int textId, String text) {
            this.layout = layout;
            this.textId = textId;
            this.text = text;
        }

        public int getLayout() {
            return layout;
        }

        /**
         * Each call returns a new holder. begin casts the model back to Row, so the holder can
         * only bind Row models.
         */
        public com.ralbezo.core.booklib.holder.BaseViewHolder createViewHolder(View view, List<TypeInterface> models, int position) {
            return new com.ralbezo.core.booklib.holder.BaseViewHolder(view) {
                public void begin(TypeInterface model, Context context) {
                    ((TextView) itemView.findViewById(((Row) model).textId)).setText(((Row) model).text);
                }
            };
        }
    }

    @Test
    public void testAdapterBuildsEachRowFromItsModelsLayoutAndHolder() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        TestAdapter adapter = new TestAdapter(activity);
        // Two layouts in one list, with rows 0 and 2 sharing item_tag.
        adapter.setModels(Arrays.asList(new Row(R.layout.item_tag, R.id.item_tagname, "first"),
                new Row(R.layout.listitem_classlist, R.id.item_classname, "second"), new Row(R.layout.item_tag, R.id.item_tagname, "third")));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling runs the layout pass that creates the three rows.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, list.getChildCount());
        assertEquals("first", text(list.getChildAt(0), R.id.item_tagname));
        assertEquals("second", text(list.getChildAt(1), R.id.item_classname));
        assertEquals("third", text(list.getChildAt(2), R.id.item_tagname));
    }
}
