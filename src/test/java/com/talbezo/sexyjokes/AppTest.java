/*
 * Robolectric tests that run the app against a local ContentServer. They check how each
 * ApiInterface call decodes and pages, the preference getters, the network check, and how the
 * bhajan list and the player rebuild after a download finishes. Activity tests begin with start,
 * which seeds the server and idles the main looper until MainActivity's network callback has put a
 * fragment on screen. complete then fakes a download result and its broadcast.
 */
package com.talbezo.sexyjokes;

import static android.app.DownloadManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.TextView;

import com.talbezo.sexyjokes.activities.MainActivity;
import com.talbezo.sexyjokes.adapter.BhajanAdapter;
import com.talbezo.sexyjokes.fragment.MusicPlayerFragment;
import com.talbezo.sexyjokes.preferences.Ramayan_Preference;
import com.talbezo.sexyjokes.retrofit.ApiClient;
import com.talbezo.sexyjokes.retrofit.ApiInterface;
import com.talbezo.sexyjokes.utilities.NetworkCheck;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own server. stop shuts it
     * down afterwards so the next server can bind again.
     */
    private final ContentServer server = new ContentServer();
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    public AppTest() throws Exception {
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void eachCallReturnsTheServersItemsPageByPage() throws Exception {
        // Each path gets one item whose url and text are the path name itself. Joining the first
        // item of every call, in this order, must therefore give back this string.
        String paths = "get_wallpapers get_bhajan_aarti get_dharam_gyan get_new_release get_seasons_episodes get_epis_chapters";
        for (String path : paths.split(" ")) {
            server.add(path, "{\"url\":\"" + path + "\",\"text\":\"" + path + "\"}");
        }
        // These ten items make eleven on get_bhajan_aarti. Page 1 holds the path item and titles 1
        // to 9, and page 2 holds only title 10.
        for (int i = 1; i <= 10; i++) {
            server.add("get_bhajan_aarti", "{\"title\":\"" + i + "\"}");
        }
        ApiInterface api = ApiClient.getApiInterface(context);
        assertEquals(paths, api.getWallpaper("1", "1").execute().body().user_data.get(0).url
                + " " + api.getBhajan("1", "1").execute().body().user_data.get(0).url
                + " " + api.getDharmGyaan("1", "1").execute().body().user_data.get(0).text
                + " " + api.getNewRelease().execute().body().user_data.get(0).url
                + " " + api.getEpisodes("1", "1").execute().body().user_data.get(0).url
                + " " + api.getEpicsData("1", "1").execute().body().user_data.get(0).text);
        // The second argument is the page, so page 2 starts at the eleventh item.
        assertEquals("10", api.getBhajan("1", "2").execute().body().user_data.get(0).title);
    }

    @Test
    public void preferencesReadEachTextBackUnderItsOwnKey() {
        Ramayan_Preference preference = new Ramayan_Preference(context);
        // The getters are static, yet they must read what this instance saves. Before any save, a
        // getter gives an empty string.
        assertEquals("", Ramayan_Preference.getKrishna_gyaan());
        preference.saveMahabharatText("a");
        preference.saveMahabharat_Video("b");
        preference.saveKrishnaGyaan("c");
        preference.saveKrishnaWallpaper("d");
        assertEquals("abcd", Ramayan_Preference.getMahabharat_Text() + Ramayan_Preference.getMahabharat_Video()
                + Ramayan_Preference.getKrishna_gyaan() + Ramayan_Preference.getKrishna_wallpaper());
    }

    @Test
    public void networkCheckIsFalseWithNoNetwork() {
        // Robolectric starts with an active network, and clearing it must turn the check false.
        assertTrue(NetworkCheck.IsConnected(context));
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(NetworkCheck.IsConnected(context));
    }

    private void start() {
        // Neither item sets download_status, so both rows start with a visible download button.
        server.add("get_bhajan_aarti", "{\"title\":\"A\",\"url\":\"http://a\"}", "{\"title\":\"B\",\"url\":\"http://b\"}");
        // Download ids restart at 0 in each test, the app's statics stay.
        BhajanAdapter.reference = MusicPlayerFragment.reference = -1;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list arrives through an enqueued Retrofit call, so the looper is idled until the
        // response has placed a fragment.
        while (shown() == null) {
            ShadowLooper.idleMainLooper();
        }
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private View row(int index) {
        // Builds a new, unattached row from the adapter, so it reflects the item state at the
        // moment of the call.
        return ((ListFragment) shown()).getListAdapter().getView(index, null, null);
    }

    // The title, then " Download" while that button shows.
    private static String text(View view) {
        return ((TextView) view.findViewById(R.id.title)).getText() + (view.findViewById(R.id.download).getVisibility() == View.VISIBLE ? " Download" : "");
    }

    /**
     * id and broadcastId are separate so a test can announce a different download from the one
     * whose status it set.
     */
    private void complete(long id, int status, long broadcastId) {
        shadowOf(shadowOf(context.getSystemService(DownloadManager.class)).getRequest(id)).setStatus(status);
        context.sendBroadcast(new Intent(ACTION_DOWNLOAD_COMPLETE).putExtra(EXTRA_DOWNLOAD_ID, broadcastId));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void downloadFromThePlayerRebuildsItAtTheSameSong() {
        start();
        ((ListFragment) shown()).getListView().performItemClick(row(1), 1, 1);
        ShadowLooper.idleMainLooper();
        // The player reuses the row layout, and B is not downloaded yet.
        assertEquals("B Download", text(shown().getView()));
        shown().getView().findViewById(R.id.download).performClick();
        // The player's own id is used here, while BhajanAdapter.reference is still -1 from start.
        complete(MusicPlayerFragment.reference, STATUS_SUCCESSFUL, MusicPlayerFragment.reference);
        // After success, the player is expected to show B again with its button hidden.
        assertEquals("B", text(shown().getView()));
    }

    @Test
    public void startShowsTheListThatItsDownloadsRebuild() {
        start();
        assertEquals(2, ((ListFragment) shown()).getListAdapter().getCount());
        assertEquals("A Download, B Download", text(row(0)) + ", " + text(row(1)));
        // Taps the button on a row the test built itself, which still sets BhajanAdapter.reference
        // and position.
        row(1).findViewById(R.id.download).performClick();
        Fragment list = shown();
        // A success broadcast for a different id must change nothing.
        complete(BhajanAdapter.reference, STATUS_SUCCESSFUL, BhajanAdapter.reference + 1);
        // A failure for the tracked id must show a toast and keep B's button.
        complete(BhajanAdapter.reference, STATUS_FAILED, BhajanAdapter.reference);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertEquals("B Download", text(row(1)));
        // Success for the tracked id must swap in a new list fragment that hides only B's button.
        complete(BhajanAdapter.reference, STATUS_SUCCESSFUL, BhajanAdapter.reference);
        assertNotSame(list, shown());
        assertEquals("A Download, B", text(row(0)) + ", " + text(row(1)));
    }
}
