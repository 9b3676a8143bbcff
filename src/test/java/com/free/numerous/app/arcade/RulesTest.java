/*
 * Exercises rules that sit below the screens: paged hot and new reads that take each game's status
 * from the all-games table, name search, status updates, JSON parsing that keeps entries parsed
 * before a bad one, the single worker of the database engine, and downloads that must not leave
 * partial files. The download checks use cutOffServer, a one-shot socket that promises 100000
 * bytes, sends ten, waits until the target file has data and then resets the connection. Each test
 * writes its own rows before reading them back.
 */
package com.free.numerous.app.arcade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.Context;

import com.free.numerous.app.arcade.app.HandleEngine;
import com.free.numerous.app.arcade.common.GameJiejiJsonUtils;
import com.free.numerous.app.arcade.dao.GameListDao;
import com.free.numerous.app.arcade.dao.GameVersionDao;
import com.free.numerous.app.arcade.db.arcade.util.HandleAllGameDB;
import com.free.numerous.app.arcade.db.arcade.util.HandleHotGameDB;
import com.free.numerous.app.arcade.db.arcade.util.HandleNewGameDB;
import com.free.numerous.app.arcade.inter.DownloadCallback;
import com.free.numerous.app.arcade.logic.DBEngineLogic;
import com.free.numerous.app.arcade.uitls.DownloadFile;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pagedListReadsTakeTheStatusFromAllGameAndSkipGamesItLacks() {
        ArrayList<GameListDao> all = Host.games("Game", 1, 4, 0);
        // Only this entry gets status 1, so a page row showing 1 can only have taken its status
        // from the all-games table and not from the freshly built hot or new lists.
        all.get(2).gameStatus = 1;
        new HandleAllGameDB().writeGameItemsToDB(context, all);
        // Five games are listed but only four exist in all-games, so the paged read must drop the
        // one that all-games lacks. The expected first row, Game2, and the status 1 on the second
        // row, copied from all.get(2), show the read starting one row in.
        ArrayList<GameListDao> listed = Host.games("Game", 1, 5, 0);
        new HandleHotGameDB().writeGameItemsToDB(context, listed);
        new HandleNewGameDB().writeGameItemsToDB(context, listed);

        ArrayList<ArrayList<GameListDao>> pages = new ArrayList<ArrayList<GameListDao>>();
        pages.add(new HandleHotGameDB().readHotGameLimitItemsByAllGameStatus(context, 1, 10));
        pages.add(new HandleNewGameDB().readNewGameLimitItemsByAllGameStatus(context, 1, 10));
        // The hot and new tables follow the same rule, so one loop checks both pages.
        for (ArrayList<GameListDao> page : pages) {
            assertEquals(3, page.size());
            assertEquals("Game2", page.get(0).gameName);
            assertEquals(1, page.get(1).gameStatus);
            assertEquals(0, page.get(2).gameStatus);
        }
        // The same read with 0 and 2 returns two rows, so the last argument caps how many come
        // back.
        assertEquals(2, new HandleHotGameDB().readHotGameLimitItemsByAllGameStatus(context, 0, 2).size());
    }

    @Test
    public void searchMatchesNamesContainingTheText() {
        ArrayList<GameListDao> all = new ArrayList<GameListDao>();
        all.add(Host.game(1, "Pacman", 0));
        all.add(Host.game(2, "Super PAC Land", 0));
        all.add(Host.game(3, "Galaga", 0));
        new HandleAllGameDB().writeGameItemsToDB(context, all);
        // The lower-case "pac" also finds "Super PAC Land", so the match ignores case and may fall
        // anywhere in the name; the expected order is Pacman, then Super PAC Land.
        ArrayList<GameListDao> found = new HandleAllGameDB().readGameLikeGameNameItemsFromDB(context, "pac");
        assertEquals(2, found.size());
        assertEquals("Pacman", found.get(0).gameName);
        assertEquals("Super PAC Land", found.get(1).gameName);
        // A query with no match returns an empty list, not null.
        assertEquals(0, new HandleAllGameDB().readGameLikeGameNameItemsFromDB(context, "xyz").size());
    }

    @Test
    public void statusUpdatesTouchTheNamedRomOrEveryRow() {
        new HandleAllGameDB().writeGameItemsToDB(context, Host.games("Game", 1, 3, 0));
        HandleAllGameDB db = new HandleAllGameDB();
        // Only the row whose rom name is "Game2.zip" changes, so exactly one status-1 row is
        // expected.
        db.updateGameStatusByGameRomName(context, "Game2.zip", 1);
        ArrayList<GameListDao> downloaded = db.readGameItemsFromDBByGameStatus(context, 1);
        assertEquals(1, downloaded.size());
        assertEquals("Game2", downloaded.get(0).gameName);
        // With no rom name given, the update applies to every row, so afterwards no status-1 row
        // remains.
        db.updateGameStatus(context, 0);
        assertEquals(0, db.readGameItemsFromDBByGameStatus(context, 1).size());
        // An unknown rom name yields null rather than an empty game object.
        assertEquals(null, db.readGameItemFromDBByGameRomName(context, "Missing.zip"));
    }

    @Test
    public void jsonParsersKeepWhatParsedBeforeAnError() {
        GameJiejiJsonUtils json = new GameJiejiJsonUtils();
        String good = "{\"id\":1,\"name\":\"Pacman\",\"downloads\":5,\"size\":\"1M\",\"iconname\":\"pacman.png\","
                + "\"iconurl\":\"http://games.example/icons/\",\"publictype\":1,\"downurl\":\"http://games.example/roms/\","
                + "\"apkname\":\"pacman.zip\",\"owner\":\"bob\"}";
        // The second element carries only an id, so parsing fails there; the game parsed before it
        // is kept instead of the whole list being thrown away.
        ArrayList<GameListDao> games = json.getGameJsonData("{\"jiejiGames\":[" + good + ",{\"id\":2}]}");
        assertEquals(1, games.size());
        assertEquals("pacman.zip", games.get(0).gameRomName);
        // Empty input and JSON without a "jiejiGames" array both give an empty list rather than
        // null.
        assertEquals(0, json.getGameJsonData("").size());
        assertEquals(0, json.getGameJsonData("{\"other\":[]}").size());

        // For empty input, a default object comes back, with result "" and version 0, rather than
        // null.
        GameVersionDao none = json.getVersionJsonData("");
        assertEquals("", none.result);
        assertEquals(0, none.allversion);
        // allversion is present in the text, yet it is expected to stay 0. Parsing stops at a
        // failure somewhere after hotversion and keeps what it had read up to that point.
        GameVersionDao partial = json.getVersionJsonData("{\"result\":\"succeed\",\"hotversion\":3,\"allversion\":7}");
        assertEquals("succeed", partial.result);
        assertEquals(3, partial.hotversion);
        assertEquals(0, partial.allversion);
    }

    @Test
    public void engineRunsQueuedTasksOnOneWorkerAndStartsAgainAfterAShutdown() {
        List<Thread> ran = new CopyOnWriteArrayList<Thread>();
        // Shutting the engine down first makes getDBEngine below build a new one, which is the
        // restart case this test covers.
        HandleEngine.shutdownDBEngine();
        // The first task sleeps 2500 ms and the second not at all. A second worker would run the
        // second task on a different thread, so equal threads in ran show that one worker handled
        // both tasks in order.
        for (long millis : new long[] { 2500, 0 }) {
            HandleEngine.getDBEngine().getQueue().put(new DBEngineLogic() {
                @Override
                protected void doExecute() {
                    try {
                        Thread.sleep(millis);
                    } catch (InterruptedException e) {
                        // An interrupt skips ran.add, so the wait below times out instead of
                        // passing.
                        throw new AssertionError(e);
                    }
                    ran.add(Thread.currentThread());
                }
            });
        }
        Host.waitUntil("both tasks", () -> ran.size() == 2);
        assertEquals(ran.get(0), ran.get(1));
    }

    @Test
    public void brokenDownloadsLeaveNoFileAndCountAsFailed() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads/");
        File icon = new File(dir, "icon.png");
        // The server is started before the download, so its accept call is already waiting for
        // this single request.
        String url = cutOffServer(icon);
        // For the cut-off transfer, this overload returns false and must remove the partial icon
        // file it had begun to write.
        assertFalse(new DownloadFile().getDataSource(url, dir.getPath() + "/", "icon.png"));
        assertFalse(icon.exists());
        // A URL whose file does not exist also counts as a failed download.
        assertFalse(new DownloadFile().getDataSource("file:///nowhere/icon.png", dir.getPath() + "/", "icon.png"));

        File rom = new File(dir, "game.zip");
        GameListDao game = Host.game(1, "game", 0);
        game.gameRomDownUrl = cutOffServer(rom);
        game.gameRomName = "";
        try {
            // The callback overload reports the broken transfer by throwing IOException rather
            // than returning false. Before it throws, it must delete the rom file and clear
            // isDownloadingRom.
            new DownloadFile().getDataSource(new DownloadCallback() {
                public void onDownloadStatusChanged(GameListDao entry) {
                }

                public void onDownloadCompleted(GameListDao entry) {
                }
            }, game, rom);
            fail("a cut-off download counted as done");
        } catch (java.io.IOException expected) {
            assertFalse(rom.exists());
            assertFalse(game.isDownloadingRom);
        }
    }

    /** Answers one request with part of a body, then resets the connection once the part is on disk. */
    private static String cutOffServer(File target) throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        ServerSocket server = new ServerSocket(0);
        new Thread(() -> {
            // The server socket sits in the same try-with-resources block, so it closes after the
            // one accepted connection and serves exactly one request.
            try (ServerSocket listening = server; Socket socket = listening.accept()) {
                OutputStream out = socket.getOutputStream();
                // Content-Length promises 100000 bytes but only ten follow, so the client keeps
                // reading after the partial body arrives.
                out.write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n0123456789".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                // Waits up to 100 × 50 ms = 5 s for the downloader to write its first bytes, so
                // the reset comes only after a partial file exists; the test then expects that
                // file to be gone.
                for (int i = 0; i < 100 && target.length() == 0; i++) {
                    Thread.sleep(50);
                }
                // SO_LINGER on with a timeout of 0 makes the close send a TCP reset instead of a
                // normal end of stream, so the client sees an error rather than a short, clean
                // body.
                socket.setSoLinger(true, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        return "http://localhost:" + server.getLocalPort() + "/";
    }
}
