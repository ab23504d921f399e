/*
 * Opens the login window alone on an API object with a 200 ms timeout, with no router to answer.
 * It presses Login and expects the text that HCPExceptionString gives for code 106.
 */
package obmelor;

import static obmelor.GuiTestSupport.onEdt;

import org.junit.Test;

import symevan.HCPCommand;

/** The login window on its own, with no main window, and no router answering. */
public class LoginFrameTest {

    @Test
    public void loginWithoutAnswerShowsTheTimeout() throws Exception {
        final HCPCommand api = new HCPCommand("127.0.0.1");
        // The short timeout keeps the unanswered request brief.
        api.API_TIMEOUT_MS = 200;
        final LoginFrame[] frame = new LoginFrame[1];
        onEdt(() -> frame[0] = new LoginFrame(api));
        final LoginPanel login = (LoginPanel) GuiTestSupport.field(frame[0], "loginPanel");
        onEdt(() -> login.setPassword("admin"));
        GuiTestSupport.click(login, "loginButton");
        GuiTestSupport.closeDialog(HCPExceptionString.getDescription(106));
    }
}
