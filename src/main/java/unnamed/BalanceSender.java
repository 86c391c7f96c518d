/*
 * Runs on its own thread for BalanceTransferScreen. It builds the SMS text from the PIN and the
 * chosen product group's name, then passes it with the confirmation value to the MIDlet's sendSms.
 * It advances the three-step gauge after each stage before close reports success.
 */
package unnamed;

/**
 * Background send for BalanceTransferScreen, reported to the progress form in three steps.
 */
class BalanceSender implements Runnable {

    private final BalanceTransferScreen screen;

    BalanceSender(BalanceTransferScreen screen) {
        this.screen = screen;
    }

    public void run() {
        try {
            BalanceTransferScreen.getProgressForm(screen).setProgress(3);
            BalanceTransferScreen.getProgressForm(screen).setStep(1);
            String code = SmsCodeBuilder.buildGroupCode(BalanceTransferScreen.getPin(screen), BalanceTransferScreen.getProductGroup(screen).getName());
            BalanceTransferScreen.getProgressForm(screen).setStep(2);
            BalanceTransferScreen.getAppMidlet(screen).sendSms(BalanceTransferScreen.getConfirmation(screen), code, "04.9", BalanceTransferScreen.getSelf(screen));
            BalanceTransferScreen.getProgressForm(screen).setStep(3);
            BalanceTransferScreen.getProgressForm(screen).close();
        } catch (Exception e) {
            screen.showException("Gagal mengirim SMS", e);
        }
    }
}
