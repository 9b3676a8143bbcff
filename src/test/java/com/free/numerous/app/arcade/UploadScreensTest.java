/*
 * Walks the rom upload flow. An intro screen leads to a file browser over external storage, which
 * hides dot-folders and lists only folders and zip files; choosing a zip opens the detail form.
 * The form checks the title, description and network, and a submit ends on the confirmation screen
 * or the error screen. CustomMultipartEntity stops mid-write once its static flag is cleared.
 * submit builds a filled detail form for a file and presses submit, while names and click read and
 * tap browser rows by their labels.
 */
package com.free.numerous.app.arcade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.free.numerous.app.arcade.activity.AlertDialogActivity;
import com.free.numerous.app.arcade.activity.ConfirmationActivity;
import com.free.numerous.app.arcade.activity.UploadErrorActivity;
import com.free.numerous.app.arcade.app.CustomMultipartEntity;
import com.free.numerous.app.arcade.activity.RomDetailActivity;
import com.free.numerous.app.arcade.activity.UploadFileActivity;
import com.free.numerous.app.arcade.activity.UploadGamesActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UploadScreensTest {

    @Test
    public void browserHandsAZipInAFolderToTheDetailScreen() throws Exception {
        // Storage is marked mounted first, so the browser treats external storage as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        File roms = new File(root, "roms");
        roms.mkdirs();
        new File(roms, "game.zip").createNewFile();
        new File(roms, "notes.txt").createNewFile();
        new File(root, ".hidden").mkdirs();

        UploadGamesActivity first = Robolectric.buildActivity(UploadGamesActivity.class).setup().get();
        assertEquals(true, ((TextView) first.findViewById(R.id.contentPolicesText)).getText().toString()
                .startsWith("Content policies"));
        first.findViewById(R.id.uploadrom).performClick();
        UploadFileActivity browser = Host.open(UploadFileActivity.class);
        ListView list = (ListView) browser.findViewById(R.id.listFile);
        assertEquals(true, names(list).contains("roms"));
        assertEquals(false, names(list).contains(".hidden"));
        // Pressing up at the top folder stays put and shows a toast instead of leaving the root.
        browser.findViewById(R.id.upBtn).performClick();
        assertEquals("Already at the top folder", ShadowToast.getTextOfLatestToast());

        click(list, "roms");
        assertEquals(roms.getPath(), ((TextView) browser.findViewById(R.id.path)).getText().toString());
        // notes.txt is left out, so only zip files appear among the files.
        assertEquals(List.of("game.zip"), names(list));
        browser.findViewById(R.id.upBtn).performClick();
        assertEquals(true, names(list).contains("roms"));

        click(list, "roms");
        click(list, "game.zip");
        RomDetailActivity detail = Host.open(RomDetailActivity.class);
        assertEquals("game.zip", ((TextView) detail.findViewById(R.id.zipName)).getText().toString());
        // The detail screen receives the full path of the chosen zip in the "path" extra, besides
        // showing its name.
        assertEquals(new File(roms, "game.zip").getPath(), detail.getIntent().getStringExtra("path"));
    }

    @Test
    public void detailChecksTitleAndNetwork() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RomDetailActivity.class)
                .putExtra("zipName", "game.zip").putExtra("path", "/sdcard/game.zip");
        RomDetailActivity detail = Robolectric.buildActivity(RomDetailActivity.class, intent).setup().get();
        EditText title = (EditText) detail.findViewById(R.id.romTitle);
        EditText description = (EditText) detail.findViewById(R.id.romDescription);
        TextView error = (TextView) detail.findViewById(R.id.errorText);

        // Only the description is filled in, so the required-fields message appears; both fields
        // are needed.
        description.setText("A game");
        detail.findViewById(R.id.submmitBtn).performClick();
        assertEquals("Title and description are required", error.getText().toString());

        // 21 characters is rejected, while the 20 characters below pass, so the limit of 20 is
        // inclusive.
        title.setText("123456789012345678901");
        detail.findViewById(R.id.submmitBtn).performClick();
        assertEquals("The title has at most 20 characters", error.getText().toString());

        ConnectivityManager connectivity = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline. The error text is cleared and AlertDialogActivity
        // opens instead of an upload.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        title.setText("12345678901234567890");
        detail.findViewById(R.id.submmitBtn).performClick();
        assertEquals("", error.getText().toString());
        Host.open(AlertDialogActivity.class);
    }

    @Test
    public void uploadEndsOnConfirmationOrOnTheErrorScreen() throws Exception {
        Host.serverUp();
        File zip = new File(Environment.getExternalStorageDirectory(), "upload-test.zip");
        Files.write(zip.toPath(), "zip bytes".getBytes(StandardCharsets.UTF_8));
        File stored = new File(Host.UPLOADS, zip.getName());
        // The stored copy is deleted first, so the comparison below reads this run's upload.
        stored.delete();
        submit(zip);
        Host.open(ConfirmationActivity.class);
        assertEquals("zip bytes", new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8));

        File empty = new File(Environment.getExternalStorageDirectory(), "empty.zip");
        empty.createNewFile();
        // A zero-byte zip must end on the error screen with nothing stored on the server side.
        submit(empty);
        UploadErrorActivity error = Host.open(UploadErrorActivity.class);
        assertEquals("The upload failed", ((TextView) error.findViewById(R.id.errorMessage)).getText().toString());
        assertEquals(false, new File(Host.UPLOADS, "empty.zip").exists());

        submit(zip);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The dialog's positive button is pressed during the transfer; the test expects exactly
        // one error screen, flagged "uploadfail", to follow.
        progress.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(500);
        List<String> errors = new ArrayList<String>();
        Intent started;
        // Draining every started activity, rather than only the latest, catches a second error
        // screen if the failure were reported twice.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (UploadErrorActivity.class.getName().equals(started.getComponent().getClassName())) {
                errors.add(started.getStringExtra("flag"));
            }
        }
        assertEquals(List.of("uploadfail"), errors);

        // With the server down, the submit must end on the same error message as the empty file.
        Host.serverDown();
        try {
            submit(zip);
            error = Host.open(UploadErrorActivity.class);
            assertEquals("The upload failed", ((TextView) error.findViewById(R.id.errorMessage)).getText().toString());
        } finally {
            Host.serverUp();
        }
    }

    @Test
    public void cancelStopsTheTransferAndANewUploadStartsAllowed() throws Exception {
        byte[] rom = new byte[64 * 1024];
        // The listener clears the static flag at its first progress report, so the cancel lands
        // mid-write; writeTo must then throw and leave fewer bytes than the content length.
        CustomMultipartEntity cancelled = new CustomMultipartEntity(num -> CustomMultipartEntity.setFlag(false));
        cancelled.addPart("fn", new ByteArrayBody(rom, "rom.zip"));
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        try {
            cancelled.writeTo(sent);
            fail("the transfer went on after Cancel");
        } catch (IOException expected) {
            assertTrue(sent.size() < cancelled.getContentLength());
        }

        long[] reported = new long[1];
        // The flag is set through a static method, so it outlives the cancelled entity. A fresh
        // entity must still write every byte, and its last progress value must equal the content
        // length.
        CustomMultipartEntity next = new CustomMultipartEntity(num -> reported[0] = num);
        next.addPart("fn", new ByteArrayBody(rom, "rom.zip"));
        sent.reset();
        next.writeTo(sent);
        assertEquals(next.getContentLength(), sent.size());
        assertEquals(next.getContentLength(), reported[0]);
    }

    private static RomDetailActivity submit(File zip) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RomDetailActivity.class)
                .putExtra("zipName", zip.getName()).putExtra("path", zip.getPath());
        RomDetailActivity detail = Robolectric.buildActivity(RomDetailActivity.class, intent).setup().get();
        ((EditText) detail.findViewById(R.id.romTitle)).setText("My game");
        ((EditText) detail.findViewById(R.id.romDescription)).setText("A game of mine");
        detail.findViewById(R.id.submmitBtn).performClick();
        return detail;
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Browser rows are plain strings holding each entry's name.
            names.add((String) list.getAdapter().getItem(i));
        }
        return names;
    }

    private static void click(ListView list, String name) {
        int position = names(list).indexOf(name);
        ListAdapter adapter = list.getAdapter();
        // The position is also passed as the row id for the item click.
        list.performItemClick(adapter.getView(position, null, list), position, position);
    }
}
