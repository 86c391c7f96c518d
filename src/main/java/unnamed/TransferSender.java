/*
 * Builds the text from a TransferScreen's downline id and PIN with buildSaleDetailCode. It passes
 * that text to the midlet's sendSms with the screen's confirmation value first and the screen
 * itself last.
 */
package unnamed;

/**
 * Background send for TransferScreen, reported to the progress form in three steps.
 */
class TransferSender implements Runnable {

    private final TransferScreen screen;

    TransferSender(TransferScreen screen) {
        this.screen = screen;
    }

    public void run() {
        try {
            // The three setStep calls that follow match this 3; every call reads the form through
            // the accessor.
            TransferScreen.getProgressForm(screen).setProgress(3);
            TransferScreen.getProgressForm(screen).setStep(1);
            String code = SmsCodeBuilder.buildSaleDetailCode(TransferScreen.getDownlineId(screen), TransferScreen.getPin(screen));
            TransferScreen.getProgressForm(screen).setStep(2);
            TransferScreen.getAppMidlet(screen).sendSms(TransferScreen.getConfirmation(screen), code, "04.9", TransferScreen.getSelf(screen));
            TransferScreen.getProgressForm(screen).setStep(3);
            TransferScreen.getProgressForm(screen).close();
        } catch (Exception e) {
            // Reached when building or sending throws; step 3 and close() are then skipped.
            screen.showException("Gagal mengirim SMS", e);
        }
    }
}
