/*
 * Callback contract for reporting a game entry's download progress and completion.
 */
package com.free.numerous.app.arcade.inter;

import com.free.numerous.app.arcade.dao.GameListDao;

public interface DownloadCallback {
    void onDownloadStatusChanged(GameListDao downloadEntry);
    void onDownloadCompleted(GameListDao downloadEntry);
}
