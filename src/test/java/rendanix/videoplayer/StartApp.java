package rendanix.videoplayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import rendanix.videoplayer.Activity.MainActivity;

/**
 * Starts the app under Robolectric with a media store holding the files under -Dvideos=DIR and
 * prints what its two lists show: mvn test -Dtest=StartApp -Dvideos=DIR
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Device.registerMediaStore();
        try (Stream<Path> files = Files.walk(Paths.get(System.getProperty("videos", ".")))) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Device.addVideo(file.toAbsolutePath().toString(), 0, Files.size(file));
            }
        }
        MainActivity activity = Device.start();
        System.out.println("All videos:");
        Device.rows(activity.findViewById(R.id.listview_video)).forEach(System.out::println);
        System.out.println("Folders:");
        Device.rows(activity.findViewById(R.id.listview_folders)).forEach(System.out::println);
    }
}
