/*
 * Holds one news list entry and stores it in the ORMLite table "newsthumbnail", while also
 * carrying display flags that are kept in memory only. Fields marked with @DatabaseField become
 * columns, and the rest are lost when a row is read back. Scalar values map to plain columns.
 * NewsOtherInfo is stored as a serialized blob, and the three lists go through the
 * SerializableCollectionsType persister. The nested NewsList class gives callers a named list type
 * for whole batches of entries.
 */
package com.ixsaren.jcstock.busi.POJO;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo;
import com.ixsaren.jcstock.busi.db.SerializableCollectionsType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "newsthumbnail")
public class NewsThumbnail implements Serializable {
    /**
     * A fixed serialVersionUID lets Java serialization read back bytes written before compatible
     * field changes; with no explicit value, the runtime would derive one from the class shape.
     */
    private static final long serialVersionUID = 1L;
    @DatabaseField
    private String details_url;
    /**
     * ORMLite fills local_id from the database on insert, so it stays null on objects that have
     * not been stored yet.
     */
    @DatabaseField(generatedId = true)
    private Integer local_id;
    private boolean isForceBackgroundWhite;
    @DatabaseField
    private Integer news_id;
    @DatabaseField
    private String show_news_time;
    @DatabaseField
    private String source_name;
    @DatabaseField
    private String title;
    @DatabaseField
    private String thumbnail_url;
    @DatabaseField
    private String summary;
    @DatabaseField
    private Long news_time;
    @DatabaseField
    private Integer info_type;
    @DatabaseField
    private Integer read_count;
    @DatabaseField
    private String channel;
    @DatabaseField
    private String from;
    @DatabaseField
    private Integer localSequence;
    /**
     * This public field is not persisted and has no getter or setter, so callers read and write it
     * directly.
     */
    public int type;
    @DatabaseField
    private int show_type;
    @DatabaseField
    private String rowkey;
    /**
     * comments_count, bullish_count and bearish_count start at 0 rather than null, so a new
     * instance reports zero counts before the server fills them in.
     */
    @DatabaseField
    private Integer comments_count = 0;
    @DatabaseField
    private Integer bullish_count = 0;
    @DatabaseField
    private Integer bearish_count = 0;
    /**
     * DataType.SERIALIZABLE stores the whole object as Java-serialized bytes in one column, so
     * NewsOtherInfo must stay Serializable for inserts to succeed.
     */
    @DatabaseField(canBeNull = true, dataType = DataType.SERIALIZABLE)
    private NewsOtherInfo other_info;
    @DatabaseField
    private Boolean isRead = false;
    /**
     * isLoopHref, isTradingTips and isLastRead are runtime-only flags; they are not columns, so
     * their values are not kept across a reload.
     */
    private Boolean isLoopHref = false;
    private Boolean isTradingTips = false;
    private boolean isLastRead = false;
    @JsonProperty("source_channelId")
    @DatabaseField
    private Integer sourceChannelId;
    /**
     * These list columns are written and read through SerializableCollectionsType rather than as
     * related tables.
     */
    @DatabaseField(canBeNull = true, persisterClass = SerializableCollectionsType.class)
    private List<RelatedStock> relatedStock;
    @DatabaseField
    private Integer user_point;
    @DatabaseField
    private Integer columnId;

    @DatabaseField(canBeNull = true, persisterClass = SerializableCollectionsType.class)
    private List<String> thumbnail_url_arrays;

    /**
     * isNewStock is not persisted, unlike newsList next to it, so a reloaded row keeps its
     * newsList but reports isNewStock as false.
     */
    private boolean isNewStock;

    @DatabaseField(canBeNull = true, persisterClass = SerializableCollectionsType.class)
    private List<NewStockBuyInfo> newsList;

    /**
     * ORMLite needs a no-argument constructor to build rows. It re-sets the same defaults as the
     * field initializers, so both paths leave counts at 0 and flags false.
     */
    public NewsThumbnail() {
        super();
        comments_count = 0;
        bullish_count = 0;
        bearish_count = 0;
        isRead = false;
        isLoopHref = false;
        isTradingTips = false;
        isLastRead = false;
    }

    public Integer getBearish_count() {
        return bearish_count;
    }

    public Integer getBullish_count() {
        return bullish_count;
    }

    public String getChannel() {
        return channel;
    }

    public Integer getColumnId() {
        return columnId;
    }

    public Integer getComments_count() {
        return comments_count;
    }

    public String getDetails_url() {
        return details_url;
    }

    public String getFrom() {
        return from;
    }

    public Integer getInfo_type() {
        return info_type;
    }

    public Boolean getIsLoopHref() {
        return isLoopHref;
    }

    /**
     * The Boolean field is returned as a primitive, and the matching setter takes a primitive as
     * well.
     */
    public boolean getIsRead() {
        return isRead;
    }

    public Boolean getIsTradingTips() {
        return isTradingTips;
    }

    public Integer getLocalSequence() {
        return localSequence;
    }

    public Integer getLocal_id() {
        return local_id;
    }

    public List<NewStockBuyInfo> getNewsList() {
        return newsList;
    }

    public Integer getNews_id() {
        return news_id;
    }

    public Long getNews_time() {
        return news_time;
    }

    public NewsOtherInfo getOther_info() {
        return other_info;
    }

    public Integer getRead_count() {
        return read_count;
    }

    public List<RelatedStock> getRelatedStock() {
        return relatedStock;
    }

    public String getRowkey() {
        return rowkey;
    }

    public String getShow_news_time() {
        return show_news_time;
    }

    public int getShow_type() {
        return show_type;
    }

    public Integer getSourceChannelId() {
        return sourceChannelId;
    }

    public String getSource_name() {
        return source_name;
    }

    public String getSummary() {
        return summary;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public List<String> getThumbnail_url_arrays() {
        return thumbnail_url_arrays;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUserPoint() {
        return user_point;
    }

    public boolean isForceBackgroundWhite() {
        return isForceBackgroundWhite;
    }

    public boolean isLastRead() {
        return isLastRead;
    }

    public boolean isNewStock() {
        return isNewStock;
    }

    public void setBearish_count(Integer bearish_count) {
        this.bearish_count = bearish_count;
    }

    public void setBullish_count(Integer bullish_count) {
        this.bullish_count = bullish_count;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setColumnId(Integer columnId) {
        this.columnId = columnId;
    }

    public void setComments_count(Integer comments_count) {
        this.comments_count = comments_count;
    }

    public void setDetails_url(String details_url) {
        this.details_url = details_url;
    }

    public void setForceBackgroundWhite(boolean isForceBackgroundWhite) {
        this.isForceBackgroundWhite = isForceBackgroundWhite;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setInfo_type(Integer info_type) {
        this.info_type = info_type;
    }

    public void setIsLoopHref(Boolean isLoopHref) {
        this.isLoopHref = isLoopHref;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setIsTradingTips(Boolean isTradingTips) {
        this.isTradingTips = isTradingTips;
    }

    public void setLastRead(boolean isLastRead) {
        this.isLastRead = isLastRead;
    }

    public void setLocalSequence(Integer localSequence) {
        this.localSequence = localSequence;
    }

    public void setLocal_id(Integer local_id) {
        this.local_id = local_id;
    }

    public void setNewStock(boolean isNewStock) {
        this.isNewStock = isNewStock;
    }

    public void setNewsList(List<NewStockBuyInfo> newsList) {
        this.newsList = newsList;
    }

    public void setNews_id(Integer news_id) {
        this.news_id = news_id;
    }

    public void setNews_time(Long news_time) {
        this.news_time = news_time;
    }

    public void setOther_info(NewsOtherInfo other_info) {
        this.other_info = other_info;
    }

    public void setRead_count(Integer read_count) {
        this.read_count = read_count;
    }

    public void setRelatedStock(List<RelatedStock> relatedStock) {
        this.relatedStock = relatedStock;
    }

    public void setRowkey(String rowkey) {
        this.rowkey = rowkey;
    }

    public void setShow_news_time(String show_news_time) {
        this.show_news_time = show_news_time;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public void setSourceChannelId(Integer sourceChannelId) {
        this.sourceChannelId = sourceChannelId;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public void setThumbnail_url_arrays(List<String> thumbnail_url_arrays) {
        this.thumbnail_url_arrays = thumbnail_url_arrays;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserPoint(Integer user_point) {
        this.user_point = user_point;
    }

    /**
     * Subclassing ArrayList with a concrete element type keeps NewsThumbnail visible in the
     * generic superclass, so reflection-based code can learn the element type from this class
     * alone.
     */
    public static class NewsList extends ArrayList<NewsThumbnail> {
    }

}
