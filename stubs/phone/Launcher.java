package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.telvovel.screenmirroringconnectmobile.CLFT_MainActivity;
import com.telvovel.screenmirroringconnectmobile.R;
import com.telvovel.screenmirroringconnectmobile.image.CLFT_Album;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

/**
 * The phone's part under Robolectric, for the README's start command (mvn test -Dtest=Launcher
 * -Dfolder=DIR [-Dname=TEXT]): registers the MediaStore stand-in, adds each file of DIR to it,
 * starts CLFT_MainActivity, types TEXT (DIR's name by default), taps Images and the last image,
 * goes back, taps Videos and the last video, and prints what each screen shows. Every screen and
 * decision is the app's own code.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void run() throws Exception {
        File folder = new File(System.getProperty("folder"));
        MediaStoreStandIn.register();
        File[] files = folder.listFiles();
        Arrays.sort(files);
        for (File file : files) {
            MediaStoreStandIn.scan(file.getAbsolutePath());
        }
        CLFT_MainActivity main = Robolectric.setupActivity(CLFT_MainActivity.class);
        EditText etFolderName = main.findViewById(R.id.etFolderName);
        Button btnImages = main.findViewById(R.id.btnImages);
        Button btnVideos = main.findViewById(R.id.btnVideos);
        System.out.println("Main screen: [" + etFolderName.getHint() + "] [" + btnImages.getText() + "] ["
                + btnVideos.getText() + "], ScreenWidth " + CLFT_MainActivity.ScreenWidth + " px");
        String name = System.getProperty("name", folder.getName());
        System.out.println("Typed \"" + name + "\", tapped " + btnImages.getText());
        etFolderName.setText(name);
        btnImages.performClick();
        Activity images = open(main);
        GridView grid = images.findViewById(R.id.gvFolderImages);
        if (tapLast("Image grid", grid)) {
            Activity viewer = open(images);
            ViewPager pager = viewer.findViewById(R.id.viewPager);
            System.out.println("Image viewer: page " + (pager.getCurrentItem() + 1) + " of "
                    + pager.getAdapter().getCount() + ", " + path(grid, pager.getCurrentItem()));
            viewer.findViewById(R.id.btnBack).performClick();
            System.out.println("Back: viewer closed " + viewer.isFinishing());
        }
        // performClick on btnBack only marks the grid as finishing; unlike Android, Robolectric
        // resumes no earlier screen afterwards.
        images.findViewById(R.id.btnBack).performClick();
        System.out.println("Back: image grid closed " + images.isFinishing() + "; tapped " + btnVideos.getText());
        btnVideos.performClick();
        Activity videos = open(main);
        if (tapLast("Video grid", videos.findViewById(R.id.gvFolderVideos))) {
            VideoView videoView = open(videos).findViewById(R.id.videoView);
            System.out.println("Video player: playing " + shadowOf(videoView).getVideoPath());
        }
    }

    /** Starts, as the phone does, the activity that the given one asked for last. */
    @SuppressWarnings("unchecked")
    public static Activity open(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the new activity through create, start and resume while the caller stays
        // resumed, whereas Android pauses and stops the calling activity once another covers it.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static String path(GridView grid, int position) {
        return ((CLFT_Album) grid.getItemAtPosition(position)).strImagePath;
    }

    private static boolean tapLast(String screen, GridView grid) {
        int count = grid.getCount();
        System.out.println(screen + ": " + count + " item(s)");
        for (int i = 0; i < count; i++) {
            System.out.println("  " + (i + 1) + ". " + path(grid, i));
        }
        if (count > 0) {
            System.out.println("Tapped item " + count);
            grid.performItemClick(grid.getChildAt(count - 1), count - 1, count - 1);
        }
        return count > 0;
    }
}
