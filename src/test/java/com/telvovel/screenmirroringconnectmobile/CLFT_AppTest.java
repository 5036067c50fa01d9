/*
 * Runs the app end to end under Robolectric: each test clicks a button or grid cell, lets
 * Launcher.open start whatever activity that click requested, and checks the new screen. The
 * expected lists show that a grid keeps only the rows of the typed folder whose files exist, in
 * scan order, and that a cell's position leads to the same entry on the next screen.
 */
package com.telvovel.screenmirroringconnectmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.telvovel.screenmirroringconnectmobile.image.CLFT_Album;
import com.telvovel.screenmirroringconnectmobile.image.CLFT_Glob;
import com.telvovel.screenmirroringconnectmobile.image.CLFT_Image_List_Activity;
import com.telvovel.screenmirroringconnectmobile.image.CLFT_Image_View_Activity;
import com.telvovel.screenmirroringconnectmobile.video.CLFT_Video_list_Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import phone.Launcher;
import phone.MediaStoreStandIn;

/**
 * The app from the launcher on: a folder "Camera" with three images and three videos, a row of
 * each kind whose file is gone, and a row of each kind in another folder.
 */
@RunWith(RobolectricTestRunner.class)
public class CLFT_AppTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File camera;
    private CLFT_MainActivity main;

    @Before
    public void setUp() throws Exception {
        // This is registered before any activity starts, so every list query in the test reaches a
        // new, empty table.
        MediaStoreStandIn.register();
        camera = tmp.newFolder("Camera");
        File other = tmp.newFolder("Other");
        // Images and videos are interleaved, and every name also goes into "Other", so the
        // expected lists check both the split by type and the filter by folder.
        for (String name : new String[]{"a.jpg", "1.mp4", "b.png", "2.mp4", "c.jpg", "3.mp4"}) {
            MediaStoreStandIn.scan(new File(camera, name).getPath());
            new File(camera, name).createNewFile();
            MediaStoreStandIn.scan(new File(other, name).getPath());
            new File(other, name).createNewFile();
        }
        // These rows have no file behind them; since each expected list holds three paths, the
        // grids must drop entries whose file is missing.
        MediaStoreStandIn.scan(camera + "/gone.jpg");
        MediaStoreStandIn.scan(camera + "/gone.mp4");
        // setupActivity takes the activity through resume, so ScreenWidth is already set when any
        // list opens.
        main = Robolectric.setupActivity(CLFT_MainActivity.class);
        ((EditText) main.findViewById(R.id.etFolderName)).setText("Camera");
    }

    private Activity openList(int buttonId) throws Exception {
        // The click must come first, because Launcher.open reads the intent that this click queued
        // on main's shadow.
        main.findViewById(buttonId).performClick();
        return Launcher.open(main);
    }

    private List<String> paths(GridView grid) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            paths.add(((CLFT_Album) grid.getItemAtPosition(i)).strImagePath);
        }
        return paths;
    }

    private Activity tap(Activity list, GridView grid, int position) throws Exception {
        // The position also serves as the row id, and getChildAt(position) gives the tapped cell
        // only while the grid shows from its first item, as it does with three entries.
        grid.performItemClick(grid.getChildAt(position), position, position);
        return Launcher.open(list);
    }

    @Test
    public void mainSetsScreenWidthAndOpensEachListWithTheTypedName() {
        assertEquals(main.getResources().getDisplayMetrics().widthPixels, CLFT_MainActivity.ScreenWidth);
        main.findViewById(R.id.btnImages).performClick();
        // getNextStartedActivity takes intents off a queue in order, so the second call gets the
        // video intent rather than the image intent again.
        Intent images = shadowOf(main).getNextStartedActivity();
        main.findViewById(R.id.btnVideos).performClick();
        Intent videos = shadowOf(main).getNextStartedActivity();
        assertEquals(CLFT_Image_List_Activity.class.getName(), images.getComponent().getClassName());
        assertEquals(CLFT_Video_list_Activity.class.getName(), videos.getComponent().getClassName());
        assertEquals("Camera", images.getStringExtra("name"));
        assertEquals("Camera", videos.getStringExtra("name"));
    }

    @Test
    public void imageGridShowsTheFolderImagesThatExistAndOpensTheViewerAtTheTappedOne() throws Exception {
        Activity list = openList(R.id.btnImages);
        GridView grid = list.findViewById(R.id.gvFolderImages);
        assertEquals(List.of(camera + "/a.jpg", camera + "/b.png", camera + "/c.jpg"), paths(grid));

        // Tapping index 1 must open the viewer on page 1 with all three images as pages, so the
        // viewer receives the whole list and not just the tapped image.
        Activity viewer = tap(list, grid, 1);
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        assertEquals(2, CLFT_Glob.intViewPagerPosition);
    }

    @Test
    public void videoGridShowsSquareThirdWidthCellsAndTheTappedVideoPlays() throws Exception {
        Activity list = openList(R.id.btnVideos);
        GridView grid = list.findViewById(R.id.gvFolderVideos);
        assertEquals(List.of(camera + "/1.mp4", camera + "/2.mp4", camera + "/3.mp4"), paths(grid));
        View icon = grid.getChildAt(0).findViewById(R.id.ivVideoIcon);
        // This uses integer division: a screen 1080 pixels wide gives 360-pixel cells, and the
        // square view makes the height match.
        assertEquals(CLFT_MainActivity.ScreenWidth / 3, icon.getWidth());
        assertEquals(icon.getWidth(), icon.getHeight());

        // Index 2 must play 3.mp4, so the grid and the player index the same list in the same
        // order.
        VideoView videoView = tap(list, grid, 2).findViewById(R.id.videoView);
        assertEquals(camera + "/3.mp4", shadowOf(videoView).getVideoPath());
    }

    @Test
    public void backClosesBothListsAndTheViewer() throws Exception {
        Activity images = openList(R.id.btnImages);
        Activity viewer = tap(images, images.findViewById(R.id.gvFolderImages), 0);
        Activity videos = openList(R.id.btnVideos);
        // The viewer closes first, then the image list, then the video list; each btnBack handler
        // must call finish, which isFinishing reports even though Robolectric keeps the object.
        for (Activity activity : new Activity[]{viewer, images, videos}) {
            activity.findViewById(R.id.btnBack).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void aVideoListThatWasLeftIsNotKeptAlive() throws Exception {
        main.findViewById(R.id.btnVideos).performClick();
        // The activity is built directly instead of through Launcher.open, so the test owns the
        // controller and can destroy it and drop its reference.
        ActivityController<CLFT_Video_list_Activity> videos = Robolectric.buildActivity(
                CLFT_Video_list_Activity.class, shadowOf(main).getNextStartedActivity()).setup();
        WeakReference<Activity> left = new WeakReference<>(videos.get());
        videos.get().findViewById(R.id.btnBack).performClick();
        videos.destroy();
        videos = null;
        // Up to ten rounds of about 100 ms each: sleep, run pending main-looper messages that may
        // still hold the activity, then ask for a collection; System.gc only requests one, hence
        // the retries.
        for (int i = 0; i < 10 && left.get() != null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            System.gc();
        }
        // Fails if any static field or queued callback still refers to the finished list.
        assertNull(left.get());
    }

    @Test
    public void isOnlineFollowsTheActiveNetwork() throws Exception {
        CLFT_Image_List_Activity images = (CLFT_Image_List_Activity) openList(R.id.btnImages);
        CLFT_Video_list_Activity videos = (CLFT_Video_list_Activity) openList(R.id.btnVideos);
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(images.isOnline() && videos.isOnline());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        // A network that is only connecting still counts as online, so isOnline must not require a
        // completed connection; with no active network, both lists report offline.
        assertTrue(images.isOnline() && videos.isOnline());
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(images.isOnline() || videos.isOnline());
    }

    @Test
    public void adRequestsAskForNonPersonalizedAds() throws Exception {
        CLFT_Image_List_Activity images = (CLFT_Image_List_Activity) openList(R.id.btnImages);
        CLFT_Image_View_Activity viewer = (CLFT_Image_View_Activity) tap(images,
                images.findViewById(R.id.gvFolderImages), 0);
        CLFT_Video_list_Activity videos = (CLFT_Video_list_Activity) openList(R.id.btnVideos);
        // Each screen that shows ads must build its request extras with "npa" set to "1".
        assertEquals("1", images.getNonPersonalizedAdsBundle().getString("npa"));
        assertEquals("1", viewer.getNonPersonalizedAdsBundle().getString("npa"));
        assertEquals("1", videos.getNonPersonalizedAdsBundle().getString("npa"));
    }
}
