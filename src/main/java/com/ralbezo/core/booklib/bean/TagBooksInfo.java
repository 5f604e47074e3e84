/*
 * Holds one book entry, with its identity, display text and reading progress, and moves it to and
 * from storage through TagBooksInfoEntityDao. Each of the six database helpers creates a fresh DAO
 * per call. Lookups build their where clauses by concatenating text, and book IDs have their
 * single quotes doubled first. The query helpers print any exception and return a default object
 * or an empty list. SaveToDB, by contrast, lets DAO exceptions reach its caller. compareTo puts
 * the most recently read entry first when a list of these is sorted.
 */
package com.ralbezo.core.booklib.bean;

import com.ralbezo.core.booklib.utility.entitydao.TagBooksInfoEntityDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TagBooksInfo implements Serializable, Comparable<TagBooksInfo>{
	private Long id;
	/**
	 * These defaults survive in objects made by the no-argument constructor, including the
	 * fallback that GetBookInfoByBookID returns when its query throws.
	 */
	private String BookID="0";
	private String ClassName="";
	private String BookTitle="";
	private String BookImg="";
	private String BookWriter="";
	private int ViewCnt=0;//书籍浏览人数
	private String BookIntro="";
	private String TextNum="";
	private String EndStatus="正在连载";
	private String RecomText="";
	private String BookType="2";
	private String BookPlusPara="";
	private boolean isselected=false;

	/**
	 * recom, typename and type are never set by the 14-argument constructor, so they stay null,
	 * empty and 0 until their setters run.
	 */
	private BookShelfTopRecom recom=null;
	private String typename="";
	private int type=0;
	
	private String bookPath = "";
	/**
	 * Kept as text but converted by getBookLastReadChaperIDInteger, so it must hold an integer or
	 * be empty, or that conversion throws.
	 */
	private String lastReadChapterID="0";
	
	private String lastReadPostion="0";
	//最后一次阅读时间
	private Date lastReadDate = new Date();
	//书籍总字数
	private String totalsize = "0";
	//书籍排序
	private String orderNO = "";
	//是否有新章。0无，1有
	private String isUpdate = "0";
	private String downstatus = "0";
	
	public TagBooksInfo(){
		
	}
	
	/**
	 * Copies its arguments as given into id and thirteen other fields. ClassName, BookWriter,
	 * ViewCnt, TextNum, EndStatus, RecomText, BookPlusPara, isselected, recom, typename and type
	 * keep their declared defaults. A null LastReadDate passed here reaches compareTo as null.
	 */
	public TagBooksInfo(Long id,String BookType, String BookID, String BookTitle, String BookImg,
			String BookPath, String LastReadChapterID, String LastReadPostion, Date LastReadDate, String TotalSize,
			String OrderNo, String IsUpdate, String BookIntro, String Downstatus) {
		this.id=id;
		this.BookType = BookType;
		this.BookID = BookID;
		this.BookTitle = BookTitle;
		this.BookImg = BookImg;
		this.bookPath = BookPath;
		this.lastReadChapterID = LastReadChapterID;
		this.lastReadPostion = LastReadPostion;
		this.lastReadDate = LastReadDate;
		this.totalsize = TotalSize;
		this.orderNO = OrderNo;
		this.isUpdate = IsUpdate;
		this.BookIntro = BookIntro;
		this.downstatus = Downstatus;
	}
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBookID() {
		return BookID;
	}
	public void setBookID(String bookID) {
		BookID = bookID;
	}
	public String getClassName() {
		return ClassName;
	}
	public void setClassName(String className) {
		ClassName = className;
	}
	public String getBookTitle() {
		return BookTitle;
	}
	public void setBookTitle(String bookTitle) {
		BookTitle = bookTitle;
	}
	public String getBookImg() {
		return BookImg;
	}
	public void setBookImg(String bookImg) {
		BookImg = bookImg;
	}
	public String getBookWriter() {
		return BookWriter;
	}
	public void setBookWriter(String bookWriter) {
		BookWriter = bookWriter;
	}
	public String getBookIntro() {
		return BookIntro;
	}
	public void setBookIntro(String bookIntro) {
		BookIntro = bookIntro;
	}
	public String getTextNum() {
		return TextNum;
	}
	public void setTextNum(String textNum) {
		TextNum = textNum;
	}
	public String getEndStatus() {
		return EndStatus;
	}
	public void setEndStatus(String endStatus) {
		EndStatus = endStatus;
	}
	public String getRecomText() {
		return RecomText;
	}
	public void setRecomText(String recomText) {
		RecomText = recomText;
	}

	public String getBookType() {
		return BookType;
	}
	public void setBookType(String bookType) {
		BookType = bookType;
	}
	public String getBookPlusPara() {
		return BookPlusPara;
	}
	public void setBookPlusPara(String bookPlusPara) {
		BookPlusPara = bookPlusPara;
	}
	
	public String getBookPath() {
		return bookPath;
	}
	public void setBookPath(String bookPath) {
		this.bookPath = bookPath;
	}
	public String getLastReadChapterID() {
		return lastReadChapterID;
	}
	public void setLastReadChapterID(String lastReadChapterID) {
		this.lastReadChapterID = lastReadChapterID;
	}
	public String getLastReadPostion() {
		return lastReadPostion;
	}
	public void setLastReadPostion(String lastReadPostion) {
		this.lastReadPostion = lastReadPostion;
	}
	public Date getLastReadDate() {
		return lastReadDate;
	}
	public void setLastReadDate(Date lastReadDate) {
		this.lastReadDate = lastReadDate;
	}
	public String getTotalsize() {
		return totalsize;
	}
	public void setTotalsize(String totalsize) {
		this.totalsize = totalsize;
	}
	public String getIsUpdate() {
		return isUpdate;
	}
	public void setIsUpdate(String isUpdate) {
		this.isUpdate = isUpdate;
	}
	public void setDownstatus(String downstatus) {
		this.downstatus = downstatus;
	}
	
	
	public String getOrderNO() {
		return orderNO;
	}

	public void setOrderNO(String orderNO) {
		this.orderNO = orderNO;
	}
	
	public int getViewCnt() {
		return ViewCnt;
	}

	public void setViewCnt(int viewCnt) {
		ViewCnt = viewCnt;
	}

	
	
	public boolean isIsselected() {
		return isselected;
	}

	public void setIsselected(boolean isselected) {
		this.isselected = isselected;
	}

	/**
	 * Returns 0 for an empty ID or any value at or below zero, and otherwise the parsed number: ""
	 * gives 0, "15" gives 15, "-4" gives 0. Text that is not an integer, such as "1a", makes
	 * parseInt throw NumberFormatException. A null ID throws NullPointerException at
	 * equalsIgnoreCase. Neither exception is caught here.
	 */
	public Integer getBookLastReadChaperIDInteger() {
		Integer lastrdcid=0;
		if(!this.getLastReadChapterID().equalsIgnoreCase("")){
			lastrdcid=Integer.parseInt(this.getLastReadChapterID());
			if(lastrdcid<=0)lastrdcid=0;
		}
		return lastrdcid;
	}
	
	public String getDownstatus() {
		return downstatus;
	}

	/**
	 * bookInfo is replaced only when the query returns. If it throws, the error is printed and a
	 * default instance with BookID "0" comes back.
	 */
	public static TagBooksInfo  GetBookInfoByBookID(String bookid){
		TagBooksInfo bookInfo=new TagBooksInfo();
		try {
			TagBooksInfoEntityDao taginfodao=new TagBooksInfoEntityDao();
			//单引号转义，防止拼接SQL注入
			bookInfo=taginfodao.queryEntityByWhere("where bookid='"+String.valueOf(bookid).replace("'", "''")+"'");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return bookInfo;
	}
	
	/**
	 * A booktype of 0 reads every row, and any other value filters on it; for example, 2 produces
	 * where booktype='2' order by lastreadingdate desc. Both branches put the latest
	 * lastreadingdate first. If the DAO throws, the empty list made above comes back.
	 */
	public static List<TagBooksInfo> GetBookInfoList(int booktype){
		List<TagBooksInfo> listbooks=new ArrayList<>();
		try {
			TagBooksInfoEntityDao  bookinfodao=new TagBooksInfoEntityDao();
			if(booktype==0){
				listbooks=bookinfodao.getEntityDao().queryRaw(" order by lastreadingdate desc");
			}else{
				listbooks=bookinfodao.getEntityDao().queryRaw("where booktype='"+booktype+"' order by lastreadingdate desc");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listbooks;
	}
	
	/**
	 * Stores the argument, not this, and only when queryByEntity returns false for a where clause
	 * on its BookID. A duplicate BookID therefore leaves the stored row as it was. There is no try
	 * block here, so DAO exceptions propagate to the caller.
	 */
	public void SaveToDB(TagBooksInfo taginfo){
		TagBooksInfoEntityDao taginfodao=new TagBooksInfoEntityDao();
		boolean isexistrecord=taginfodao.queryByEntity("where bookid='"+String.valueOf(taginfo.getBookID()).replace("'", "''")+"'");
		if(isexistrecord==false){
			taginfodao.insertEntity(taginfo);
		}
	}

	/**
	 * Writes the argument, not this; a failure is printed and swallowed, so the caller gets no
	 * sign that the update failed.
	 */
	public void Update(TagBooksInfo taginfo){
		try {
			TagBooksInfoEntityDao tagbookdao=new TagBooksInfoEntityDao();
			tagbookdao.updateEntity(taginfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Removes the argument through deleteEntity; as in Update, any exception is only printed.
	 */
	public void Delete(TagBooksInfo taginfo){
		try {
			TagBooksInfoEntityDao tagbookdao=new TagBooksInfoEntityDao();
			tagbookdao.deleteEntity(taginfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads rows keyed on lastreadingdate, with the order left to queryEntitiesByKey and its false
	 * flag. If that call throws, an empty list is returned. No in-memory sorting happens here.
	 */
	public static List<TagBooksInfo> sort() {
		List<TagBooksInfo> listbooks=new ArrayList<>();
		try {
			TagBooksInfoEntityDao tagbookdao=new TagBooksInfoEntityDao();
			listbooks=tagbookdao.queryEntitiesByKey("lastreadingdate", false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listbooks;
	}

	//按最后阅读时间倒序
	@Override
	public int compareTo(TagBooksInfo another) {
		// Worked case: this was read at 10:00 and another at 09:00, so the Date comparison is
		// positive and -1 is returned, putting this first. A null date or a null another throws
		// inside the try, is printed, and yields 0, so such entries compare equal. New objects
		// default lastReadDate to their creation time.
		long compareTo=0;
		try {
			compareTo=this.getLastReadDate().compareTo(another.getLastReadDate());
			
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
		
		if(compareTo>0){
			return -1;
		}else if(compareTo==0) {
			return 0;
		}else{
			return 1;
		}
	}

	public BookShelfTopRecom getRecom() {
		return recom;
	}

	public void setRecom(BookShelfTopRecom recom) {
		this.recom = recom;
	}

	public String getTypename() {
		return typename;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
