/*
 * Boots the MIDlet once for the whole class and captures everything printed to standard output,
 * line by line. Before each test it returns to the home menu, zeroes the SMS connection's outage
 * and delay settings, and drops the captured lines. Each test acts only through the display: the
 * helpers find the list, form or alert on show, set its item, fire its command, and wait for the
 * display to change, so every step starts from the screen the previous one led to. A flow passes
 * when exactly one captured line starting "SMS " names CENTRE and the expected text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.mibelix.astropulsa.AstroMIDlet;

/**
 * Drives the real AstroMIDlet, booted once in MicroEmulator's Headless, as a user does: menu
 * entries picked, forms filled, commands pressed, and the SMS that the stand-in prints read back.
 */
public class AstroMIDletTest {
    /**
     * The tests pick this entry on the last form of every flow. Each expected line is "SMS " +
     * CENTRE + ": " + text, so this choice sets the number each captured SMS line names.
     */
    private static final String CENTRE = "081200000001";
    /**
     * The output stream fills this from whatever thread prints, and the test thread reads it, so
     * every access locks on the list itself.
     */
    private static final List<String> printed = new ArrayList<String>();
    /**
     * Distinct screen titles seen during boot, in first-seen order.
     */
    private static final List<String> titlesAtStart = new ArrayList<String>();
    private static Display display;

    @BeforeClass
    public static void boot() throws Exception {
        final PrintStream out = System.out;
        // Each byte goes to the real output first, then is cast to char and buffered until a
        // newline, so the bytes of a multi-byte character become separate chars.
        System.setOut(new PrintStream(new OutputStream() {
            private final StringBuilder line = new StringBuilder();

            public void write(int b) {
                out.write(b);
                // The newline ends the line and is not stored: printing "SMS 0812: K.1234\n" adds
                // "SMS 0812: K.1234" to printed.
                if (b != '\n') {
                    line.append((char) b);
                    return;
                }
                synchronized (printed) {
                    printed.add(line.toString());
                }
                line.setLength(0);
            }
        }, true));
        Thread host = new Thread(new Runnable() {
            public void run() {
                // The tests read ProductCatalog and set Connection's statics directly, which
                // reaches the MIDlet only when both run on the same loaded classes.
                Headless.main(new String[] {"--usesystemclassloader", "com.mibelix.astropulsa.AstroMIDlet"});
            }
        });
        // As a daemon, this thread does not keep the JVM alive once the tests finish.
        host.setDaemon(true);
        host.start();
        // One 20-second budget covers both waits below. When it runs out the loops just stop, so a
        // boot that never reaches home shows up as a failure in a later check, not here.
        long end = System.currentTimeMillis() + 20000;
        while (MIDletBridge.getCurrentMIDlet() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        display = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
        // Polls every 20 ms and records each new title; the splash stays up for SplashScreen's
        // 2000 ms delay, so at least one poll sees it.
        while (!titlesAtStart.contains("Menu Utama") && System.currentTimeMillis() < end) {
            Displayable current = display.getCurrent();
            if (current != null && !titlesAtStart.contains(current.getTitle())) {
                titlesAtStart.add(current.getTitle());
            }
            Thread.sleep(20);
        }
    }

    @Before
    public void home() throws Exception {
        ((AstroMIDlet) MIDletBridge.getCurrentMIDlet()).showHome();
        // Waiting here makes each test start from the home menu even if the previous one ended
        // elsewhere.
        awaitTitle("Menu Utama");
        // These are reset before every test so the outages and delay set by the failure tests do
        // not carry into the next one.
        org.microemu.cldc.sms.Connection.outages = 0;
        org.microemu.cldc.sms.Connection.openDelayMillis = 0;
        // Cleared only after home is on show, so lines printed while the previous test wound down
        // are not counted.
        forget();
    }

    // ---- each flow, once ----

    @Test
    public void startShowsSplashThenHomeWithTheCatalogLoaded() throws Exception {
        // Each title is recorded once, so this also shows that the polls saw no third title
        // between splash and home.
        assertEquals("[Sinar Pulsa, Menu Utama]", titlesAtStart.toString());
        // This is the catalog singleton the running MIDlet loaded, not one built by the test.
        Vector groups = ProductCatalog.getInstance().getGroups();
        assertEquals(4, groups.size());
        ProductGroup first = (ProductGroup) groups.elementAt(0);
        assertEquals("TSEL", first.getName());
        assertEquals("Telkomsel", first.getDescription());
        assertEquals(4, first.getItems().size());
        assertEquals("S5", ((ProductItem) first.getItems().elementAt(0)).getId());
        assertEquals(2, ((ProductGroup) groups.elementAt(3)).getItems().size());
    }

    @Test
    public void aboutAndInfoCenterGoBackHome() throws Exception {
        open("Tentang Aplikasi");
        awaitTitle("Tentang Aplikasi");
        // Each page is left by its EXIT command; the following open then waits for the home list.
        press(Command.EXIT);
        open("Info Center");
        awaitTitle("Info Center:");
        press(Command.EXIT);
        awaitTitle("Menu Utama");
    }

    @Test
    public void sellCredit() throws Exception {
        open("Isi Pulsa");
        // Group and product are ChoiceGroup forms. The expected text is product, phone and PIN
        // joined by dots: I10.081234567890.1234.
        choose("Indosat");
        choose("I10");
        type("081234567890");
        type("1234");
        assertSent("I10.081234567890.1234");
    }

    @Test
    public void priceOfAnOperator() throws Exception {
        open("Cek Harga");
        choose("XL Axiata");
        type("1234");
        assertSent("G.XL.1234");
    }

    @Test
    public void priceList() throws Exception {
        open("Daftar Harga");
        type("1234");
        assertSent("K.1234");
    }

    @Test
    public void transferBalance() throws Exception {
        // Entries are picked one menu level at a time; "Transfer Saldo" belongs to the submenu the
        // first pick opens.
        open("Transfer & Cek Saldo", "Transfer Saldo");
        type("D01");
        type("50000");
        type("1234");
        assertSent("TD.D01.50000.1234");
    }

    @Test
    public void ownBalance() throws Exception {
        open("Transfer & Cek Saldo", "Cek Saldo Agen");
        type("1234");
        assertSent("S.1234");
    }

    @Test
    public void markupAllProducts() throws Exception {
        open("Markup Produk", "Semua Produk");
        type("D01");
        type("200");
        type("1234");
        assertSent("D01.200.1234");
    }

    @Test
    public void markupOneProduct() throws Exception {
        open("Markup Produk", "Per-Produk");
        type("S10");
        type("D01");
        type("150");
        type("1234");
        assertSent("MS.S10.D01.150.1234");
    }

    @Test
    public void changePin() throws Exception {
        open("Administrasi", "Ganti PIN");
        type("5678");
        type("1234");
        assertSent("PAR.1234.5678");
    }

    @Test
    public void ticketDeposit() throws Exception {
        open("Administrasi", "Ambil Tiket");
        type("2");
        type("1234");
        assertSent("TIKET.2.1234");
    }

    @Test
    public void parallelNumber() throws Exception {
        open("Administrasi", "Pararel No HP");
        type("081298765432");
        type("1234");
        assertSent("S.081298765432.1.1234");
    }

    @Test
    public void registerDownline() throws Exception {
        open("Administrasi", "Tambah Downline");
        type("ABC-CELL");
        type("KENDAL");
        type("081298765432");
        // Registration joins name, city and phone with # instead of dots, and there is no PIN form
        // before the centre choice.
        assertSent("DAFTAR#ABC-CELL#KENDAL#081298765432");
    }

    @Test
    public void recap() throws Exception {
        open("Administrasi", "Rekap Trx");
        type("1234");
        assertSent("REKAP.1234");
    }

    @Test
    public void downlineBalance() throws Exception {
        // The label must match the menu exactly as spelled, since open compares strings with
        // equals.
        open("Administrasi", "Info Downline", "Cek Saldo Dwonline");
        type("D01");
        type("1234");
        assertSent("S.D01.1234");
    }

    @Test
    public void downlineHistory() throws Exception {
        // This menu entry is a single space, and open matches it like any other label.
        open("Administrasi", "Info Downline", " ");
        type("D01");
        type("1234");
        assertSent("H.D01.1234");
    }

    @Test
    public void serverInfo() throws Exception {
        open("Administrasi", "Info Server");
        type("1234");
        assertSent("INFO.1234");
    }

    @Test
    public void complaint() throws Exception {
        open("Komplain");
        type("Pulsa I10 belum masuk");
        // The typed text is sent unchanged, with no code or PIN added.
        assertSent("Pulsa I10 belum masuk");
    }

    // ---- input checks, back commands and send failures ----

    @Test
    public void inputChecksAlertAndKeepTheForm() throws Exception {
        open("Transfer & Cek Saldo", "Transfer Saldo");
        Displayable idForm = display.getCurrent();
        // Empty text has length 0, which is below the minimum length 2, so an alert appears and
        // the same form object comes back on show.
        type("");
        awaitAlert("Isi minimal 2 karakter");
        awaitCurrent(idForm);
        type("D01");
        Displayable amountForm = display.getCurrent();
        // "0" passes the length check but is below the minimum value 1.
        type("0");
        awaitAlert("Nilai minimal 1");
        awaitCurrent(amountForm);
        type("10");
        Displayable pinForm = display.getCurrent();
        type("123");
        awaitAlert("Isi minimal 4 karakter");
        awaitCurrent(pinForm);
        // Three BACK presses from the PIN form are expected to end on the home menu.
        press(Command.BACK);
        press(Command.BACK);
        press(Command.BACK);
        awaitTitle("Menu Utama");
    }

    @Test
    public void backStepsOneFormAndBatalLeavesTheWizard() throws Exception {
        open("Isi Pulsa");
        Displayable groupForm = display.getCurrent();
        choose("Axis");
        Displayable productForm = display.getCurrent();
        choose("AX5");
        // BACK from the form after the product choice must bring back the very same product form
        // object.
        press(Command.BACK);
        awaitCurrent(productForm);
        press(Command.BACK);
        awaitCurrent(groupForm);
        press(Command.BACK);
        awaitTitle("Menu Utama");
    }

    @Test
    public void kembaliInAnAdminWizardGoesToTheAdminMenu() throws Exception {
        open("Administrasi", "Ambil Tiket");
        type("2");
        // BACK on the PIN form of this admin flow is expected to land on the Administrasi menu,
        // not on the amount form.
        press(Command.BACK);
        awaitTitle("Administrasi");
        press(Command.EXIT);
        awaitTitle("Menu Utama");
    }

    @Test
    public void refusedCentreGivesTheErrorAlertThenHome() throws Exception {
        open("Daftar Harga");
        type("1234");
        // Choosing this entry instead of CENTRE on the last form is expected to end with "Unknown
        // Error", no SMS line, and home after the alert.
        choose("..........");
        dismiss(awaitAlert("Unknown Error"));
        awaitTitle("Menu Utama");
        assertEquals(0, sent().size());
    }

    @Test
    public void networkFailuresAreRetriedThenReported() throws Exception {
        // With 3 outages the send is still expected to go out, so retries absorb three failures;
        // with 4, the alert reads "No network" and nothing is sent.
        org.microemu.cldc.sms.Connection.outages = 3;
        open("Daftar Harga");
        type("1234");
        assertSent("K.1234");

        // The first half's SMS line is dropped so that sent() sees only the second attempt.
        forget();
        org.microemu.cldc.sms.Connection.outages = 4;
        open("Daftar Harga");
        type("1234");
        choose(CENTRE);
        dismiss(awaitAlert("No network"));
        awaitTitle("Menu Utama");
        assertEquals(0, sent().size());
    }

    @Test
    public void noAnswerIn30SecondsIsATimeOut() throws Exception {
        // Opening takes 31 s here, so the alert gets up to 35 s instead of the usual 5.
        org.microemu.cldc.sms.Connection.openDelayMillis = 31000;
        open("Daftar Harga");
        type("1234");
        choose(CENTRE);
        Alert alert = (Alert) await(Alert.class, 35000);
        assertEquals("Time out", alert.getString());
        dismiss(alert);
        // The late send still goes out; its result finds no caller waiting.
        long end = System.currentTimeMillis() + 5000;
        while (sent().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals(1, sent().size());
        awaitTitle("Menu Utama");
    }

    // ---- helpers: what a user does ----

    /** Picks each entry in turn from the list on show. */
    private static void open(String... entries) throws Exception {
        for (int e = 0; e < entries.length; e++) {
            javax.microedition.lcdui.List list = (javax.microedition.lcdui.List) await(javax.microedition.lcdui.List.class, 5000);
            // The loop has no break, so with duplicate labels the last match wins; an index of -1
            // fails the assert.
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.getString(i).equals(entries[e])) {
                    index = i;
                }
            }
            assertTrue("no entry " + entries[e] + " in " + list.getTitle(), index >= 0);
            list.setSelectedIndex(index, true);
            // SELECT_COMMAND is what MIDP delivers for a pick in an implicit list; awaitChange
            // holds the loop until the next menu or form replaces this one.
            commandAction(javax.microedition.lcdui.List.SELECT_COMMAND, list);
            awaitChange(list);
        }
    }

    /** Types into the text field of the form on show and presses its right command. */
    private static void type(String text) throws Exception {
        // Expects the text field to be the form's first item, as TextInputForm appends it; the
        // OK-type command is that form's right command.
        Form form = (Form) await(Form.class, 5000);
        ((TextField) form.get(0)).setString(text);
        commandAction(command(form, Command.OK), form);
        // When the input fails a check, the change this waits for is the alert replacing the form.
        awaitChange(form);
    }

    /** Selects an entry of the choice on show and presses its right command. */
    private static void choose(String entry) throws Exception {
        Form form = (Form) await(Form.class, 5000);
        // Item 0 must be a ChoiceGroup; any other first item fails with a ClassCastException.
        ChoiceGroup choice = (ChoiceGroup) form.get(0);
        int index = -1;
        for (int i = 0; i < choice.size(); i++) {
            if (choice.getString(i).equals(entry)) {
                index = i;
            }
        }
        assertTrue("no choice " + entry, index >= 0);
        choice.setSelectedIndex(index, true);
        commandAction(command(form, Command.OK), form);
        awaitChange(form);
    }

    /** Picks the first centre and checks the SMS sent, the success alert and the way home. */
    private static void assertSent(String text) throws Exception {
        // The send runs on other threads, so the SMS line is polled for up to 10 s.
        choose(CENTRE);
        long end = System.currentTimeMillis() + 10000;
        while (sent().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Comparing the whole list also checks that exactly one SMS line was printed since forget.
        assertEquals("[SMS " + CENTRE + ": " + text + "]", sent().toString());
        dismiss(awaitAlert("SMS sukses terkirim"));
        awaitTitle("Menu Utama");
    }

    private static void press(int commandType) throws Exception {
        Displayable current = display.getCurrent();
        // Fires the first command of that type on the current screen, then requires the screen to
        // be replaced.
        commandAction(command(current, commandType), current);
        awaitChange(current);
    }

    private static void dismiss(Alert alert) {
        // Fires DISMISS_COMMAND directly and does not wait, so callers wait for the next screen
        // themselves.
        commandAction(Alert.DISMISS_COMMAND, alert);
    }

    private static void forget() {
        synchronized (printed) {
            printed.clear();
        }
    }

    private static List<String> sent() {
        List<String> lines = new ArrayList<String>();
        synchronized (printed) {
            for (String line : printed) {
                // Only lines starting "SMS " count; all other captured output is ignored.
                if (line.startsWith("SMS ")) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    private static void commandAction(Command command, Displayable displayable) {
        // Delivers the command as if it were pressed, through MicroEmulator's display access
        // rather than a key event.
        MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(command, displayable);
    }

    private static Command command(Displayable displayable, int type) throws Exception {
        // getCommands is not public on Displayable, hence the reflective lookup and setAccessible.
        Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        Vector commands = (Vector) getCommands.invoke(displayable);
        for (int i = 0; i < commands.size(); i++) {
            Command command = (Command) commands.elementAt(i);
            // The first command of the matching type is returned, so a second command of the same
            // type on one screen is never reached.
            if (command.getCommandType() == type) {
                return command;
            }
        }
        throw new AssertionError("no command of type " + type + " on " + displayable.getTitle());
    }

    private static Alert awaitAlert(String text) throws Exception {
        Alert alert = (Alert) await(Alert.class, 5000);
        assertEquals(text, alert.getString());
        return alert;
    }

    private static Displayable await(Class<?> type, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!type.isInstance(display.getCurrent())) {
            // The deadline is checked before each sleep, so the failure message names the screen
            // actually on show.
            assertTrue("no " + type.getSimpleName() + " on show but " + display.getCurrent(), System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        return display.getCurrent();
    }

    private static void awaitTitle(String title) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // A null current screen counts as not there yet.
        while (display.getCurrent() == null || !title.equals(display.getCurrent().getTitle())) {
            assertTrue("not " + title + " on show", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private static void awaitCurrent(Displayable displayable) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (display.getCurrent() != displayable) {
            assertTrue("the form did not come back", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private static void awaitChange(Displayable displayable) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        // The wait ends on any change of identity, so any different screen, an alert included,
        // ends it.
        while (display.getCurrent() == displayable) {
            assertTrue("still on " + displayable.getTitle(), System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
