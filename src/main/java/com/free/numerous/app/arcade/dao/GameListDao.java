/*
 * Describes one arcade game entry: server data such as id, name, icon and ROM download addresses,
 * plus local ranking and download state. GameJiejiJsonUtils fills the server fields through the
 * setters. The object is passed between Android components as a Parcelable, so writeToParcel and
 * CREATOR must write and read the same fields in the same order. Equality is by game name alone,
 * and the nested Callback lets download code report completion and status changes for an entry.
 */
package com.free.numerous.app.arcade.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * [游戏数据]<br/>
 * 游戏数据
 * 
 */
public class GameListDao implements Parcelable {

    /**
     * id is local and is not set by the JSON parser; serverId comes from the JSON "id" key.
     */
    public int id;
    public int serverId;
    public String gameName;
    public String gameIconName;
    public String gameIconDownUrl;
    public String gameRomDownUrl;
    public String gameRomName;
    public int downloads;
    public int publicType;
    public String owner;
    public String createDate;
    /**
     * Kept as the text the server sent in "size", so it must be parsed before any arithmetic.
     */
    public String pkgSize;// 包大小
    public int gameStatus;// 游戏状态
    public int gameOrder;// 游戏排序
    public int gameRank;// 游戏排行

    /**
     * These fields and count are runtime state that writeToParcel does not write. A copy made from
     * a Parcel therefore has status, downloadProgress and count at 0 and both flags false.
     */
    public int status;
    /**
     * The boxed Booleans start as false, so the getters return non-null values unless a caller
     * sets null.
     */
    public Boolean isDownloaded = false;
    public Boolean isDownloadingRom = false;// rom是否正在下载
    public int downloadProgress;

    public int getStatus() {
        return status;
    }

    /**
     * @see {@link #status}
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public GameListDao() {
    }

    /**
     * Sets every field carried in the Parcel except id; id, status, count, downloadProgress and
     * the download flags keep their defaults.
     */
    public GameListDao(int serverId, String gameName, int downloads, String pkgSize, String gameIconName, String gameIconDownUrl,
            int publicType, String createDate, int gameStatus, int gameOrder, int gameRank,
            String gameRomDownUrl, String gameRomName, String owner) {
        super();
        this.serverId = serverId;
        this.gameName = gameName;
        this.downloads = downloads;
        this.pkgSize = pkgSize;
        this.gameIconName = gameIconName;
        this.gameIconDownUrl = gameIconDownUrl;
        this.publicType = publicType;
        this.createDate = createDate;
        this.gameStatus = gameStatus;
        this.gameOrder = gameOrder;
        this.gameRank = gameRank;
        this.gameRomDownUrl = gameRomDownUrl;
        this.gameRomName = gameRomName;
        this.owner = owner;
    }

    /**
     * @return the owner
     */
    public String getOwner() {
        return owner;
    }

    /**
     * @param owner the owner to set
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * @return the gameIconName
     */
    public String getGameIconName() {
        return gameIconName;
    }

    /**
     * @param gameIconName the gameIconName to set
     */
    public void setGameIconName(String gameIconName) {
        this.gameIconName = gameIconName;
    }

    /**
     * @return the gameIconDownUrl
     */
    public String getGameIconDownUrl() {
        return gameIconDownUrl;
    }

    /**
     * @param gameIconDownUrl the gameIconDownUrl to set
     */
    public void setGameIconDownUrl(String gameIconDownUrl) {
        this.gameIconDownUrl = gameIconDownUrl;
    }

    /**
     * @return the gameRomDownUrl
     */
    public String getGameRomDownUrl() {
        return gameRomDownUrl;
    }

    /**
     * @param gameRomDownUrl the gameRomDownUrl to set
     */
    public void setGameRomDownUrl(String gameRomDownUrl) {
        this.gameRomDownUrl = gameRomDownUrl;
    }

    /**
     * @return the gameRomName
     */
    public String getGameRomName() {
        return gameRomName;
    }

    /**
     * @param gameRomName the gameRomName to set
     */
    public void setGameRomName(String gameRomName) {
        this.gameRomName = gameRomName;
    }

    public Boolean getIsDownloaded() {
        return isDownloaded;
    }

    public void setIsDownloaded(Boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public Boolean getIsDownloadingRom() {
        return isDownloadingRom;
    }

    public void setIsDownloadingRom(Boolean isDownloadingRom) {
        this.isDownloadingRom = isDownloadingRom;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int count;

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getDownloads() {
        return downloads;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    public String getPkgSize() {
        return pkgSize;
    }

    public void setPkgSize(String pkgSize) {
        this.pkgSize = pkgSize;
    }

    public int getPublicType() {
        return publicType;
    }

    public void setPublicType(int publicType) {
        this.publicType = publicType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public int getGameOrder() {
        return gameOrder;
    }

    public void setGameOrder(int gameOrder) {
        this.gameOrder = gameOrder;
    }

    public int getGameRank() {
        return gameRank;
    }

    public void setGameRank(int gameRank) {
        this.gameRank = gameRank;
    }

    @Override
    public boolean equals(Object o) {
        // Compares only gameName, so two entries with different serverId but the same name are
        // equal, which affects ArrayList.contains and remove. The cast throws ClassCastException
        // for an argument of any other type.
        GameListDao g = (GameListDao) o;
        return gameName.equals(g.gameName);
    }

    @Override
    public String toString() {
        // The parts are joined with no separator, e.g. "gameName: ABCgameRomDownUrl: ...".
        return "gameName: " + gameName + "gameRomDownUrl: " + gameRomDownUrl + "gameStatus: " + gameStatus;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, serverId, gameName, downloads, pkgSize and so on to owner, and
        // createFromParcel reads in exactly this order. Adding or moving a field means changing
        // both methods, or every later field reads the wrong value.
        dest.writeInt(id);
        dest.writeInt(serverId);
        dest.writeString(gameName);
        dest.writeInt(downloads);
        dest.writeString(pkgSize);
        dest.writeString(gameIconName);
        dest.writeString(gameIconDownUrl);
        dest.writeInt(publicType);
        dest.writeString(createDate);
        dest.writeInt(gameStatus);
        dest.writeInt(gameOrder);
        dest.writeInt(gameRank);
        dest.writeString(gameRomDownUrl);
        dest.writeString(gameRomName);
        dest.writeString(owner);
    }

    /**
     * Android looks up this static field by name to rebuild GameListDao objects from a Parcel. It
     * starts from the no-argument constructor, so the runtime fields that are not parcelled get
     * their defaults.
     */
    public static final Parcelable.Creator<GameListDao> CREATOR = new Parcelable.Creator<GameListDao>() {
        @Override
        public GameListDao createFromParcel(Parcel source) {
            GameListDao g = new GameListDao();
            g.id = source.readInt();
            g.serverId = source.readInt();
            g.gameName = source.readString();
            g.downloads = source.readInt();
            g.pkgSize = source.readString();
            g.gameIconName = source.readString();
            g.gameIconDownUrl = source.readString();
            g.publicType = source.readInt();
            g.createDate = source.readString();
            g.gameStatus = source.readInt();
            g.gameOrder = source.readInt();
            g.gameRank = source.readInt();
            g.gameRomDownUrl = source.readString();
            g.gameRomName = source.readString();
            g.owner = source.readString();
            return g;
        }

        @Override
        public GameListDao[] newArray(int size) {
            // Returns an array of nulls for the Parcel framework to fill.
            return new GameListDao[size];
        }
    };

    /**
     * Implemented by code that wants download results. onDownloadComplete receives the entry, a
     * success flag and an error code, while onDownloadStatusChanged receives only the changed
     * entry itself.
     */
    public static interface Callback {
        public void onDownloadComplete(GameListDao dcc, boolean isSuccess, int errorCode);

        public void onDownloadStatusChanged(GameListDao dcc);

    }
}
