/*
 * Describes one download record and reads or writes it through DownInfoEntityDao. A new instance
 * takes its defaults from the field initializers, including a fresh random guid and the current
 * time. The full constructor then overwrites every field except filesize. Lookup and save both
 * build a where clause on downtaskid after passing the value through escapeSql, and SaveToDB
 * inserts only when the DAO's queryByEntity returns false for that clause.
 */
package com.ralbezo.core.booklib.bean;

import com.ralbezo.core.booklib.utility.entitydao.DownInfoEntityDao;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

public class DownInfo implements Serializable {
    private Long id = 0L;
    /**
     * Each instance gets a new random UUID string. The full constructor replaces it with its guid
     * argument, so only the no-arg path keeps the generated value.
     */
    private String guid = UUID.randomUUID().toString();
    private String name = "";
    private String filetype = "";
    /**
     * The full constructor takes no size, so objects built with it keep "0" until setFilesize is
     * called.
     */
    private String filesize = "0";
    /**
     * A fixed default status code, which the full constructor replaces with its status argument.
     * Because the type is Integer, a null may be stored.
     */
    private Integer status = 10000026;
    private String fileurl = "";
    /**
     * Unlike the fields around it, this has no default, so the no-arg constructor leaves it null,
     * as it does downtype.
     */
    private String downloadsize;
    private String localpath = "";
    private String downtaskid = "0";
    /**
     * Set to the moment of construction. The Date object is stored and returned by reference, so
     * changing it through getDowntime changes this record's time.
     */
    private Date downtime = new Date();
    private String pushid = "";
    private String packagename = "";
    private String downtype;

    /**
     * Takes every field except filesize. Field initializers run before this body, so a UUID and a
     * Date are still created and then overwritten.
     */
    public DownInfo(Long id, String guid, String name, String filetype, Integer status, String fileurl,
                    String downloadsize, String localpath, String downtaskid, Date downtime, String pushid,
                    String packagename, String downtype) {
        this.id = id;
        this.guid = guid;
        this.name = name;
        this.filetype = filetype;
        this.status = status;
        this.fileurl = fileurl;
        this.downloadsize = downloadsize;
        this.localpath = localpath;
        this.downtaskid = downtaskid;
        this.downtime = downtime;
        this.pushid = pushid;
        this.packagename = packagename;
        this.downtype = downtype;
    }

    public DownInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGuid(){
        return this.guid;
    }

    public void setGuid(String guid){
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public String getDownloadsize() {
        return downloadsize;
    }

    public void setDownloadsize(String downloadsize) {
        this.downloadsize = downloadsize;
    }

    public String getLocalpath() {
        return localpath;
    }

    public void setLocalpath(String localpath) {
        this.localpath = localpath;
    }

    public String getDowntaskid() {
        return downtaskid;
    }

    public void setDowntaskid(String downtaskid) {
        this.downtaskid = downtaskid;
    }

    public Date getDowntime() {
        return downtime;
    }

    public void setDowntime(Date downtime) {
        this.downtime = downtime;
    }

    public String getPushid() {
        return pushid;
    }

    public void setPushid(String pushid) {
        this.pushid = pushid;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getDowntype() {
        return downtype;
    }

    public void setDowntype(String downtype) {
        this.downtype = downtype;
    }

    /**
     * 按照任务id获取下载对象
     *
     * @param taskid 下载任务id
     */
    public static DownInfo GetDownInfoByTaskId(String taskid) {
        // On any exception the error is printed and null is returned, as for a task id not found.
        DownInfo downInfo = null;
        try {
            // A taskid of a'b becomes where downtaskid='a''b'. A null taskid comes back from
            // escapeSql as null and concatenates as the text null.
            String whereStr = "where downtaskid='" + escapeSql(taskid) + "'";
            DownInfoEntityDao entityDao = new DownInfoEntityDao();
            downInfo = entityDao.queryEntityByWhere(whereStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return downInfo;
    }

    /**
     * 添加到数据库
     *
     * @param downInfo item
     */
    public void SaveToDB(DownInfo downInfo) {
        // Works on the argument rather than on this instance, and creates a new DAO for each call,
        // as the lookup above does.
        DownInfoEntityDao entityDao = new DownInfoEntityDao();
        // The existence check uses downtaskid only. A second item with the same task id is not
        // inserted, the stored row is not updated, and the call returns without any signal.
        if (!entityDao.queryByEntity("where downtaskid='" + escapeSql(downInfo.getDowntaskid()) + "'")) {
            entityDao.insertEntity(downInfo);
        }
    }

    // doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
