/*
 * Reads the name, city and phone a RegistrationScreen collected and turns them into one SMS text
 * with SmsCodeBuilder. It passes that text to the midlet's sendSms with the screen's confirmation
 * value as the first argument and the screen itself last.
 */
package unnamed;

/**
 * Background send for RegistrationScreen, reported to the progress form in three steps.
 */
class RegistrationSender implements Runnable {

    private final RegistrationScreen screen;

    RegistrationSender(RegistrationScreen screen) {
        this.screen = screen;
    }

    public void run() {
        try {
            // The 3 given here matches the three setStep calls that follow.
            RegistrationScreen.getProgressForm(screen).setProgress(3);
            RegistrationScreen.getProgressForm(screen).setStep(1);
            String code = SmsCodeBuilder.buildRegisterCode(RegistrationScreen.getName(screen), RegistrationScreen.getCity(screen), RegistrationScreen.getPhone(screen));
            RegistrationScreen.getProgressForm(screen).setStep(2);
            RegistrationScreen.getAppMidlet(screen).sendSms(RegistrationScreen.getConfirmation(screen), code, "04.9", RegistrationScreen.getSelf(screen));
            RegistrationScreen.getProgressForm(screen).setStep(3);
            RegistrationScreen.getProgressForm(screen).close();
        } catch (Exception e) {
            // Any call above that throws lands here, so a failed build or send skips step 3 and
            // close().
            screen.showException("Gagal mengirim SMS", e);
        }
    }
}
