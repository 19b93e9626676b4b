/*
 * Checks which outputs ToolLog uses in each environment. It does so by reading the log file each
 * run writes into a JUnit temporary folder, or by catching mail on the local server that the
 * LocalMail rule runs. Each test first calls ToolLog.initSetting with an environment, a directory
 * and a file name, and sometimes a SparseArray of extra outputs keyed by their tags; the logging
 * calls come after that. The mail tests install and configure the email adapter with the LocalMail
 * settings before initSetting, so that sent reports reach that server. Recorder acts as a custom
 * output and keeps every formatted line it receives.
 */
package com.ll.lib.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.SparseArray;

import com.ll.lib.log.logger.adapter.FormatLogAdapter;
import com.ll.lib.log.logger.format.LogFormatter;

import jakarta.mail.internet.MimeMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowEnvironment;

/** Jobs L1-L3 and L6 (ToolLog, AbsOutput) and the rules of ToolLog's outputs. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the local SMTPS server needs the JDK's TLS
public class ToolLogTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    @Rule public LocalMail mail = new LocalMail();

    private final Application app = RuntimeEnvironment.getApplication();
    private String dir;

    @Before
    public void setUp() {
        // Sets the emulated external storage to mounted before any test initialises ToolLog, so
        // the file outputs run against a mounted state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        dir = tmp.getRoot().getPath();
    }

    /** An output that keeps the formatted lines it is given. */
    static class Recorder extends AbsOutput {
        final List<String> lines = new ArrayList<>();

        @Override
        public void output(String tag, String msg, int level, Context context, String logFileDir, String logFileName, long threadId) {
            // Keeps the same text that getLogMsg builds for the built-in outputs, so assertions on
            // it match the file format, such as "W, Net, tid:[99]".
            lines.add(getLogMsg(context, tag, msg, level, threadId));
        }

        @Override
        public byte getTag() {
            // This tag is also the key under which the tests put this output into the SparseArray
            // handed to initSetting.
            return TAG_OUTPUT_CONSOLE;
        }
    }

    // L1: beta sends errors to the mail output, which keeps them in the log file until mailed.
    @Test
    public void betaEnvironmentKeepsErrorsForMail() throws Exception {
        ToolLog.initSetting(app, ToolLog.ENVIRONMENT_BETA, dir, "beta.log");
        ToolLog.d("Cart", "debug only");
        ToolLog.e(ToolLogTest.class, "checkout failed");

        // The file is read at once with no waiting, so the line is expected in it as soon as
        // ToolLog.e returns.
        String log = LogFiles.read(new File(dir, "beta.log"));
        // When a Class is passed instead of a string, the tag is the class's simple name.
        assertTrue(log, log.contains("【E】, ToolLogTest, tid:[99]") && log.contains("checkout failed"));
        // The beta log leaves out debug lines.
        assertFalse(log.contains("debug only"));
    }

    // L2
    @Test
    public void devEnvironmentWritesLinesToTheLogFile() throws Exception {
        ToolLog.initSetting(app, ToolLog.ENVIRONMENT_DEV, dir, "dev.log");
        ToolLog.d("Cart", "added sku 12");

        String log = LogFiles.read(new File(dir, "dev.log"));
        assertTrue(log, log.contains("D, Cart, tid:[99]") && log.contains("Phone:") && log.contains("added sku 12"));
    }

    // L3
    @Test
    public void researchReportIsMailedToTheDevelopers() throws Exception {
        LogFacade.installEmailAdapter(app, mail.settings());
        LogFacade.configureEmail(mail.settings());
        ToolLog.initSetting(app, ToolLog.ENVIRONMENT_PRODUCTION, dir, "prod.log");
        ToolLog.sendEmail4Research("Pay", "order 7 status mismatch");

        // Blocks until a message containing the text arrives on the local server.
        MimeMessage m = mail.await("order 7 status mismatch");
        assertTrue(m.getSubject().startsWith("Jollychic_[Research]_"));
        assertEquals(LocalMail.DEV, m.getAllRecipients()[0].toString());
    }

    // L6: a custom output through ToolLog, a custom writer behind the facade's formatter.
    @Test
    public void customOutputsAndWritersGetTheLines() {
        Recorder recorder = new Recorder();
        SparseArray<AbsOutput> outputs = new SparseArray<>();
        outputs.put(recorder.getTag(), recorder);
        ToolLog.initSetting(app, ToolLog.ENVIRONMENT_TEST, dir, "test.log", outputs);
        ToolLog.w("Net", "slow response");
        // The list is read right after w returns, so the custom output is called on the calling
        // thread.
        assertTrue(recorder.lines.get(0).contains("W, Net, tid:[99]"));

        List<String> written = new ArrayList<>();
        LogFacade.addAdapters(new FormatLogAdapter(LogFormatter.builder(app,
                (level, tag, message) -> written.add(level + " " + message)).build()));
        LogFacade.logErrorTagged("Net", "gave up");
        // 6 is the value of android.util.Log.ERROR. The writer gets the numeric level, then the
        // formatted message, which opens with "Time:" and names the level as LogLevel:ERROR.
        assertTrue(written.get(0), written.get(0).startsWith("6 Time:")
                && written.get(0).contains("LogLevel:ERROR") && written.get(0).contains("gave up"));
    }

    // Rules --------------------------------------------------------------------------------------

    @Test
    public void productionUsesOnlyTheMailOutput() throws Exception {
        Recorder recorder = new Recorder();
        SparseArray<AbsOutput> outputs = new SparseArray<>();
        outputs.put(recorder.getTag(), recorder);
        ToolLog.initSetting(app, ToolLog.ENVIRONMENT_PRODUCTION, dir, "prod.log", outputs);
        ToolLog.i("Home", "info line");
        ToolLog.e("Home", "error line");

        // In production the output passed by the caller is not called, not even for the error
        // line.
        assertTrue(recorder.lines.isEmpty());
        String log = LogFiles.read(new File(dir, "prod.log"));
        assertTrue(log.contains("error line"));
        assertFalse(log.contains("info line"));
    }

    @Test
    public void mailLogReaching100kIsRenamedAndMailedAsAttachment() throws Exception {
        LogFacade.installEmailAdapter(app, mail.settings());
        LogFacade.configureEmail(mail.settings());
        File log = new File(dir, "big.log");
        // 100 * 1024 - 10 = 102390 bytes, ten short of 100 KiB, so the single error line pushes
        // the file over the limit.
        LogFiles.fill(log, 100 * 1024 - 10);
        ToolLog.initSetting(app, ToolLog.ENVIRONMENT_BETA, dir, "big.log");
        ToolLog.e("Home", "tipping error");

        // Once the error line tips it over, the full file no longer sits under its own name.
        assertFalse(log.exists());
        MimeMessage m = mail.await("tipping error");
        assertTrue(m.getSubject(), m.getSubject().startsWith("Jollychic_[A]100_"));
        // The mail body names the sent file inside the same directory, and its name starts with
        // send_.
        assertTrue(LocalMail.text(m).contains("[" + dir + File.separator + "send_"));
    }
}
