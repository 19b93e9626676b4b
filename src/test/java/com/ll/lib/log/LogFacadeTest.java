package com.ll.lib.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import jakarta.mail.internet.MimeMessage;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowEnvironment;

/** Jobs L4, L5 (LogFacade) and the rolling file's rule. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the local SMTPS server needs the JDK's TLS
public class LogFacadeTest {
    @Rule public LocalMail mail = new LocalMail();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    // L4: the crash e-mail adapter mails a crash logged on the main thread at once.
    @Test
    public void crashOnMainThreadIsMailedAtOnce() throws Exception {
        LogFacade.installEmailAdapter(app, mail.settings());
        LogFacade.configureEmail(mail.settings());
        LogFacade.logException("CrashHandler", "fatal in checkout", new IllegalStateException("boom"));

        MimeMessage m = mail.await("fatal in checkout");
        // "Shop" is the app label, read from the app's resources.
        assertTrue(m.getSubject(), m.getSubject().startsWith("Shop_ex_5.7.1_"));
        assertTrue(LocalMail.text(m).contains("IllegalStateException: boom"));
    }

    // L5; a lowest level of 1 or below becomes 5, so verbose lines stay out of the file.
    @Test
    public void facadeLinesLandInTheRollingFile() throws Exception {
        LogFacade.installFileAdapter(app, mail.settings(), 0);
        LogFacade.logVerbose("Net", "verbose detail");
        LogFacade.logErrorTagged("Net", "request failed");

        String log = LogFiles.await(new File(app.getExternalFilesDir("log"), "logs.txt"), "request failed");
        assertTrue(log.contains("LogLevel:ERROR"));
        assertFalse(log.contains("verbose detail"));
    }

    @Test
    public void fileOf150kRotatesAndTheFullLogIsMailed() throws Exception {
        File dir = app.getExternalFilesDir("log");
        File logs = new File(dir, "logs.txt");
        LogFiles.fill(logs, 150 * 1024);
        LogFacade.installFileAdapter(app, mail.settings(), 5);
        LogFacade.configureEmail(mail.settings());
        LogFacade.logError("after rotation");

        MimeMessage m = mail.await("Shop_full_5.7.1_");
        assertTrue(LocalMail.text(m).contains("full_0.txt]xxx"));
        assertTrue(LogFiles.await(logs, "after rotation").length() < 1024);
        assertFalse(new File(dir, "full_0.txt").exists());
    }
}
