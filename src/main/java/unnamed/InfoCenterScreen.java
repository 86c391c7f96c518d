/*
 * Static information form with joining instructions and contact details. Every item is appended
 * once in the constructor, and the only interaction is the back command to the home screen.
 * Because the midlet caches this form, the text is built once per session.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class InfoCenterScreen extends Form implements CommandListener {

    private AstroMIDlet midlet;
    private Command backCommand;

    public InfoCenterScreen(AstroMIDlet midlet) {
        super("Info Center:");
        this.midlet = midlet;
        buildItems();
    }

    private void buildItems() {
        append(new StringItem("CARA BERGABUNG :", ""));
        // The text shows the registration message format: fields separated by '#', with city and
        // province joined by a comma, followed by the number to send it to.
        append(new StringItem("", "KETIK:\r\n"
                + "DAFTAR#NAMA#KOTA,PROV#NoHP\r\n"
                + "Cth: DAFTAR#ABC-CELL#KENDAL,JATENG#080000000003\r\n"
                + "Kirim Ke : 080000000001"));
        // Empty item used as a spacer between the instructions and the description.
        append(new StringItem("", ""));
        append(new StringItem("CONTOH-PULSA", "www.contoh-pulsa.example Adalah Distributor Pulsa Elektrik All Operator GSM dan CDMA. Menyediakan Produk Pulsa Elektronik dengan sistem satu deposit untuk pengisian multi operator (All Operator), transaksi langsung ke server sehingga dapat dilakukan 24 jam non stop setiap hari secara realtime. Mari bergabung bersama kami. CS Konsultasi Siap Membantu Anda.\r\n"
                + "Bagi Anda yang kesulitan mengunakan Aplikasi ini silahkan Download Brosur Panduannya di www.contoh-pulsa.example"));
        append(new StringItem("Website :", "www.contoh-pulsa.example"));
        append(new StringItem("Call/SMS", "080000000002\r\n"
                + "080000000001"));
        append(new StringItem("Transaksi Support", "24 Jam Non Stop"));
        backCommand = new Command("Kembali", Command.EXIT, 0);
        addCommand(backCommand);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == backCommand) {
            midlet.showHome();
        }
    }
}
