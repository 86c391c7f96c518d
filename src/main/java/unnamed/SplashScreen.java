package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

/**
 * Welcome page shown while the catalog loads; it goes home after a short delay.
 */
public class SplashScreen extends Form {
    private static final long DELAY_MILLIS = 2000;

    public SplashScreen(final AstroMIDlet midlet) {
        super("Sinar Pulsa");
        append(new StringItem("", "Selamat Datang di Aplikasi Sinar Pulsa"));
        // A one-shot timer goes home 2000 ms after construction, on the timer's thread, whatever
        // is on show at that moment.
        new Timer().schedule(new TimerTask() {
            public void run() {
                midlet.showHome();
            }
        }, DELAY_MILLIS);
    }
}
