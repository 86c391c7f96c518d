/*
 * Builds a fixed information form of six labelled text items and one back command that returns to
 * the MIDlet's home screen. The form is its own command listener, so choosing the back command
 * calls commandAction on this same object.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class AboutForm extends Form implements CommandListener {
    private AstroMIDlet midlet;
    private Command backCommand;

    public AboutForm(AstroMIDlet midlet) {
        super("Tentang Aplikasi");
        this.midlet = midlet;

        // Items and the listener are set up once, in the constructor; showing the same instance
        // again does not rebuild them.
        buildContent();
    }

    private void buildContent() {
        StringItem s0 = new StringItem("Tentang Apps Sinar Pulsa", "");
        StringItem s1 = new StringItem("", "Aplikasi Sinar Pulsa memudahkan transaksi isi pulsa, cek saldo, ganti pin, cek harga dasar, Mendaftarkan agen, Transfer Deposit, Deposit sistem Tiket dan banyak lainnya. Anda akan mudah bertransaksi hanya dengan mengisi kolom-kolom yang tersedia..");
        // An empty item between the description and the contact rows, used only as a visual gap.
        StringItem s2 = new StringItem("", "");
        StringItem s3 = new StringItem("Website", "http://sinar-pulsa.example");
        StringItem s4 = new StringItem("Y!M", "sinarpulsa_cs");
        StringItem s5 = new StringItem("Lisensi", "freeware");

        this.append(s0);
        this.append(s1);
        this.append(s2);
        this.append(s3);
        this.append(s4);
        this.append(s5);

        // Typed EXIT, so the device decides where to place it among its soft keys.
        backCommand = new Command("Kembali", Command.EXIT, 0);

        this.addCommand(backCommand);
        this.setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d) {
        // An identity check is enough because backCommand is the only command added to this form.
        if (c == backCommand) {
            midlet.showHome();
        }
    }
}
