package obmelor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import standin.RouterStandIn;

/** Helpers of the window tests: config.ini, the main window, fields and modal dialogs. */
class GuiTestSupport {

    /** Writes config.ini into the working directory: the shipped file, router at 127.0.0.1, then the given TAG, value pairs. */
    static void writeConfig(String... tagValues) throws IOException {
        writeConfigFile("config.ini", tagValues);
    }

    static void writeConfigFile(String name, String... tagValues) throws IOException {
        // Uses the basedir property when it is set, else two directories up from the working
        // directory.
        File shipped = new File(System.getProperty("basedir", "../.."), "config.ini");
        StringBuilder sb = new StringBuilder();
        try (BufferedReader in = new BufferedReader(new FileReader(shipped))) {
            for (String line; (line = in.readLine()) != null;) {
                // The tag is the text before the first space, so a line written "TAG=value" never
                // matches.
                String tag = line.split(" ")[0];
                // Every written config points the program at 127.0.0.1. A DEFAULT_ETH0_IP pair
                // given by the caller still wins, since the pairs are applied after.
                if (tag.equals("DEFAULT_ETH0_IP")) {
                    line = "DEFAULT_ETH0_IP = 127.0.0.1";
                }
                // Only tags already in the shipped file are replaced; other tags are never added.
                // A matching tag without a value after it throws.
                for (int i = 0; i < tagValues.length; i += 2) {
                    if (tag.equals(tagValues[i])) {
                        line = tag + " = " + tagValues[i + 1];
                    }
                }
                sb.append(line).append('\n');
            }
        }
        try (FileWriter out = new FileWriter(name)) {
            out.write(sb.toString());
        }
    }

    static String readConfig() throws IOException {
        return new String(java.nio.file.Files.readAllBytes(new File("config.ini").toPath()));
    }

    static MainFrame startMainFrame() throws Exception {
        // One-element array, so the frame built on the event thread can be read back here.
        final MainFrame[] mf = new MainFrame[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                mf[0] = new MainFrame();
                mf[0].setVisible(true);
            }
        });
        return mf[0];
    }

    /** Starts the window against the router and waits until its start-up requests and first poll are over. */
    static MainFrame startMainFrameOnRouter() throws Exception {
        final MainFrame mf = startMainFrame();
        // Lets the start-up requests run first; the first refresh would otherwise overlap them.
        Thread.sleep(1500);
        refreshUntil("router connected", () -> mf.statusTab.RefreshStatusTab(), () -> texts(mf).contains("|Connected|"));
        return mf;
    }

    /** Closes the window and its instance socket, so that another MainFrame can start in this JVM. */
    static void stopMainFrame(final MainFrame mf) throws Exception {
        // Polling stops before the window is disposed, so no poll runs against a closed window.
        mf.stopPollingThread();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                mf.dispose();
            }
        });
        // The static instance socket must be closed, or the next MainFrame in this JVM finds the
        // instance still running.
        MainFrame.ss.close();
    }

    static RouterStandIn startRouter() throws Exception {
        RouterStandIn router = new RouterStandIn("127.0.0.1", "admin");
        router.start();
        return router;
    }

    /** Waits until the condition holds. */
    static void waitUntil(String what, Callable<Boolean> condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        // The condition is checked before the clock, so a condition that already holds passes even
        // with a 1 ms timeout.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(100);
        }
    }

    /**
     * Refreshes until the condition holds, as a user presses Refresh again: the library's requests
     * from two threads at once can fail on the sequence number check (a known client race).
     */
    static void refreshUntil(String what, Runnable refresh, Callable<Boolean> condition) throws Exception {
        // At most five refreshes with 4 s each, about 20 s in all.
        for (int i = 0; i < 5; i++) {
            refresh.run();
            try {
                waitUntil(what, condition, 4000);
                return;
            } catch (AssertionError retry) {
                // refresh again
            }
        }
        // One last check; when it still fails, it throws the usual timeout message.
        waitUntil(what, condition, 1);
    }

    /** The texts of the labels and text fields of a window or panel, joined by '|'. */
    static String texts(Container c) {
        StringBuilder sb = new StringBuilder();
        // Depth first, with a '|' after each text. "|x|" therefore matches a whole text only when
        // another text comes before it.
        for (Component child : c.getComponents()) {
            if (child instanceof JLabel) {
                sb.append(((JLabel) child).getText()).append('|');
            } else if (child instanceof JTextComponent) {
                sb.append(((JTextComponent) child).getText()).append('|');
            }
            if (child instanceof Container) {
                sb.append(texts((Container) child));
            }
        }
        return sb.toString();
    }

    /** Clicks a button as the user does; the click may open a modal dialog, so it does not wait. */
    static void click(Object owner, String buttonField) throws Exception {
        final AbstractButton button = (AbstractButton) field(owner, buttonField);
        // invokeLater, because doClick may open a modal dialog, which would block the caller until
        // the dialog closes.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    static void onEdt(Runnable r) throws Exception {
        // invokeAndWait throws when it is called on the event thread, so call this only from the
        // test thread.
        SwingUtilities.invokeAndWait(r);
    }

    /** Waits for the dialog with text and closes it with OK; returns its message. */
    static String closeDialog(String text) throws Exception {
        JOptionPane pane = waitForDialog(text, 20000);
        answer(pane, JOptionPane.OK_OPTION, null);
        // String.valueOf also covers messages that are not strings.
        return String.valueOf(pane.getMessage());
    }

    static Object field(Object o, String name) throws Exception {
        // Walks up the superclasses, so inherited private fields are found too. When a name is
        // declared twice, the most derived class wins.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ex) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Waits for a showing option pane whose message contains text. */
    static JOptionPane waitForDialog(String text, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JOptionPane pane = findPane((JDialog) w);
                    // contains, so a part of the message is enough, and the first showing dialog
                    // that matches is the one returned.
                    if (pane != null && String.valueOf(pane.getMessage()).contains(text)) {
                        return pane;
                    }
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog showing \"" + text + "\"");
    }

    /** Answers a dialog as its buttons do: the value closes it; input, when not null, is what was typed. */
    static void answer(final JOptionPane pane, final Object value, final Object input) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The input is set before the value, so an input dialog returns it when it closes.
                if (input != null) {
                    pane.setInputValue(input);
                }
                // Setting the value closes a dialog made by JOptionPane, as pressing its button
                // does.
                pane.setValue(value);
            }
        });
    }

    static JOptionPane findPane(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JOptionPane) {
                return (JOptionPane) child;
            }
            if (child instanceof Container) {
                JOptionPane pane = findPane((Container) child);
                if (pane != null) {
                    return pane;
                }
            }
        }
        return null;
    }
}
