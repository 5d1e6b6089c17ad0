// The start: does the phone's part in opening the UPDATES screen, then the screen runs itself.
import com.evlelix.dream11_tips.UPDATES;

public class OpenUpdatesScreen {
    public static void main(String[] args) {
        new UPDATES().onCreate();
    }
}
